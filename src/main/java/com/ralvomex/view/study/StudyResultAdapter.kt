/*
 * Builds the result screen of a finished study session for a RecyclerView, using SectionAdapter's
 * section and order scheme. While state is null it shows a loading card; after that it can show a
 * summary, plan progress, a memory pie chart, a create-plan prompt, a login prompt, one card per
 * granted scholarship and one card per answered question. getItemCountInSection uses state,
 * isLoggedIn, user and taskForBook to decide which sections have rows. onCreateRowViewHolder
 * inflates one layout per Sections value, and onBindViewHolder sends each row to a section binder;
 * result rows go on to a binder chosen by question type. The public fields are read only when rows
 * are counted or bound, and the dictation and speaking binders share one LRU cache of answer
 * diffs.
 */
package com.ralvomex.view.study

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.speech.tts.TextToSpeech
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewPieChartCompareBinding
import com.ralvomex.databinding.CardViewStudyResultCreatePlanBinding
import com.ralvomex.databinding.CardViewStudyResultEntryBinding
import com.ralvomex.databinding.CardViewStudyResultLoginBinding
import com.ralvomex.databinding.CardViewStudyResultPlanBinding
import com.ralvomex.databinding.CardViewStudyResultScholarshipBinding
import com.ralvomex.databinding.CardViewStudyResultSummaryBinding
import com.ralvomex.databinding.LinearLayoutStudyResultScholarshipTargetBinding
import com.ralvomex.databinding.RelativeLayoutResultChoiceBinding
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.core.Node
import com.ralvomex.models.memory.MemoryChartUtil
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.scholarship.GrantedScholarship
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.study.Question
import com.ralvomex.models.study.ResultDiffInfo
import com.ralvomex.models.study.StudyState
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.initial.LoginDialogFragment
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.MxDiffUtil
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.StringUtil

import difflib.DiffUtils

import java.security.InvalidParameterException
import java.util.Locale

/**
 * fragment supplies the host activity for image, node and create-plan clicks. It also gives the
 * context for node links, the fragment manager for the login dialog and the string resources for
 * the plan card.
 */
class StudyResultAdapter(val fragment: MxFragment) : SectionAdapter<StudyResultAdapter.ViewHolder>() {

    /**
     * The raw values are the section numbers that getItemCountInSection, onBindViewHolder and
     * onCreateRowViewHolder compare against. They must stay 0 through 7 without gaps, because
     * getSectionCount reports values().size and each section number is matched against rawVaule.
     */
    enum class Sections(val rawVaule: Int) {
        LOADING(0),
        HEADER(1),
        PLAN(2),
        CHART(3),
        CREATE_PLAN(4),
        LOGIN(5),
        SCOLARSHIP(6),
        RESULTS(7)
    }

    /**
     * ttsm() is initialised once per adapter with the application context, before any speak call
     * can happen. speak stays silent until ttsm() reports isReady.
     */
    init {
        ttsm().init(MxApp.context)
    }


    /**
     * Holds whichever generated binding onCreateRowViewHolder inflated. Each binder casts mBinding
     * to the binding type of its own section, so a holder must only be bound in the section it was
     * created for.
     */
    class ViewHolder(var mBinding: ViewDataBinding) : RecyclerView.ViewHolder(mBinding.root)


    /**
     * null means the session is still loading. In that case LOADING has its one row, and every
     * section except LOGIN and SCOLARSHIP reports 0 rows.
     */
    var state : StudyState? = null
    /**
     * Read only by the summary binder, which also loads the book icon only when this is true.
     */
    var showBook : Boolean = false
    /**
     * When non-null, the summary card shows this user and loads the user's icon.
     */
    var targetUser : UserAndMember? = null
    /**
     * Only whether this is null matters: a non-null task hides the create-plan card.
     */
    var taskForBook : ClassTaskInfo? = null
    /**
     * Each entry becomes one SCOLARSHIP row, and the row's order is used directly as the index
     * into this list.
     */
    var scholarships : ArrayList<GrantedScholarship>? = null

    /**
     * Holds up to 20 diff lists keyed by the (expected, given) string pair. The key does not
     * include excludePunctuations or words, so a repeated pair reuses the first computed diff
     * whatever those settings are.
     */
    private val diffCache = LruCache<Pair<String,String>, List<ResultDiffInfo>>(20)

    /**
     * Animates the chart between the initial and after stats over 1000 ms. prediction is a
     * separate PieData used as the evaluator's buffer, so every frame hands the chart that same
     * object. The button is disabled for the whole run and re-enabled on end or cancel, so clicks
     * cannot start overlapping animations.
     */
    private fun animate(binding: CardViewPieChartCompareBinding) {
        val before = MemoryChartUtil.createPieData(state!!.initialStats, true)
        val after = MemoryChartUtil.createPieData(state!!.afterStats, true)
        val prediction = MemoryChartUtil.createPieData(state!!.initialStats, false)
        // If showBefore is true the animation runs from after to before; if false it runs from
        // before to after. The chart binder calls this first with the binding's current
        // showBefore, and the button flips that flag before each later call.
        val anim = if (binding.showBefore) {
            ObjectAnimator.ofObject(
                    binding.chart,
                    object : Property<PieChart, PieData>(PieData::class.java, "data"){
                        override fun get(chart : PieChart) : PieData {
                            return chart.data
                        }

                        override fun set(chart : PieChart, value: PieData) {
                            chart.data = value
                            chart.invalidate()
                        }
                    },
                    PieDataEvaluator(prediction),
                    after,
                    before)
        } else {
            ObjectAnimator.ofObject(
                    binding.chart,
                    object : Property<PieChart, PieData>(PieData::class.java, "data"){
                        override fun get(chart : PieChart) : PieData {
                            return chart.data
                        }

                        override fun set(chart : PieChart, value: PieData) {
                            chart.data = value
                            chart.invalidate()
                        }
                    },
                    PieDataEvaluator(prediction),
                    before,
                    after)
        }
        binding.button.isEnabled = false
        anim.setTarget(binding.chart)
        anim.duration = 1000
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            // Once the final frame is shown, value labels come back on and the selection shift is
            // set to 0. The cast assumes the chart's single data set is a PieDataSet.
            override fun onAnimationEnd(animation: Animator) {
                binding.button.isEnabled = true
                binding.chart.data?.run {
                    (getDataSet() as PieDataSet).run {
                        setDrawValues(true)
                        setSelectionShift(0.0f)
                    }
                }
            }

            // Cancel gets the same restore as end, so the button is re-enabled and labels return
            // however the run stops.
            override fun onAnimationCancel(animation: Animator) {
                binding.button.isEnabled = true
                binding.chart.data?.run {
                    (getDataSet() as PieDataSet).run {
                        setDrawValues(true)
                        setSelectionShift(0.0f)
                    }
                }
            }

            // Reverses the setDrawValues(true) done on end/cancel, and runs before the first interpolated
            // frame.
            override fun onAnimationStart(animation: Animator) {
                binding.chart.data?.run {
                    getDataSet().setDrawValues(false)
                }
            }
        })
        anim.start()
    }

    /**
     * Diffs answer against userAnswer with difflib, converts the deltas with MxDiffUtil and puts
     * the result in binding.diffs. excludePunctuations and words are written first, even on a
     * cache hit, so a recycled card never keeps another row's values. Example: "cat" against "cut"
     * diffs [c,a,t] with [c,u,t], giving one change delta at index 1.
     */
    private fun applyDiff(binding : CardViewStudyResultEntryBinding, answer: String, userAnswer: String, excludePunctuations : Boolean = false, words : List<String> = emptyList()) {
        binding.excludePunctuations = excludePunctuations
        binding.words = words
        val key = Pair(answer, userAnswer)
        val cached = diffCache[key]
        if (cached != null) {
            binding.diffs = cached
            return
        }
        // toList turns each String into a List<Char>, so the comparison runs per character, not
        // per word or line.
        val diff = DiffUtils.diff(answer.toList(), userAnswer.toList())
        val diffList = MxDiffUtil.convertDiffs(diff.deltas)
        binding.diffs = diffList
        diffCache.put(key, diffList)
    }

    /**
     * Styles the chart, loads the initial stats and starts the animation at once. This runs on
     * every bind, so rebinding the card replays the animation.
     */
    private fun onBindViewHolderForChart(holder: ViewHolder){

        //パイチャートの準備
        val binding = holder.mBinding as CardViewPieChartCompareBinding
        binding.chart.setDescription("")
        binding.chart.setDrawSliceText(false)
        binding.chart.legend.setTextSize(14f)
        binding.chart.setRotationEnabled(false)
        binding.chart.legend.setWordWrapEnabled(true)
        binding.chart.holeRadius = 30.0f
        binding.chart.transparentCircleRadius = 30.0f
        binding.chart.setHighlightPerTapEnabled(false)

        // The chart needs data before animate runs, because the start listener reads chart.data to
        // hide the value labels.
        val pieData = MemoryChartUtil.createPieData(state!!.initialStats, true)

        binding.chart.data = pieData

        animate(binding)

        // Each click flips showBefore, so the next run goes the other way. Because the button is
        // disabled while a run is active, clicks cannot stack runs.
        binding.button.setOnClickListener {
            binding.showBefore = !binding.showBefore
            animate(binding)
        }
    }

    /**
     * Inside a BrowserActivity the question image opens in place. From any other MxActivity a
     * browser is started with it, and any other host ignores the click.
     */
    private fun onImageClick(question: BookQuestion) {
        if (fragment.activity is BrowserActivity) {
            (fragment.activity as BrowserActivity).openQuestionImage(question)
        } else if (fragment.activity is MxActivity) {
            BrowserActivity.openWithQuestionImage(fragment.activity as MxActivity, question)
        }
    }

    /**
     * Uses the same routing as the BookQuestion overload, for an image that belongs to a node of
     * the given book.
     */
    private fun onImageClick(bookId: Long, node: Node) {
        if (fragment.activity is BrowserActivity) {
            (fragment.activity as BrowserActivity).openNodeImage(bookId, node)
        } else if (fragment.activity is MxActivity) {
            BrowserActivity.openWithNodeImage(fragment.activity as MxActivity, bookId, node)
        }
    }

    /**
     * Does nothing until ttsm() reports isReady. The language is taken from the node's langId
     * before speaking, and QUEUE_FLUSH is passed, so a new tap replaces speech that is already
     * queued instead of adding to it.
     */
    private fun speak(node : Node) {
        if (ttsm().isReady) {
            val tts = ttsm().tts
            val locale = lm().getLocale(node.langId)
            tts.setLanguage(locale)
            tts.speakTexts(node.text, TextToSpeech.QUEUE_FLUSH, null, "", locale)
        }
    }

    /**
     * Shared by every text and image view that links to a node. The node id travels in the view's
     * tag, and any tag that is not a Long, including null, makes the click do nothing.
     */
    private val textOnClickListener = View.OnClickListener { view ->
        val nodeId = view.tag
        if (nodeId is Long) {
            BrowserActivity.openWithNode(fragment.context!!, nodeId)
        }
    }

    /**
     * A non-private question or answer node links its text and image to the node through the tag
     * and textOnClickListener. A private node clears the text's tag, so any listener left on the
     * text from a recycled row does nothing, and its image opens the node's image instead.
     */
    private fun updateQuestionNodeLink(binding : CardViewStudyResultEntryBinding, question : Question) {
        if (!question.questionNode().isPrivate) {
            binding.textQuestion.tag = question.questionNode().id
            binding.textQuestion.setOnClickListener(textOnClickListener)
            binding.image.tag = question.questionNode().id
            binding.image.setOnClickListener(textOnClickListener)
        } else {
            binding.textQuestion.tag = null
            binding.image.setOnClickListener{
                onImageClick(question.bookId, question.questionNode())
            }
        }

        if (!question.answerNode().isPrivate) {
            binding.answerText.tag = question.answerNode().id
            binding.answerText.setOnClickListener(textOnClickListener)
            binding.answerImage.tag = question.answerNode().id
            binding.answerImage.setOnClickListener(textOnClickListener)
        } else {
            binding.answerText.tag = null
            binding.answerImage.setOnClickListener{
                onImageClick(question.bookId, question.answerNode())
            }
        }
    }

    /**
     * Binds a multiple-choice result, and returns without binding if results or questions has no
     * entry at order. After the common question fields, it inflates one row for each entry of
     * result.choices that has a node at the same index. The correct row gets the good marker, and
     * the user's wrong choice is tinted with colorBad.
     */
    private fun onBindViewHolderForChoice(holder: ViewHolder, order: Int) {
        val result = state?.results?.getOrNull(order) ?: return
        val question = state?.questions?.getOrNull(order) ?: return
        val binding = holder.mBinding as CardViewStudyResultEntryBinding
        binding.difficulty.setText(question.questionDifficultyEnum.getString(MxApp.context))
        binding.questionType.setText(question.questionTypeEnum.getString(MxApp.context))
        binding.order = order
        binding.questionNode = question.questionNode()
        // sentence, content and question each set the question text in that order, so the last
        // non-null source wins.
        if (question.sentence != null) {
            binding.textQuestion.setText(question.sentence!!.getHiddenCharSequence(question.sentenceNodeIndex))
        }
        // explanation is reset before the optional sources, so a recycled card never shows the
        // previous question's explanation.
        binding.explanation = null
        if (question.content != null) {
            binding.textQuestion.text = question.questionNode().text
            binding.explanation = question.content!!.info.explanation
        }
        // Reset before the question block, so only a question whose hasImage is true shows an
        // image.
        binding.showQuestionImage = false
        if (question.question != null) {
            binding.textQuestion.text = question.questionNode().text
            binding.explanation = question.question!!.info.explanation
            binding.showQuestionImage = question.question!!.hasImage()
            im().loadQuestionImage(binding.questionImage, question.question!!)
            binding.questionImage.setOnClickListener{
                onImageClick(question.question!!)
            }
            binding.questionSound.setSound(question.question!!.sound)
            binding.questionSound.setSeekEnabled(false)
        }

        binding.answerNode = question.answerNode()
        binding.showChoices = true
        binding.result = result
        binding.showUserInputText = false
        if (question.questionNode().isImageNode) {
            im().loadImage(binding.image, question.bookId, question.questionNode())
        }

        if (question.answerNode().isImageNode) {
            im().loadImage(binding.answerImage, question.bookId, question.answerNode())
        }

        if (question.questionNode().isSoundNode) {
            val sound = question.questionNodeAttirbutes()?.sound
            binding.questionSound.setSound(sound)
        }

        // The card keeps its holder in its tag, and onViewRecycled clears it.
        binding.cardView.tag = holder
        binding.speakButton.setOnClickListener {
            speak(question.questionNode())
        }
        binding.speakButtonAnswer.setOnClickListener{
            speak(question.answerNode())
        }
        updateQuestionNodeLink(binding, question)
        binding.choices.visibility = View.VISIBLE
        val root = binding.root
        val inflater = LayoutInflater.from(root.context)
        // Rows from the card's previous use are removed first; otherwise each rebind would add
        // another set of rows.
        binding.choices.removeAllViews()
        for (choiceNr in result.choices.indices) {
            val choice = DataBindingUtil.inflate<RelativeLayoutResultChoiceBinding>(
                    inflater,
                    R.layout.relative_layout_result_choice,
                    binding.choices,
                    false)
            // nodes may be shorter than choices. A choice with no node at its index gets no row at
            // all.
            val node = result.nodes.getOrNull(choiceNr)
            val nodeId =  node?.id ?: Node.INVALID_ID
            if (node != null) {

                val showImage = question.answerNode().isImageNode && nodeId != Node.INVALID_ID

                if (showImage) {
                    imageManagerLoadChoiceImage(choice, question, node)
                    choice.text.visibility = View.GONE
                    //Add tag and onclickListener if needed
                    if (nodeId == Node.INVALID_ID || node.isPrivate) {
                        choice.image.setOnClickListener{
                            onImageClick(question.bookId, node)
                        }
                    } else {
                        choice.image.tag = nodeId
                        choice.image.setOnClickListener(textOnClickListener)
                    }
                } else {
                    if (nodeId != Node.INVALID_ID) {
                        choice.text.setText(node.text)
                    } else {
                        // A node whose id is INVALID_ID shows the raw choice string instead of its
                        // own text.
                        choice.text.setText(result.choices[choiceNr])
                    }
                    choice.image.visibility = View.GONE
                    if (nodeId != Node.INVALID_ID && !node.isPrivate) {
                        choice.text.tag = nodeId
                        choice.text.setOnClickListener(textOnClickListener)
                    }
                }

                // The speak button shows only for nodes marked isProperToRead, but the listener is
                // set either way.
                if (node.isProperToRead) {
                    choice.speakButton.visibility = View.VISIBLE
                } else {
                    choice.speakButton.visibility = View.GONE
                }
                choice.speakButton.setOnClickListener{
                    speak(node)
                }

                binding.choices.addView(choice.root)
                // nodeIndex gives the position of the answer node among the choices, or null.
                // Example: with four choices, the answer at index 2 and the user's pick at index
                // 0, row 2 gets the good marker, row 0 is tinted, and rows 1 and 3 stay plain.
                // Rows are freshly inflated on each bind, so the tint never has to be undone.
                val goodChoiceIndex = result.nodeIndex(question.answerNodeId)
                if (goodChoiceIndex != null && goodChoiceIndex == choiceNr) {
                    choice.good.visibility = View.VISIBLE
                } else {
                    choice.good.visibility = View.INVISIBLE
                    if (result.chosenNodeId == nodeId) {
                        choice.root.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorBad))
                    }
                }
            }
        }
    }

    private fun imageManagerLoadChoiceImage(choice: RelativeLayoutResultChoiceBinding, question: Question, node: Node) {
        im().loadImage(choice.image, question.bookId, node)
    }

    /**
     * Used for SHUFFLE questions. It follows the same header steps as the choice binder but builds
     * no choice rows and hides the choices container.
     */
    private fun onBindViewHolderForInput(holder: ViewHolder, order: Int) {
        val result = state?.results?.getOrNull(order) ?: return
        val question = state?.questions?.getOrNull(order) ?: return
        val binding = holder.mBinding as CardViewStudyResultEntryBinding
        binding.difficulty.setText(question.questionDifficultyEnum.getString(MxApp.context))
        binding.questionType.setText(question.questionTypeEnum.getString(MxApp.context))
        binding.order = order
        binding.questionNode = question.questionNode()
        if (question.sentence != null) {
            binding.textQuestion.setText(question.sentence!!.getHiddenCharSequence(question.sentenceNodeIndex))
        }
        binding.explanation = null
        if (question.content != null) {
            binding.textQuestion.text = question.questionNode().text
            binding.explanation = question.content!!.info.explanation
        }
        binding.showQuestionImage = false
        if (question.question != null) {
            binding.textQuestion.text = question.questionNode().text
            binding.explanation = question.question!!.info.explanation
            binding.showQuestionImage = question.question!!.hasImage()
            im().loadQuestionImage(binding.questionImage, question.question!!)
            binding.questionImage.setOnClickListener{
                onImageClick(question.question!!)
            }
            binding.questionSound.setSound(question.question!!.sound)
            binding.questionSound.setSeekEnabled(false)
        }
        binding.answerNode = question.answerNode()
        binding.showChoices = false
        binding.result = result
        // The user's own answer text is shown only when the result is not correct.
        binding.showUserInputText = !result.correct

        if (question.questionNode().isImageNode) {
            im().loadImage(binding.image, question.bookId, question.questionNode())
        }

        if (question.questionNode().isSoundNode) {
            val sound = question.questionNodeAttirbutes()?.sound
            binding.questionSound.setSound(sound)
        }

        binding.speakButton.setOnClickListener{
            speak(question.questionNode())
        }
        binding.speakButtonAnswer.setOnClickListener{
            speak(question.answerNode())
        }
        binding.cardView.tag = holder
        updateQuestionNodeLink(binding, question)
        binding.choices.visibility = View.GONE
    }

    /**
     * Used for WRITING questions. When the result holds a writingResult, it is replayed in
     * writingLetterView with an empty second list and the score text is blanked. The answer speak
     * button is wired the same way as in the other binders.
     */
    private fun onBindViewHolderForWriting(holder: ViewHolder, order: Int) {
        val result = state?.results?.getOrNull(order) ?: return
        val question = state?.questions?.getOrNull(order) ?: return
        val binding = holder.mBinding as CardViewStudyResultEntryBinding
        binding.difficulty.setText(question.questionDifficultyEnum.getString(MxApp.context))
        binding.questionType.setText(question.questionTypeEnum.getString(MxApp.context))
        binding.order = order
        binding.questionNode = question.questionNode()
        if (question.sentence != null) {
            binding.textQuestion.setText(question.sentence!!.getHiddenCharSequence(question.sentenceNodeIndex))
        }
        binding.explanation = null
        if (question.content != null) {
            binding.textQuestion.text = question.questionNode().text
            binding.explanation = question.content!!.info.explanation
        }
        binding.showQuestionImage = false
        if (question.question != null) {
            binding.textQuestion.text = question.questionNode().text
            binding.explanation = question.question!!.info.explanation
            binding.showQuestionImage = question.question!!.hasImage()
            im().loadQuestionImage(binding.questionImage, question.question!!)
            binding.questionSound.setSound(question.question!!.sound)
            binding.questionSound.setSeekEnabled(false)
        }

        binding.answerNode = question.answerNode()
        binding.showChoices = true
        binding.result = result
        binding.showUserInputText = false
        if (result.writingResult != null) {
            binding.writingLetterView.setupForResult(result.writingResult!!,emptyList())
            binding.writingScore.setText("")
        }

        binding.speakButtonAnswer.setOnClickListener{
            speak(question.answerNode())
        }

        if (question.questionNode().isImageNode) {
            im().loadImage(binding.image, question.bookId, question.questionNode())
        }

        if (question.questionNode().isSoundNode) {
            val sound = question.questionNodeAttirbutes()?.sound
            binding.questionSound.setSound(sound)
        }

        binding.cardView.tag = holder
        updateQuestionNodeLink(binding, question)
        binding.choices.visibility = View.GONE
    }

    /**
     * Used for DICTATION. The question sound, explanation and diff all come from
     * question.dictation, and when that is null only the common fields are bound.
     */
    private fun onBindViewHolderForDictation(holder: ViewHolder, order: Int) {
        val result = state?.results?.getOrNull(order) ?: return
        val question = state?.questions?.getOrNull(order) ?: return
        val binding = holder.mBinding as CardViewStudyResultEntryBinding
        binding.difficulty.setText(question.questionDifficultyEnum.getString(MxApp.context))
        binding.questionType.setText(question.questionTypeEnum.getString(MxApp.context))
        binding.order = order

        binding.questionNode = question.questionNode()
        binding.showQuestionImage = false
        binding.answerNode = question.answerNode()
        binding.showChoices = false
        binding.result = result
        binding.showUserInputText = !result.correct
        val dictationInfo = question.dictation
        if (dictationInfo != null) {
            binding.questionSound.setSound(dictationInfo.sound)
            binding.questionSound.setSeekEnabled(false)
            binding.explanation = dictationInfo.info.explanation
            val userAnswer = result.userAnswer
            if (userAnswer != null) {
                val answer = question.answerNode().text
                // Both strings go through StringUtil.replaceUnicode before diffing, so the cache
                // key is the replaced pair. With no user answer, diffs stays at the null set in
                // onBindViewHolder.
                applyDiff(binding, StringUtil.replaceUnicode(answer), StringUtil.replaceUnicode(userAnswer))
            }
        }

        binding.cardView.tag = holder
        updateQuestionNodeLink(binding, question)
        binding.choices.visibility = View.GONE
    }

    /**
     * Used for FORMULA. With formula data, the question is drawn in the formula view and
     * textQuestion is hidden, and both the expected and given answers go into read-only formula
     * fields.
     */
    private fun onBindViewHolderForFormula(holder: ViewHolder, order: Int) {
        val result = state?.results?.getOrNull(order) ?: return
        val question = state?.questions?.getOrNull(order) ?: return
        val binding = holder.mBinding as CardViewStudyResultEntryBinding
        binding.difficulty.setText(question.questionDifficultyEnum.getString(MxApp.context))
        binding.questionType.setText(question.questionTypeEnum.getString(MxApp.context))
        binding.order = order

        binding.questionNode = question.questionNode()
        val formula = question.formula
        if (formula != null) {
            binding.question.visibility = View.VISIBLE
            binding.question.setQuestion(formula.textNode.text)
            binding.answerFormula.set(formula.answerNode.text)
            binding.answerFormula.isEditable = false
            // A missing user answer becomes an empty string, so the field is cleared rather than
            // left with an earlier card's value.
            binding.userAnswerFormula.set(result.userAnswer?:"")
            binding.userAnswerFormula.isEditable = false
            binding.explanation = formula.info.explanation
            binding.showQuestionImage = formula.hasImage()
            im().loadImage(binding.questionImage, formula.info.bookId, formula.imageNode)
            // The click is ignored when imageNode is null.
            binding.questionImage.setOnClickListener{
                formula.imageNode?.run{
                    onImageClick(formula.info.bookId, this)
                }
            }

            binding.textQuestion.visibility = View.GONE
        }


        binding.answerNode = question.answerNode()
        binding.showChoices = false
        binding.result = result
        binding.showUserInputText = !result.correct


        binding.cardView.tag = holder
        updateQuestionNodeLink(binding, question)
        binding.choices.visibility = View.GONE
    }

    /**
     * Used for SPEAKING. If the result already carries diffs, they are used as they are: a
     * non-empty list shows the user's text with punctuation excluded and the speaking words, and
     * an empty list hides that text. If it carries none, the diff is computed here in two passes.
     */
    private fun onBindViewHolderForSpeaking(holder: ViewHolder, order: Int) {
        val result = state?.results?.getOrNull(order) ?: return
        val question = state?.questions?.getOrNull(order) ?: return
        val binding = holder.mBinding as CardViewStudyResultEntryBinding
        binding.difficulty.setText(question.questionDifficultyEnum.getString(MxApp.context))
        binding.questionType.setText(question.questionTypeEnum.getString(MxApp.context))
        binding.order = order
        binding.questionNode = question.questionNode()
        binding.showQuestionImage = false
        binding.answerNode = question.answerNode()
        binding.showChoices = false
        binding.showUserInputText = !result.correct
        binding.result = result
        binding.cardView.tag = holder
        updateQuestionNodeLink(binding, question)
        binding.choices.visibility = View.GONE
        val speaking = question.speaking
        if (speaking != null) {
            binding.speakingSound.setSound(speaking.exampleSound)
            binding.speakingSound.setSeekEnabled(false)
            val userAnswer = result.userAnswer
            if (userAnswer != null) {
                // Falls back to Locale.US when no locale with a country is found. The locale is
                // used only for lowercasing, so differences in case never count.
                val localeWithCountry = lm().getLocaleWithCountry(question.answerNode().langId)
                val locale = localeWithCountry ?: Locale.US
                val words = speaking.words.map { it.node.text }
                val diffs = result.diffs
                if (diffs != null) {
                    if (diffs.isNotEmpty()) {
                        binding.diffs = diffs
                        binding.showUserInputText = true
                        binding.excludePunctuations = true
                        binding.words = words
                    } else {
                        binding.showUserInputText = false
                    }

                } else {
                    // This first pass diffs the lowercased texts, with punctuation excluded and
                    // the speaking words, and its result is what the card displays.
                    applyDiff(binding,
                            question.answerNode().text.toLowerCase(locale),
                            userAnswer.toLowerCase(locale),
                            true,
                            words)

                    // The user input is shown only if the normalized answers still differ
                    val answer = StringUtil.normalize(question.answerNode().text).toLowerCase(
                            locale)
                    // This second diff only decides visibility and shares diffCache with the
                    // displayed diff under a different key. Whenever the normalized, lowercased
                    // strings are equal, this diff is empty and the user text stays hidden, even
                    // if the first pass listed differences.
                    val userAnswer = StringUtil.normalize(userAnswer).toLowerCase(locale)
                    val key = Pair(answer, userAnswer)
                    var diffs = diffCache[key]
                    if (diffs == null) {
                        val diff = DiffUtils.diff(answer.toList(), userAnswer.toList())
                        val diffList = MxDiffUtil.convertDiffs(diff.deltas)
                        diffCache.put(key, diffList)
                        diffs = diffList
                    }
                    binding.showUserInputText = diffs?.isNotEmpty() ?: false
                }
            }
        }
    }

    /**
     * position is the row order within SCOLARSHIP and indexes scholarships directly. The target
     * rows are rebuilt from scratch on every bind, one for each byTargets entry.
     */
    private fun onBindViewHolderForScholarship(holder: StudyResultAdapter.ViewHolder, position: Int) {
        val binding = holder.mBinding as? CardViewStudyResultScholarshipBinding
        val grantedScholarship = scholarships?.get(position)
        if (binding != null && grantedScholarship != null) {
            binding.grantedScholarship = grantedScholarship
            binding.scholarship = grantedScholarship.scholarship
            val root = binding.root
            val inflater = LayoutInflater.from(root.context)
            binding.targets.removeAllViews()
            for (byTarget in grantedScholarship.byTargets) {
                val targetBinding = DataBindingUtil.inflate<LinearLayoutStudyResultScholarshipTargetBinding>(
                        inflater,
                        R.layout.linear_layout_study_result_scholarship_target,
                        binding.targets,
                        false)
                targetBinding.target = byTarget
                binding.targets.addView(targetBinding.root)
            }
        }
    }

    /**
     * A click shows a login dialog for this fragment with the join_ralvomex_test message under the
     * tag "login". Nothing is shown if the fragment has no fragment manager.
     */
    private fun onBindViewHolderForLogin(holder: StudyResultAdapter.ViewHolder) {
        val binding = holder.mBinding as? CardViewStudyResultLoginBinding
        binding?.button?.setOnClickListener {
            val msg = MxApp.context.getString(R.string.join_ralvomex_test)
            val dialog = LoginDialogFragment.newInstance(fragment, msg)
            fragment.fragmentManager?.run{
                dialog.show(this, "login")
            }
        }
    }

    /**
     * Returns with nothing bound while state is null. The number shown is dayNumber + 1. Example:
     * a daily plan with dayNumber 0 shows day_number with 1, and with no plan the card shows
     * period_number with 1 and progress 0.
     */
    private fun onBindViewHolderForPlan(holder: StudyResultAdapter.ViewHolder) {
        val binding = holder.mBinding as? CardViewStudyResultPlanBinding
        val curState =  state ?: return
        val plan = curState.planInfo
        val progress = plan?.normalizedProgress ?: 0
        binding?.progress?.progress = progress
        if (plan != null && plan.isDailyPlan) {
            binding?.progress?.bottomText = fragment.getString(R.string.day_number, plan.dayNumber+1)
        } else {
            binding?.progress?.bottomText = fragment.getString(R.string.period_number, (plan?.dayNumber ?: 0) + 1)
        }
        binding?.diff?.text = fragment.getString(R.string.plan_progress_diff, plan?.progressDiff)
    }

    /**
     * A click opens plan creation for state's bookId: in place inside a BrowserActivity, otherwise
     * through BrowserActivity.replaceWithCreatePlan from an MxActivity. With no state, or any
     * other host, the click does nothing.
     */
    private fun onBindViewHolderForCreatePlan(holder: StudyResultAdapter.ViewHolder) {

        val binding = holder.mBinding as? CardViewStudyResultCreatePlanBinding

        binding?.button?.setOnClickListener {
            val activity = fragment.activity
            val browserActivity = activity as? BrowserActivity
            if (browserActivity != null) {
                state?.run{
                    browserActivity.openCreateStudyPlan(bookId)
                }
            } else {
                (fragment.activity as? MxActivity)?.let { mxActivity ->
                    state?.run{
                        BrowserActivity.replaceWithCreatePlan(mxActivity, bookId)
                    }
                }
            }
        }
    }

    /**
     * Writes every summary field on each call, so a recycled card never keeps an old user or book.
     * Icons load only when a user is targeted or showBook is set.
     */
    private fun onBindViewHolderForSummary(holder: StudyResultAdapter.ViewHolder) {
        val binding = holder.mBinding as? CardViewStudyResultSummaryBinding
        binding?.state = state
        binding?.showBook = showBook
        binding?.setShowUser(targetUser != null)
        binding?.user = targetUser
        if (targetUser != null) {
            im().loadIcon(binding?.userIcon, targetUser?.user())
        }
        if (showBook) {
            im().loadBookIcon(binding?.bookIcon, state?.book)
        }
    }

    /**
     * One section per Sections entry, which gives 8.
     */
    override fun getSectionCount(): Int {
        return Sections.values().size
    }

    /**
     * Example: a logged-in user sees their own loaded state with planId INVALID_ID and taskForBook
     * null. That gives HEADER 1, CHART 1, PLAN 0, CREATE_PLAN 1 and LOGIN 0, plus one row per
     * scholarship and per result.
     */
    override fun getItemCountInSection(section: Int): Int {
        if (section == Sections.LOADING.rawVaule) {
            if (state == null) {
                return 1
            } else {
                return 0
            }
        } else if (section == Sections.HEADER.rawVaule) {
            if (state != null) {
                return 1
            } else {
                return 0
            }
        } else if (section == Sections.CHART.rawVaule) {
            if (state != null && isLoggedIn) {
                return 1
            } else {
                return 0
            }
        }else if (section == Sections.PLAN.rawVaule) {
            // PLAN needs both planInfo and a valid planId. A null state makes planInfo null, so
            // PLAN has no row while loading.
            if (state?.planInfo == null || state?.planId == StudyPlan.INVALID_ID) {
                return 0
            } else {
                return 1
            }
        } else if (section == Sections.CREATE_PLAN.rawVaule) {
            // CREATE_PLAN appears only for a logged-in user who is viewing their own result, has
            // no plan, and has no class task for the book.
            if (!isLoggedIn) {
                return 0
            } else if (state == null || state?.planId != StudyPlan.INVALID_ID) {
                return 0
            } else if (state?.userId == user.id) {
                if (taskForBook != null) {
                    return 0
                } else {
                    return 1
                }
            } else {
                return 0
            }
        } else if (section == Sections.LOGIN.rawVaule) {
            return if (isLoggedIn) 0 else 1
        }else if (section == Sections.SCOLARSHIP.rawVaule) {
            // run returns size from the whole function when the list is non-null, and a null list
            // falls through to 0.
            scholarships?.run{
                return size
            }
            return 0
        }else if (section == Sections.RESULTS.rawVaule) {
            state?.results?.run{
                return size
            }
            return 0
        } else {
            return 0
        }
    }

    /**
     * No section asks for header or footer rows, so only row holders are created.
     */
    override fun hasHeader(section: Int): Boolean {
        return false
    }

    override fun hasFooter(section: Int): Boolean {
        return false
    }

    /**
     * For result cards, this clears the holder tag, the card's click listener and the inflated
     * choice rows, and calls im().cancel on each of the three image views.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder) {
            val binding = holder.mBinding
            if (binding is CardViewStudyResultEntryBinding) {
                binding.cardView.tag = null
                binding.cardView.setOnClickListener(null)
                binding.choices.removeAllViews()
                im().cancel(binding.questionImage)
                im().cancel(binding.image)
                im().cancel(binding.answerImage)
            }
        }
    }

    /**
     * Dispatches by section number, and an unknown number throws InvalidParameterException.
     * executePendingBindings runs at the end, so the layout applies the new variables at once
     * rather than on the next frame.
     */
    override fun onBindViewHolder(holder: ViewHolder, section: Int, order: Int) {
        if (section == Sections.LOADING.rawVaule) {
            // Nothing to bind while loading
        } else if (section == Sections.HEADER.rawVaule) {
            onBindViewHolderForSummary(holder)
        } else if (section == Sections.CHART.rawVaule) {
            onBindViewHolderForChart(holder)
        } else if (section == Sections.PLAN.rawVaule) {
            onBindViewHolderForPlan(holder)
        } else if (section == Sections.CREATE_PLAN.rawVaule) {
            onBindViewHolderForCreatePlan(holder)
        } else if (section == Sections.LOGIN.rawVaule) {
            onBindViewHolderForLogin(holder)
        } else if (section == Sections.SCOLARSHIP.rawVaule) {
            onBindViewHolderForScholarship(holder, order)
        } else if (section == Sections.RESULTS.rawVaule) {
            // diffs is cleared before the type binder runs, so only the dictation and speaking
            // binders, which set it, ever show a diff. Any other type, or no question at order,
            // binds nothing beyond this reset.
            val question = state?.questions?.getOrNull(order)
            val binding = holder.mBinding as CardViewStudyResultEntryBinding
            binding.diffs = null
            when (question?.questionTypeEnum) {
                Question.Type.CHOICE -> onBindViewHolderForChoice(holder, order)
                Question.Type.SHUFFLE -> onBindViewHolderForInput(holder, order)
                Question.Type.WRITING -> onBindViewHolderForWriting(holder, order)
                Question.Type.DICTATION -> onBindViewHolderForDictation(holder, order)
                Question.Type.SPEAKING -> onBindViewHolderForSpeaking(holder, order)
                Question.Type.FORMULA -> onBindViewHolderForFormula(holder, order)
                else -> {}
            }
        } else {
            throw InvalidParameterException()
        }
        holder.mBinding.executePendingBindings()
    }

    /**
     * viewType is compared with the Sections raw values, one layout per section, and the RESULTS
     * layout serves every question type. An unknown viewType throws InvalidParameterException.
     */
    override fun onCreateRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding : ViewDataBinding? = if (viewType == Sections.LOADING.rawVaule) {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_loading, parent, false)
        } else if (viewType == Sections.HEADER.rawVaule) {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_study_result_summary, parent, false)
        } else if (viewType == Sections.CHART.rawVaule) {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_pie_chart_compare, parent, false)
        } else if (viewType == Sections.PLAN.rawVaule) {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_study_result_plan, parent, false)
        } else if (viewType == Sections.CREATE_PLAN.rawVaule) {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_study_result_create_plan, parent, false)
        } else if (viewType == Sections.LOGIN.rawVaule) {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_study_result_login, parent, false)
        } else if (viewType == Sections.SCOLARSHIP.rawVaule) {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_study_result_scholarship, parent, false)
        } else if (viewType == Sections.RESULTS.rawVaule) {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_study_result_entry, parent, false)
        } else {
            throw InvalidParameterException()
        }
        return ViewHolder(binding!!)
    }

    /**
     * Returns the same buffer instance on every frame, rewriting its entry values in place, so no
     * new PieData is allocated per frame. buffer's entries set the order. Start and end entries are
     * matched to them by identity of the MemoryType tag, using one cursor each, so start and end
     * must list their types in the same relative order as buffer. Any type that is absent or out of
     * order counts as 0.
     */
    class PieDataEvaluator(internal var buffer: PieData) : TypeEvaluator<PieData> {

        // Interpolates each memory type's value between the start and end data sets
        override fun evaluate(fraction: Float, startValue: PieData, endValue: PieData): PieData {
            val start = startValue.getDataSet()
            val end = endValue.getDataSet()
            val bufferEntries = buffer.getDataSet()
            var startIndex = 0
            var endIndex = 0
            // Example: buffer types A, B, C; start lists A=10, C=30; end lists A=20, B=40, C=0. At
            // fraction 0.5 this gives A=15, B=20 (0 to 40) and C=15 (30 to 0).
            for (index in 0 until bufferEntries.getEntryCount()) {
                val type = bufferEntries.getEntryForIndex(index).getData() as MemoryType
                var startValue = 0.0f
                // A cursor moves forward only on a match, so an entry that does not match the
                // current buffer type is tried again for the next buffer entry.
                if (startIndex < start.getEntryCount() && start.getEntryForIndex(startIndex).getData() === type) {
                    startValue = start.getEntryForIndex(startIndex).getVal()
                    startIndex++
                }
                var endValue = 0.0f
                if (endIndex < end.getEntryCount() && end.getEntryForIndex(endIndex).getData() === type) {
                    endValue = end.getEntryForIndex(endIndex).getVal()
                    endIndex++
                }
                // Linear interpolation: fraction 0 gives the start value and fraction 1 gives the
                // end value.
                val dv = startValue + (endValue - startValue) * fraction
                bufferEntries.getEntryForIndex(index).setVal(dv)
            }
            // Every frame returns the same buffer object, so the chart only shows the new values
            // because the Property setter invalidates it on each set.
            return buffer
        }
    }
}
