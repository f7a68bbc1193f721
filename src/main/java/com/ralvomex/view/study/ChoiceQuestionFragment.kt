/*
 * Shows a multiple-choice question and grades the tap on it. onCreateView inflates the layout,
 * keeps the four choice frames and the none-of-above frame in choiceFrames, and wires their taps
 * to onClick. setup then sizes those frames in one or two columns from the container's current
 * size and calls bind to fill them with text or images. A tap goes from onClick to answer, which
 * records the chosen node and locks every frame. answer then colors the result, writes a History
 * entry for each valid node and for the content and question edges, and updates the study plan
 * log. setup needs binding and choiceFrames from onCreateView, and answer needs questionData to be
 * non-null.
 */
package com.ralvomex.view.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentQuestionChoiceBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.memory.History
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayLog
import com.ralvomex.models.study.Question

open class ChoiceQuestionFragment() : QuestionFragment() {
    companion object {
        /**
         * Builds a fragment that carries the question index in its arguments bundle under
         * QUESTION_INDEX.
         */
        fun get(questionIndex: Int): ChoiceQuestionFragment {
            val frag = ChoiceQuestionFragment()
            val args = Bundle()
            args.putInt(QuestionFragment.QUESTION_INDEX, questionIndex)
            frag.setArguments(args)
            return frag
        }
        /**
         * Number of regular choice slots; the slot at this index in choiceFrames holds the
         * none-of-above frame.
         */
        internal var CHOICE_COUNT = 4
    }

    private var binding: FragmentQuestionChoiceBinding? = null

    /**
     * Counts '\n' characters, so "a\nb\nc" gives 2.
     */
    private fun getLineBreakCount(str: String): Int {
        var count = 0
        for (c in str.toCharArray()) if (c == '\n') count++
        return count
    }

    /**
     * An answer text of three or more lines counts as long and pushes the layout toward two
     * columns.
     */
    internal fun isAnswerLong(): Boolean {
        val title = answerNode.text
        return (getLineBreakCount(title) >= 2)
    }

    /**
     * Every difficulty except EASY offers a none-of-above choice, including when question is null.
     */
    internal fun hasNoneOfAbove(): Boolean {
        return question?.questionDifficultyEnum != Question.Difficulty.EASY
    }

    internal fun choiceCount(): Int {
        // Falls back to CHOICE_COUNT when the question or its alternatives are missing.
        return question?.question?.alternatives?.size ?: CHOICE_COUNT
    }

    /**
     * The size is fixed when the fragment is created: four choice slots plus the none-of-above
     * slot at index CHOICE_COUNT.
     */
    internal var choiceFrames = arrayOfNulls<ViewGroup>(CHOICE_COUNT + 1)
    internal var noneOfAbove: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentQuestionChoiceBinding>(inflater, R.layout.fragment_question_choice, container, false)

        choiceFrames[0] = binding?.choice1
        choiceFrames[1] = binding?.choice2
        choiceFrames[2] = binding?.choice3
        choiceFrames[3] = binding?.choice4
        choiceFrames[4] = binding?.choiceNoneOfAbove
        noneOfAbove = binding?.choiceNoneOfAbove

        // Each listener captures its own slot index, so slot 4 reports index 4, which onClick maps
        // to result.nodes[4].
        for (i in choiceFrames.indices) {
            choiceFrames[i]?.setOnClickListener { onClick(i) }
        }

        binding?.playSound?.setOnClickListener {
            speakQuestionNode()
        }

        // Asks questionLayout not to intercept touches, so the image itself receives the gestures.
        binding?.image?.setOnTouchListener { view, motionEvent ->
            binding?.questionLayout?.requestDisallowInterceptTouchEvent(true)
            view.onTouchEvent(motionEvent)
        }

        return binding?.root
    }

    override fun setup() {
        binding?.isImageChoice = question!!.answerNode().isImageNode()
        binding?.questionNode = question!!.questionNode()

        if (question!!.questionNode().isImageNode()) {
            im().loadImage(binding?.image, questionData?.question?.bookId ?: Book.INVALID_ID, questionNode)
        }

        // Sizes come from the choices container's current width and height, so setup gives a
        // sensible layout only once that view has a size; 10 is used when binding is null.
        var layoutParams: RelativeLayout.LayoutParams? = null

        val useImageChoice = answerNode.isImageNode()
        // Short text answers, or three or fewer choices, use one full-width column. Image answers
        // and long text answers with more than three choices use two columns.
        val useOneColumn = (!useImageChoice && !isAnswerLong()) || choiceCount() <= 3
        val vMargin = resources.getDimensionPixelSize(R.dimen.choice_v_margin)
        val hMargin = resources.getDimensionPixelSize(R.dimen.choice_h_margin)

        val w = binding?.choices?.getWidth() ?: 10
        val h = binding?.choices?.getHeight() ?: 10

        if (useOneColumn) {
            // With none-of-above, the height is split one extra way. For example, h=1000 with 4
            // choices gives sh=200, so each frame gets height 200-2*vMargin at top i*200+vMargin.
            val sh = if (hasNoneOfAbove())
                h / (choiceCount() + 1)
            else
                h / (choiceCount())
            // The range is inclusive, so the last pass places the none-of-above frame below the
            // regular choices.
            for (i in 0..choiceCount()) {
                // Never go past the none-of-above frame
                if (i > CHOICE_COUNT) break
                val choice = if (i < choiceCount()) choiceFrames.getOrNull(i) else choiceFrames.getOrNull(CHOICE_COUNT)
                layoutParams = choice?.getLayoutParams() as? RelativeLayout.LayoutParams
                layoutParams?.height = sh - vMargin * 2
                layoutParams?.width = w - hMargin * 2
                layoutParams?.topMargin = i * sh + vMargin
                layoutParams?.setMarginStart(hMargin)
                layoutParams?.setMarginEnd(hMargin)
                choice?.setLayoutParams(layoutParams)
            }
        } else {
            // Rows are half of the slots; the extra half-row holds none-of-above. For example,
            // h=1000 with 4 choices and none-of-above gives sh=400, while with no none-of-above
            // sh=500.
            val sh =
                (if (hasNoneOfAbove() || choiceCount() % 2 == 1) (h * 2) / (choiceCount() + 1) else h / 2)
            val hw = w / 2
            for (i in 0 until choiceCount()) {
                val choice = choiceFrames.getOrNull(i)
                layoutParams = choice?.getLayoutParams() as? RelativeLayout.LayoutParams
                layoutParams?.height = sh - vMargin * 2
                layoutParams?.width = hw - hMargin - hMargin / 2
                // Odd indexes go in the right column, offset by half the width plus half a margin.
                layoutParams?.leftMargin = if (i % 2 == 1) hw + hMargin / 2 else hMargin
                layoutParams?.topMargin = (i / 2) * sh + vMargin
                choice?.setLayoutParams(layoutParams)
            }

            layoutParams = noneOfAbove?.getLayoutParams() as? RelativeLayout.LayoutParams
            // none-of-above spans the full width below the last full row. With h=1000 and 4
            // choices its top is 2*400+vMargin and its height is 200-2*vMargin.
            layoutParams?.height = h / (choiceCount() + 1) - vMargin * 2
            layoutParams?.width = w - hMargin * 2
            layoutParams?.topMargin = (choiceCount() / 2) * sh + vMargin
            layoutParams?.leftMargin = hMargin
            noneOfAbove?.setLayoutParams(layoutParams)
        }

        bind()
    }

    private fun bind() {
        // Fills choices only when question content exists; otherwise the frames keep whatever they
        // showed before.
        if (question == null || question!!.content == null) return

        // Image answers load result.nodes[i] into each frame's "image" view, and text answers set
        // result.choices[i] into its "text" view.
        if (answerNode.isImageNode()) {
            var i = 0
            val count = choiceCount()
            while (i < count) {
                val choice = choiceFrames.getOrNull(i)
                val image = choice?.findViewWithTag<ImageView>("image")
                im().loadImage(image, questionData?.question?.bookId ?: Book.INVALID_ID, questionData!!.result.nodes[i])
                i++
            }
        } else {
            var i = 0
            val count = choiceCount()
            while (i < count) {
                val choice = choiceFrames.getOrNull(i)
                val text = choice?.findViewWithTag<TextView>("text")
                text?.setText(questionData!!.result.choices[i])
                i++
            }
        }

        // The none-of-above frame is hidden for EASY questions, even though setup has already
        // given it a size.
        if (!hasNoneOfAbove()) {
            choiceFrames[CHOICE_COUNT]?.setVisibility(View.GONE)
        } else {
            choiceFrames[CHOICE_COUNT]?.setVisibility(View.VISIBLE)
        }

        if(questionNode.isSoundNode()) {
            // HARD questions turn off speed and seek on the question sound player; the sound is
            // passed together with !saved.
            if (question?.questionDifficultyEnum == Question.Difficulty.HARD) {
                binding?.questionSound?.setSpeedEnabled(false)
                binding?.questionSound?.setSeekEnabled(false)
            }
            binding?.questionSound?.setSound(question?.questionNodeAttirbutes()?.sound, !saved)
        }
    }

    /**
     * Gives -1 when the answer node is not among the result nodes.
     */
    internal fun answerIndex(): Int {
        return questionData!!.result.nodeIndex(questionData!!.question.answerNodeId) ?: -1
    }

    /**
     * Throws if nodeId is not among the result nodes.
     */
    internal fun getNodeIndex(nodeId: Long): Int {
        return questionData!!.result.nodeIndex(nodeId)!!
    }

    fun onClick(index: Int) {
        val result = questionData?.result
        // Ignores taps on slots that have no matching result node, for example the none-of-above
        // slot when only four nodes exist.
        if (result != null && result.nodes.size > index) {
            answer(result.nodes[index].id)
        }
    }

    internal open fun answer(nodeId: Long) {
        val result = questionData!!.result
        val question = questionData!!.question
        result.chosenNodeId = nodeId
        result.correct = result.chosenNodeId == question.answerNodeId

        // Makes every frame unclickable so that only the first tap is graded.
        for (choice in choiceFrames) {
            choice?.setClickable(false)
        }

        // The answer is "none of the above" when the node in slot CHOICE_COUNT is the correct one;
        // the real answer is then shown in the noneOfAboveAnswer panel.
        var isNoneOfAboveAnswer = hasNoneOfAbove() && result.nodes.getOrNull(CHOICE_COUNT)?.let { it.id == question.answerNodeId } == true

        if (isNoneOfAboveAnswer) {
            if (answerNode.isImageNode()) {
                im().loadImage(binding?.noneOfAboveAnswerImage, question.bookId, answerNode)
            } else {
                binding?.noneOfAboveAnswerText?.setText(answerNode.text)
            }
            binding?.noneOfAboveAnswer?.setVisibility(View.VISIBLE)
        }

        // Writes a memory history for each valid result node, then one for each edge of the
        // content and of the question.
        for (node in result.nodes) {
            if (node.isValid())
                updateMemoryState(node.id)
        }

        question.content?.let {
            updateMemoryStateForEdge(it.edge.id)
        }
        question.question?.let {
            updateMemoryStateForEdge(it.edge.id)
        }

        binding?.result?.setVisibility(View.VISIBLE)
        binding?.resultBackground?.setVisibility(View.VISIBLE)
        binding?.resultForeground?.setVisibility(View.VISIBLE)
        binding?.resultForeground?.setClickable(true)
        // After grading, a tap on the result foreground moves on through next().
        binding?.resultForeground?.setOnClickListener { next() }

        val useImageChoice = answerNode.isImageNode()

        if (useImageChoice) {
            for (i in 0..choiceCount() - 1) {
                val choice = choiceFrames.getOrNull(i)
                val overlay = choice?.findViewWithTag<FrameLayout>("overlay")

                // When the answer is right, its image gets the good overlay. When it is wrong, the
                // correct image is left uncovered, the chosen one is marked bad and the rest are
                // dimmed.
                if (i == answerIndex()) {
                    if (result.correct) {
                        overlay?.setVisibility(View.VISIBLE)
                        overlay?.setBackgroundColor(
                            ContextCompat.getColor(MxApp.context, R.color.overlayGood)
                        )
                    } else {
                        overlay?.setVisibility(View.GONE)
                    }
                } else if (!result.correct && i == getNodeIndex(result.chosenNodeId)) {
                    overlay?.setVisibility(View.VISIBLE)
                    overlay?.setBackgroundColor(
                        ContextCompat.getColor(MxApp.context, R.color.overlayBad)
                    )
                } else {
                    overlay?.setVisibility(View.VISIBLE)
                    overlay?.setBackgroundColor(
                        ContextCompat.getColor(MxApp.context, R.color.overlay)
                    )
                }
            }
        }

        if (result.correct) {
            choiceFrames[answerIndex()]?.setBackgroundResource(R.drawable.choice_button_selected)
            binding?.resultBackground?.setBackgroundColor(
                ContextCompat.getColor(MxApp.context, R.color.colorCorrectResultBackground)
            )
        } else {
            choiceFrames[answerIndex()]?.setBackgroundResource(R.drawable.choice_button_selected)
            // If the chosen index has no frame, the wrong marker falls back to the none-of-above
            // frame.
            choiceFrames.getOrNull(getNodeIndex(result.chosenNodeId))?.setBackgroundResource(R.drawable.choice_button_wrong)
                ?: noneOfAbove?.setBackgroundResource(R.drawable.choice_button_wrong)
            binding?.resultBackground?.setBackgroundColor(
                ContextCompat.getColor(MxApp.context, R.color.colorWrongResultBackground)
            )
        }

        // The flag that a none-of-above answer was revealed goes to nextDelayed together with the
        // progress view.
        nextDelayed(binding?.progress, isNoneOfAboveAnswer)
        updateStudyPlanLog()

        binding?.executePendingBindings()
    }

    fun updateMemoryState(nodeId: Long) {
        // Node ids from -1023 to -1 get no history.
        if (nodeId < 0 && nodeId > -1024) return

        val history = History()
        val result = questionData!!.result
        val question = questionData!!.question

        // The question node inherits the overall result. Alternatives count as known when the
        // answer was right; otherwise the chosen node and the correct answer are marked wrong and
        // the untouched alternatives are marked right.
        if (nodeId == question.nodeId) { // Question
            history.isCorrect = result.correct
        } else {
            if (result.correct) { // Other answer in multi choice
                history.isCorrect = true
            } else if (result.chosenNodeId == nodeId) { // User choice
                history.isCorrect = false
            } else if (question.answerNodeId == nodeId) { // Correct answer
                history.isCorrect = false
            } else { // Other
                history.isCorrect = true
            }
        }

        history.updateTimestamp()

        if (nodeId == question.nodeId) { // Question
            history.questionType = History.QUESTION_TYPE.CHOICE_QUESTION
        } else if (question.answerNodeId == nodeId) { // Correct answer
            history.questionType = History.QUESTION_TYPE.CHOICE
        } else { // Other alternative
            history.questionType = History.QUESTION_TYPE.CHOICE_ALT
        }

        val info = mm().getForNode(nodeId)
        info.putHistory(history.encode())

        // Weights per role: the question node (0.05, 0.3, -0.5), the correct answer and correctly
        // treated alternatives (0.2, 0.3, -0.5), and wrongly treated alternatives (0.05, 0.1,
        // -0.3).
        if (nodeId == question.questionNode().id) {
            updateMemoryState(info, 0.05, 0.3, -0.5)
        } else if (nodeId == question.answerNodeId) {
            updateMemoryState(info, 0.2, 0.3, -0.5)
        } else {
            if (history.isCorrect) {
                updateMemoryState(info, 0.2, 0.3, -0.5)
            } else {
                updateMemoryState(info, 0.05, 0.1, -0.3)
            }
        }
    }

    fun updateMemoryStateForEdge(edgeId: Long) {
        val history = History()
        val result = questionData!!.result

        history.isCorrect = result.correct
        history.questionType = History.QUESTION_TYPE.CHOICE_QUESTION
        history.updateTimestamp()

        // The history entry is stored before the early return below, so it is kept even when the
        // memory update is skipped.
        val info = mm().getForEdge(edgeId)
        info.putHistory(history.encode())

        val content = question?.content
        if (content != null) {
            // A correct answer on choice-only content whose negative probability is already under
            // 0.5 leaves the edge's memory state unchanged.
            if (content.canBeChoiceOnly() && history.isCorrect && info.getNegativeProbability() < 0.5)
                return
        }

        updateMemoryState(info, 0.2, 0.3, -1.0)
    }

    override fun updateStudyPlanLogInner(log: StudyPlanDayLog, entry: StudyPlanDayEntryInfo) {
        // Every attempt is logged as a try, and a correct one is also logged as correct.
        val log = entry.log
        log?.setTry()

        val result = questionData!!.result

        if (result.correct)
            entry.log?.setCorrect()

        val question = question ?: return

        // Only correct HARD answers on choice-only content can mark memorization. Sound questions
        // need the MEMORIZED type, and other questions need the primary or secondary negative
        // probability at or below 0.02.
        if (result.correct && question.questionDifficulty == Question.Difficulty.HARD.rawValue) {
            val isPrimary = question.isAnswerPrimary
            val isChoice = question.isAnswerChoiceOnly

            if (isChoice) {
                val memState = mm().getForBookContentSync(question.multiContent)
                val info = memState.pair

                if (info != null) {
                    if (question.questionNode().isSoundNode()) {
                        if (info.memoryType == MemoryType.MEMORIZED)
                            entry.log?.setMemorized()
                    } else {
                        if (isPrimary) {
                            val primaryMemoryState = info.primary
                            if (primaryMemoryState.negativeProbability <= 0.02) {
                                entry.log?.setMemorizedPrimary()
                            }
                        } else {
                            val secondaryMemoryState = info.secondary
                            if (secondaryMemoryState.negativeProbability <= 0.02) {
                                entry.log?.setMemorizedSecondary()
                            }
                        }
                    }
                }
            }
        }

        // Questions that have a question part can also mark memorized when the memory state of the
        // multi content is MEMORIZED.
        if (question.question != null) {
            if (result.correct && question.questionDifficulty == Question.Difficulty.HARD.rawValue) {
                val questionMemState = mm().getForBookContentSync(question.multiContent)

                if (questionMemState.memoryType == MemoryType.MEMORIZED) {
                    entry.log?.setMemorized()
                }
            }
        }
    }
}
