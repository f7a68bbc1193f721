/*
 * Runs a "shuffle" question in which the learner builds the answer by tapping character keys on a
 * generated keyboard. setup() calls setupQuestion(), which first detects the answer range into
 * shuffleQuestionInfo and then builds the key set; every key helper reads that range, so it must
 * exist first. Key taps from KeyboardView edit mAnswer and cursorPos, and each edit redraws the
 * answer view. onDone() joins the typed units, checks them, updates memory state for the edges,
 * the question node and the answer node, shows the result overlay and logs the study plan entry.
 */
package com.ralvomex.view.study

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentQuestionShuffleBinding
import com.ralvomex.math.MathElement
import com.ralvomex.models.book.Book
import com.ralvomex.models.core.Edge
import com.ralvomex.models.core.Node
import com.ralvomex.models.memory.History
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayLog
import com.ralvomex.models.study.Question.Difficulty.EASY
import com.ralvomex.models.study.Question.Difficulty.HARD
import com.ralvomex.models.study.Question.Difficulty.NORMAL
import com.ralvomex.util.MxTextUtils
import com.ralvomex.view.study.kbd.AnswerTextView
import com.ralvomex.view.study.kbd.KeyboardView
import com.ralvomex.view.study.shuffle.AnswerChecker
import com.ralvomex.view.study.shuffle.QuestionRangeDetector
import com.ralvomex.view.study.shuffle.ShuffleQuestionInfo
import unnamed.KeyboardProvider

/**
 * Registers itself as the keyboard listener in onCreateView, so the onKeyInput, onBackspace,
 * onClear and onMoveTo* callbacks below receive the key taps.
 */
open class ShuffleQuestionFragment : QuestionFragment(), KeyboardView.Listener {
    companion object {
        /**
         * Bundle key for the typed answer units, written in onSaveInstanceState and read back in
         * onCreate.
         */
        const val M_ANSWER = "m_answer"

        /**
         * Lets callers write ShuffleQuestionFragment[pos]; the position is passed only as the
         * QUESTION_INDEX argument.
         */
        operator fun get(pos: Int): ShuffleQuestionFragment {
            return ShuffleQuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt(QUESTION_INDEX, pos)
                }
            }
        }
    }

    /**
     * Insertion index into mAnswer; every editing method keeps it within 0..mAnswer.size.
     */
    internal var cursorPos: Int by state(0)

    /**
     * One entry per key tapped; onDone joins the entries with no separator to form the user's
     * answer.
     */
    internal var mAnswer = ArrayList<String>()

    /**
     * Holds a default instance until setupQuestion replaces it with the detected answer range.
     */
    internal var shuffleQuestionInfo = ShuffleQuestionInfo()

    private var binding: FragmentQuestionShuffleBinding? = null

    /**
     * Every key set and comparison goes through this split, so keys and answer units are cut by
     * the same per-language rules.
     */
    fun cut(text: String): List<String> =
            MxTextUtils.splitIntoChars(text, answerNode.langId)

    /**
     * Duplicate units collapse, so an answer "aab" yields the key set {a, b}.
     */
    private fun createAnswerKeySet(): Set<String> {
        val keys = HashSet<String>()

        keys.addAll(cut(shuffleQuestionInfo.answer))
        return keys
    }

    /**
     * Starts from every unit of the answer, then adds units from the candidates, picked in random
     * order, until maxKeyCount is reached or the candidates run out.
     */
    private fun createKeySet(): Set<String> {
        val keys = HashSet<String>()

        keys.addAll(cut(shuffleQuestionInfo.answer))

        val dangerousSet = getDangerousSet()
        val distracters = getDistracters()

        // Copied so that removing picked candidates leaves questionData's list untouched.
        val candidates = ArrayList(questionData?.candidates ?: emptyList())

        while (candidates.isNotEmpty()) {
            val index = mRandom.nextInt(candidates.size)
            val candidate = candidates.removeAt(index)
            val cs = cut(candidate.text)

            for (c in cs) {
                // Only the first code point is tested for whitespace; units of the surrounding
                // context are never offered as keys.
                if (Character.isWhitespace(c.codePointAt(0)) || distracters.contains(c))
                    continue
                // Skip a character that is the only difference left to a dangerous answer.
                if (dangerousSet.any { it.contains(c) && it.size == 1 })
                    continue

                keys.add(c)

                // Each accepted unit is struck from every dangerous set, so a set shrinks as its
                // units reach the keyboard. With answer "cat" and dangerous "dog", the set {d,o,g}
                // drops to {o,g} after d is added and to {g} after o; from then on g is refused,
                // so the keyboard can never spell that dangerous answer.
                for (hs in dangerousSet)
                    hs.remove(c)

                // The limit is checked only after an add, so if the answer alone already fills the
                // keyboard, one more candidate unit is still added.
                if (keys.size >= maxKeyCount)
                    return keys
            }

            // Covers a candidate that added nothing while the answer units alone already reach the
            // limit.
            if (keys.size >= maxKeyCount)
                return keys
        }

        // Reached when the candidates run out, leaving fewer than maxKeyCount keys.
        return keys
    }

    /**
     * Open so a subclass can supply its own answer view; null until onCreateView has inflated the
     * binding.
     */
    internal open val answerTextView: AnswerTextView?
        get() = binding?.answer

    internal open val keyboard: KeyboardView?
        get() = binding?.keyboard

    /**
     * Builds, for each possible answer and each external dangerous node, the set of its units that
     * are not in the correct answer, and drops empty sets. Fresh sets are built on each call,
     * because createKeySet mutates them. Example: answer "cat" and possible answer "cut" give
     * [{u}].
     */
    private fun getDangerousSet(): List<HashSet<String>> =
            questionData?.let { qn ->
                if (qn.possibleAnswers.isEmpty() && qn.externalDangerous.isEmpty())
                    return ArrayList()

                val keys = HashSet<String>().apply {
                    addAll(cut(shuffleQuestionInfo.answer))
                }

                val sets = ArrayList<HashSet<String>>()

                for ((n, _) in qn.possibleAnswers) {
                    val set = HashSet<String>().apply {
                        addAll(cut(n.text))
                        removeAll(keys)
                    }
                    if (set.isNotEmpty())
                        sets.add(set)
                }

                for (n in qn.externalDangerous) {
                    val set = HashSet<String>().apply {
                        addAll(cut(n.text))
                        removeAll(keys)
                    }
                    if (set.isNotEmpty())
                        sets.add(set)
                }

                sets
            } ?: ArrayList()

    /**
     * Units that appear in the hidden or visible prefix and suffix but not in the answer;
     * createKeySet skips them.
     */
    private fun getDistracters(): List<String> =
            HashSet<String>().apply {
                addAll(cut(shuffleQuestionInfo.hiddenPrefix))
                addAll(cut(shuffleQuestionInfo.prefix))
                addAll(cut(shuffleQuestionInfo.suffix))
                addAll(cut(shuffleQuestionInfo.hiddenSuffix))
                removeAll(cut(shuffleQuestionInfo.answer))
            }.toList()

    /**
     * Used only for difficulties other than EASY and NORMAL. Unlike getDangerousSet, it adds every
     * unit of each possible answer, then strips all answer units at the end.
     */
    private fun getDistractersForKeyboard(): Set<String> =
            HashSet<String>().apply {
                addAll(cut(shuffleQuestionInfo.hiddenPrefix))
                addAll(cut(shuffleQuestionInfo.prefix))
                addAll(cut(shuffleQuestionInfo.suffix))
                addAll(cut(shuffleQuestionInfo.hiddenSuffix))
                questionData?.let { qd ->
                    for (pair in qd.possibleAnswers)
                        addAll(cut(pair.first.text))

                    // Add the six least frequent characters of the external dangerous nodes.
                    val strs = hashMapOf<String, Int>()
                    for (n in qd.externalDangerous) {
                        for (c in cut(n.text)) {
                            strs[c] = (strs[c] ?: 0) + 1
                        }
                    }
                    // With counts {x:1, y:3, z:2}, sorting ascending gives x, z, y; fewer than six
                    // units are added when fewer distinct units exist.
                    addAll(strs.toList().sortedBy { it.second }.take(6).map { it.first })
                }

                removeAll(cut(shuffleQuestionInfo.answer))

                // When the answer uses the curly apostrophe, the straight one is kept out of the
                // distracters; the curly double quotes get the same treatment below.
                if (shuffleQuestionInfo.answer.contains("’"))
                    remove("'")

                if (shuffleQuestionInfo.answer.contains("“") || shuffleQuestionInfo.answer.contains("”"))
                    remove("\"")
            }

    /**
     * Caps the answer range passed to QuestionRangeDetector: 13 for EASY and NORMAL, 13 to 22 for
     * HARD and 20 otherwise, never above the keyboard's limit. A HARD roll of 9 gives min(22, 21)
     * = 21 when no keyboard is attached.
     */
    private fun getMaxCharCount(): Int =
            Math.min(when (question?.questionDifficultyEnum) {
                EASY -> 13
                NORMAL -> 13
                HARD -> 13 + mRandom.nextInt(10)
                else -> 20
            }, keyboard?.maxKeyCount ?: 21)

    /**
     * The keyboard's own limit applies, but never more than 21 keys.
     */
    private val maxKeyCount: Int
        get() = Math.min(21, keyboard?.maxKeyCount ?: 21)

    internal fun setupQuestion() {
        shuffleQuestionInfo = QuestionRangeDetector().detect(questionNode, answerNode, getMaxCharCount())

        val keysForKeyboard = createKeySet()
        // EASY passes an empty distracter set; the else branch covers HARD and any other value,
        // and passes the keyboard distracters.
        if (question?.questionDifficulty == EASY.rawValue) {
            val keys = KeyboardProvider.instance.createQuizKeyboard(createAnswerKeySet(), keysForKeyboard, emptySet())
            keyboard?.setup(keys)
        } else if (question?.questionDifficulty == NORMAL.rawValue) {
            val keys = KeyboardProvider.instance.createKeyboardFor(keysForKeyboard)

            keyboard?.setup(keys)
            // Passes the last character of the answer, or an empty string when the answer is
            // empty.
            keyboard?.requestLayoutFor((shuffleQuestionInfo.answer.lastOrNull() ?: "").toString())
        } else {
            val keys = KeyboardProvider.instance.createQuizKeyboard(createAnswerKeySet(), keysForKeyboard, getDistractersForKeyboard())
            keyboard?.setup(keys)
        }

        bind()
    }

    /**
     * All three answer views share the detected prefix and suffix; only the editable answer view
     * draws a cursor. For EASY questions, the answer text is also shown as a hint.
     */
    internal open fun bind() {
        binding?.questionNode = questionNode

        if (questionNode.isImageNode) {
            im().loadImage(binding?.image, questionData?.question?.bookId ?: Book.INVALID_ID, questionNode)
        }

        binding?.let {
            it.question.text = questionNode.text

            it.answer.drawCursor = true
            it.answer.setPrefixText(shuffleQuestionInfo.prefix)
            it.answer.setSuffixText(shuffleQuestionInfo.suffix)
            // Redraws any units restored in onCreate at the current cursor.
            it.answer.setAnswerText(mAnswer, cursorPos)

            if (question?.questionDifficulty == EASY.rawValue) {
                it.answer.setHintText(shuffleQuestionInfo.answer)
            }

            it.actual.drawCursor = false
            it.actual.setPrefixText(shuffleQuestionInfo.prefix)
            it.actual.setSuffixText(shuffleQuestionInfo.suffix)

            it.altAnswer.drawCursor = false
            it.altAnswer.setPrefixText(shuffleQuestionInfo.prefix)
            it.altAnswer.setSuffixText(shuffleQuestionInfo.suffix)
        }
    }

    /**
     * Accepts any answer the checker treats as possible; isExact below accepts only the exact one,
     * and onDone uses the gap between them.
     */
    internal fun isCorrect(userAnswer: String): Boolean {
        return AnswerChecker.get(answerNode, shuffleQuestionInfo).isPossibleAnswer(userAnswer)
    }

    internal fun isExact(userAnswer: String): Boolean {
        return AnswerChecker.get(answerNode, shuffleQuestionInfo).isExactAnswer(userAnswer)

    }

    /**
     * Compares the whole typed text with each possible answer node's text and returns the first
     * match, or null when there is no question data.
     */
    internal fun isSubAnswer(text: String): Pair<Node, Edge>? {
        return questionData?.possibleAnswers?.firstOrNull { pair -> TextUtils.equals(text, pair.first.text) }
    }

    /**
     * Deletes the unit before the cursor. With [a,b,c] and the cursor at 1, a is removed and the
     * cursor moves to 0; a cursor at or past the end removes the last unit and is pinned to the
     * new size.
     */
    override fun onBackspace() {
        if (mAnswer.isEmpty())
            return

        if (cursorPos == 0) return

        if (mAnswer.size <= cursorPos) {
            mAnswer.removeAt(mAnswer.size - 1)
            cursorPos = mAnswer.size
        } else {
            mAnswer.removeAt(cursorPos - 1)
            cursorPos -= 1
        }

        answerTextView?.setAnswerText(mAnswer, cursorPos)
    }

    override fun onClear() {
        if (mAnswer.isEmpty())
            return

        mAnswer.clear()
        cursorPos = 0
        answerTextView?.setAnswerText(mAnswer, cursorPos)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restoreInstanceState(savedInstanceState)

        // Replaces the list instance with the saved one, so it must run before setupQuestion binds
        // mAnswer.
        savedInstanceState?.getStringArrayList(M_ANSWER)?.let {
            mAnswer = it
        }
    }

    //region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_shuffle, container, false)

        // Hidden until a wrong answer shows the correct answer in it.
        binding?.actual?.visibility = View.GONE

        setupTextView()
        binding?.keyboard?.setListener(this)

        return binding?.root
    }

    private fun setupTextView() {
        binding?.playSound?.setOnClickListener { speakQuestionNode() }

        // Keep the question scroll view from taking over touches on the image.
        binding?.image?.setOnTouchListener { v, event ->
            binding?.questionLayout?.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
        }

        // A touch on the answer moves the cursor through onTouchOnAnswer.
        binding?.answer?.setOnTouchListener(::onTouchOnAnswer)
    }

    /**
     * Maps the touch point to a line, then to a character offset in the TextView's layout;
     * onMoveToPosition clamps that offset to the typed units. Nothing moves before the layout
     * exists.
     */
    open fun onTouchOnAnswer(v: View, event: MotionEvent): Boolean {
        (v as? TextView)?.let {
            val l = it.layout
            if (l != null) {
                val y = event.y.toInt()
                val line = l.getLineForVertical(y)
                val x = event.x
                val offset = l.getOffsetForHorizontal(line, x)
                onMoveToPosition(offset)
            }
        }
        return v.onTouchEvent(event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putStringArrayList(M_ANSWER, mAnswer)
        }

        // Saves the base fragment's state after the typed answer.
        saveInstanceState(outState)
    }

    override fun setup() {
        setupQuestion()
    }
    //endregion

    override fun onDone() {
        // Three outcomes: the text matches a possible answer, it is accepted but not exact, or it
        // is exact or wrong. Only the first two show the alternative answer and make newMaster
        // true.
        val questionData = questionData!!
        val result = questionData.result
        result.userAnswer = mAnswer.joinToString("")
        result.correct = isCorrect(result.userAnswer!!)

        // True when the alternative answer is shown.
        val newMaster: Boolean =
                isSubAnswer(result.userAnswer!!)?.let { pair ->
                    result.correct = true
                    // A match counts as correct and retargets the question to the matched node;
                    // only the matched pair's edge is updated, not the content and question edges.
                    question?.answerNodeId = pair.first.id

                    updateMemoryStateForEdge(pair.second.id)
                    updateMemoryStateForQuestion()
                    updateMemoryStateForAnswer()

                    binding?.apply {
                        altAnswer.visibility = View.VISIBLE
                        altAnswer.setAnswerText(cut(shuffleQuestionInfo.answer), 0)
                        altAnswer.drawCursor = false

                        altLabel.visibility = View.VISIBLE
                    }

                    true
                } ?: if (result.correct && !(isExact(result.userAnswer!!))) {
                    binding?.apply {
                        altAnswer.visibility = View.VISIBLE
                        altAnswer.setAnswerText(cut(shuffleQuestionInfo.answer), 0)
                        altAnswer.drawCursor = false

                        altLabel.visibility = View.VISIBLE
                    }

                    question?.content?.edge?.id?.let(::updateMemoryStateForEdge)
                    question?.question?.edge?.id?.let(::updateMemoryStateForEdge)
                    updateMemoryStateForQuestion()
                    updateMemoryStateForAnswer()

                    true
                } else {
                    question?.content?.edge?.id?.let(::updateMemoryStateForEdge)
                    question?.question?.edge?.id?.let(::updateMemoryStateForEdge)
                    updateMemoryStateForQuestion()
                    updateMemoryStateForAnswer()

                    false
                }

        binding?.apply {
            this.result.visibility = View.VISIBLE
            resultBackground.visibility = View.VISIBLE
            resultForeground.visibility = View.VISIBLE

            resultForeground.isClickable = true
            resultForeground.setOnClickListener { next() }

            answer.drawCursor = false
            answer.invalidate()

            // Fixes the question area at its current height, lets the answer area wrap its
            // content, and gives the keyboard slot all the remaining space.
            questionLayout?.let {
                val p = it.layoutParams as LinearLayout.LayoutParams
                p.height = it.height
                p.weight = 0.0f
                it.layoutParams = p
            }

            answerLayout?.let {
                scrollAnswer.minimumHeight = it.height

                val p = it.layoutParams as LinearLayout.LayoutParams
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT
                p.weight = 0.0f
                it.layoutParams = p
            }

            keyboard?.let {
                val p = it.layoutParams as LinearLayout.LayoutParams
                p.height = 0
                p.weight = 1.0f
                it.layoutParams = p
            }

            if (result.correct) {
                resultBackground.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorCorrectResultBackground))
            } else {
                // A wrong answer reveals the expected answer and scrolls down so it is visible.
                actual.visibility = View.VISIBLE
                actual.setAnswerText(listOf(shuffleQuestionInfo.answer), 0)

                resultBackground.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorWrongResultBackground))

                scrollAnswer.fullScroll(View.FOCUS_DOWN)
            }
        }

        nextDelayed(binding?.progress, newMaster, newMaster)
        updateStudyPlanLog()
    }

    override fun onFormulaKeyInput(value: MathElement, isAdditional: Boolean) {
        super.onFormulaKeyInput(value, isAdditional)
    }

    override fun onKeyInput(value: String) {
        // Appends when the cursor is at the end; otherwise inserts at the cursor. With [a,c] and
        // the cursor at 1, typing b gives [a,b,c] and cursor 2.
        if (mAnswer.size <= cursorPos) {
            mAnswer.add(value)
            cursorPos = mAnswer.size
        } else {
            mAnswer.add(cursorPos, value)
            cursorPos += 1
        }

        answerTextView?.setAnswerText(mAnswer, cursorPos)
    }

    override fun onMoveToHead() {
        cursorPos = 0
        answerTextView?.setAnswerText(mAnswer, cursorPos)
    }

    override fun onMoveToLeft() {
        cursorPos = Math.max(0, cursorPos - 1)
        answerTextView?.setAnswerText(mAnswer, cursorPos)
    }

    open fun onMoveToPosition(offset: Int) {
        // Clamps to 0..mAnswer.size: an offset of 10 with three units gives 3, and -2 gives 0.
        cursorPos = Math.max(0, offset)
                .let { Math.min(it, mAnswer.size) }
        answerTextView?.setAnswerText(mAnswer, cursorPos)
    }

    override fun onMoveToRight() {
        cursorPos = Math.min(mAnswer.size, cursorPos + 1)
        answerTextView?.setAnswerText(mAnswer, cursorPos)
    }

    override fun onMoveToTail() {
        cursorPos = mAnswer.size
        answerTextView?.setAnswerText(mAnswer, cursorPos)
    }

    fun updateMemoryStateForQuestion() {
        // Records a SHUFFLE_QUESTION history for the question node; the second factor passed to
        // updateMemoryState is 0.3 without a sentence and 0.1 with one.
        History().apply {
            isCorrect = questionData!!.result.correct
            questionType = History.QUESTION_TYPE.SHUFFLE_QUESTION

            updateTimestamp()

            mm().getForNode(questionData!!.question.nodeId).apply {
                putHistory(encode())

                if (question?.sentence == null) {
                    updateMemoryState(this, 0.05, 0.3, -0.5)
                } else {
                    updateMemoryState(this, 0.05, 0.1, -0.5)
                }
            }
        }
    }

    fun updateMemoryStateForAnswer() {
        // Reads the answer node id from questionData's question; EASY passes 0.1 as the first
        // factor, while every other difficulty passes 0.2.
        History().apply {
            isCorrect = questionData!!.result.correct
            questionType = History.QUESTION_TYPE.SHUFFLE

            updateTimestamp()

            mm().getForNode(questionData!!.question.answerNodeId).apply {
                putHistory(encode())

                if (questionData?.question?.questionDifficulty == EASY.rawValue) {
                    updateMemoryState(this, 0.1, 0.3, -0.5)
                } else {
                    updateMemoryState(this, 0.2, 0.3, -0.5)
                }
            }
        }
    }

    fun updateMemoryStateForEdge(edgeId: Long) {
        // Uses -1.0 as the last factor, while the node updates above use -0.5.
        History().apply {
            isCorrect = questionData!!.result.correct
            questionType = History.QUESTION_TYPE.SHUFFLE

            updateTimestamp()

            mm().getForEdge(edgeId).apply {
                putHistory(encode())

                // A correct answer on choice-only content leaves an edge with low negative probability unchanged.
                if (question?.content?.canBeChoiceOnly() == true) {
                    if (isCorrect && negativeProbability < 0.5) {
                        // Returns from updateMemoryStateForEdge itself, after the history has
                        // already been stored.
                        return
                    }
                }

                if (questionData?.question?.questionDifficulty == EASY.rawValue) {
                    updateMemoryState(this, 0.1, 0.3, -1.0)
                } else {
                    updateMemoryState(this, 0.2, 0.3, -1.0)
                }
            }
        }
    }

    override fun updateStudyPlanLogInner(log: StudyPlanDayLog, entry: StudyPlanDayEntryInfo) {
        // Every attempt is logged as a try, and correct ones are also logged as correct.
        entry.log?.setTry()

        if (questionData!!.result.correct) {
            entry.log?.setCorrect()
        }

        val question = question ?: return
        if (!questionData!!.result.correct) return
        // The memorized flags are set only for a correct HARD answer whose content memory is
        // MEMORIZED; isAnswerPrimary chooses between the primary and secondary flag.
        if (question.questionDifficulty != HARD.rawValue) return

        val mc = question.multiContent
        val memory = mm().getForBookContentSync(mc)
        if (question.content != null && memory.memoryType == MemoryType.MEMORIZED) {
            if (question.isAnswerPrimary) {
                entry.log?.setMemorizedPrimary()
            } else {
                entry.log?.setMemorizedSecondary()
            }
        }
    }
}
