/*
 * A question screen where the learner rebuilds a formula answer with an on-screen math keyboard.
 * setup parses the expected answer as MathML and builds the keyboard from its identifier and
 * operator leaves. bind then prepares the answer editor by difficulty: easy hides numbers and
 * identifiers behind hints, normal swaps them for empty placeholders, and hard starts from an
 * empty formula. The keyboard callbacks forward each key to the answer editor. onDone compares the
 * entered and expected formulas, updates memory state for the edge, parts, question node and
 * answer node, shows the result overlay and updates the study plan log.
 */
package com.ralvomex.view.study

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentQuestionFormulaBinding
import com.ralvomex.math.MathElement
import com.ralvomex.math.MathMLParser
import com.ralvomex.math.MathRoot
import com.ralvomex.math.Math_hint
import com.ralvomex.math.Math_mi
import com.ralvomex.math.Math_mn
import com.ralvomex.math.Math_mo
import com.ralvomex.math.Math_placeholder
import com.ralvomex.models.book.Book
import com.ralvomex.models.memory.History
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayLog
import com.ralvomex.models.study.Question
import com.ralvomex.view.study.kbd.KeyboardView
import unnamed.KeyboardProvider

/**
 * Implements KeyboardView.Listener, so the keyboard sends its key, cursor and done events straight
 * to this fragment.
 */
class MathFormulaQuestionFragment : QuestionFragment(), KeyboardView.Listener {

    /**
     * Stays null until onCreateView inflates the layout; every use goes through safe calls, so a
     * call made before inflation does nothing.
     */
    var binding: FragmentQuestionFormulaBinding? = null

    companion object {
        /**
         * The index travels only in the arguments Bundle under QUESTION_INDEX, which Android
         * restores when it recreates the fragment.
         */
        fun get(idx: Int): MathFormulaQuestionFragment {
            val fragment = MathFormulaQuestionFragment()
            val args = Bundle()
            args.putInt(QuestionFragment.QUESTION_INDEX, idx)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A missing question text becomes an empty string, and a missing book id becomes
     * Book.INVALID_ID, before they reach the views and image loader.
     */
    private fun setupQuestion() {
        binding?.question?.setQuestion(question?.formula?.textNode?.text?:"")
        binding?.showQuestionImage = question?.formula?.hasImage() ?: false
        im().loadImage(binding?.questionImage, question?.bookId?: Book.INVALID_ID, question?.formula?.imageNode)
        val content = question?.formula?.answerNode?.text ?: ""
        val parser = MathMLParser()
        val root = parser.parse(content)
        // Collect the identifier and operator leaves to build the keyboard from
        val leaves = ArrayList<MathElement>()
        // map is used here only for its side effect: each element comes back unchanged. Math_mn
        // numbers are not collected, so digits never become keys.
        root.map {
            if (it is Math_mi) {
                leaves.add(it)
            }
            if (it is Math_mo) {
                leaves.add(it)
            }
            it
        }
        // toSet drops leaves that MathElement equality treats as the same, so a symbol repeated in
        // the formula yields one key.
        val keyboard = KeyboardProvider.createLeafKeyboard(leaves.toSet())
        getKeyboard()?.setup(keyboard)
        // The listener is also set in onCreateView; setting it here again keeps the keyboard wired
        // after setup.
        getKeyboard()?.setListener(this)
        bind()
    }

    internal fun bind() {
        // The visible display frame leaves out system bars, and its height is passed to the layout
        // as screenHeight.
        val r = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)
        binding?.screenHeight = r.height()
        binding?.answerMath?.isEditable = true
        // When restore returns true, the editor already holds earlier input, and returning here
        // keeps bind from overwriting it.
        if (binding?.answerMath?.restore() == true) {
            return
        }
        // question!! throws if no question has been loaded by this point.
        when (question!!.questionDifficultyEnum) {
            Question.Difficulty.EASY -> {
                val content = answerNode.text
                binding?.answerMath?.set(content)
                binding?.answerMath?.showHint = true
                val root = binding?.answerMath?.root
                // Numbers and identifiers are hidden behind a hint, everything else is locked
                val newRoot = root?.map {
                    when (it) {
                        is Math_mn -> Math_hint(it, Math_placeholder(true))
                        is Math_mi -> Math_hint(it, Math_placeholder(true))
                        else -> {
                            // Locking every other element means the learner can change only the
                            // hinted or placeholder slots.
                            it.editable = false
                            it
                        }
                    }
                }
                // The rebuilt tree replaces the editor content only if map returned a MathRoot;
                // otherwise the unmasked answer stays in place.
                if (newRoot is MathRoot) {
                    binding?.answerMath?.set(newRoot)
                }
            }
            Question.Difficulty.NORMAL -> {
                val content = answerNode.text
                binding?.answerMath?.set(content)
                val root = binding?.answerMath?.root
                // Numbers and identifiers become empty placeholders, everything else is locked
                val newRoot = root?.map {
                    when (it) {
                        is Math_mi -> Math_placeholder(true)
                        is Math_mn -> Math_placeholder(true)
                        else -> {
                            it.editable = false
                            it
                        }
                    }
                }
                if (newRoot is MathRoot) {
                    binding?.answerMath?.set(newRoot)
                }
            }
            Question.Difficulty.HARD -> {
                // Hard mode gives an empty root, so the whole formula must be typed from the
                // keyboard.
                val root = MathRoot(ArrayList())
                binding?.answerMath?.set(root)
            }
            else -> {
            }
        }
    }

    fun getKeyboard(): KeyboardView? {
        return binding?.keyboard
    }

    override fun onClear() {
        binding?.answerMath?.clear()
    }

    override fun onBackspace() {
        binding?.answerMath?.backspace()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_formula, container, false)
        binding?.keyboard?.setListener(this)
        // The expected formula is loaded into a read-only view but stays hidden; onDone shows it
        // only after a wrong answer.
        binding?.actual?.visibility = View.GONE
        binding?.actualMath?.isEditable = false
        question?.formula?.answerNode?.let {
            binding?.actualMath?.set(it.text)
        }
        return binding?.root
    }

    override fun onFormulaKeyInput(value: MathElement, forced: Boolean) {
        binding?.answerMath?.input(value, forced)
    }

    /**
     * Plain text keys are ignored, because this screen takes only formula elements.
     */
    override fun onKeyInput(value: String) {
    }

    override fun onMoveToHead() {
        binding?.answerMath?.head()
    }

    override fun onDone() {
        // questionData!! throws if no question data is attached when the answer is submitted.
        val result = questionData!!.result
        // The full serialized tree is saved as the user's answer, but correctness is judged on
        // minText below.
        val input = binding?.answerMath?.root?.serialize()
        binding?.actualMath?.set(answerNode.text)
        val realInput = binding?.answerMath?.root?.minText()
        val actual = binding?.actualMath?.root?.minText()
        // The answer is correct only when the two minText strings are equal.
        result.correct = realInput == actual
        result.userAnswer = input
        question?.formula?.let {
            updateMemoryStateForEdge(it.edge.id)
            // Every part gets the same overall correctness; it!! throws on a null entry in parts.
            it.parts.forEach {
                updateMemoryStateForNode(it!!.id, result.correct)
            }
        }
        // Memory updates run in a fixed order: edge, parts, question node with its text and image
        // nodes, then the answer node.
        updateMemoryStateForQuestion()

        updateMemoryStateForAnswer()
        binding?.result?.visibility = View.VISIBLE
        binding?.resultBackground?.visibility = View.VISIBLE
        binding?.resultForeground?.visibility = View.VISIBLE
        binding?.resultForeground?.isClickable = true
        // A tap on the result overlay moves to the next question without waiting.
        binding?.resultForeground?.setOnClickListener {
            next()
        }
        binding?.answer?.invalidate()
        binding?.answerMath?.isEditable = false
        // A correct answer gets the correct background and a delayed advance; a wrong one also
        // reveals the expected formula.
        if (result.correct) {
            binding?.resultBackground?.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorCorrectResultBackground))
            nextDelayed(binding?.progress)
        } else {
            binding?.actual?.visibility = View.VISIBLE
            binding?.resultBackground?.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorWrongResultBackground))
        }
        // Both flags are the inverse of correctness, so they are true only for a wrong answer.
        nextDelayed(binding?.progress, !result.correct, !result.correct)
        updateStudyPlanLog()
    }

    override fun onMoveToTail() {
        binding?.answerMath?.tail()
    }

    override fun onMoveToRight() {
        binding?.answerMath?.right()
    }

    override fun onMoveToLeft() {
        binding?.answerMath?.left()
    }

    override fun setup() {
        setupQuestion()
    }

    /**
     * Records a FORMULA history entry on the question's node, then repeats the update for the
     * formula's text node and, if present, its image node.
     */
    private fun updateMemoryStateForQuestion() {
        val history = History()
        history.isCorrect = questionData!!.result.correct
        history.setQuestionType(History.QUESTION_TYPE.FORMULA)
        history.updateTimestamp()
        val state = mm().getForNode(questionData!!.question.nodeId)
        state.putHistory(history.encode())
        // The first weight, 0.05, is lower than the ones used for the answer, edge and part nodes.
        updateMemoryState(state, 0.05, 0.3, -0.5)
        questionData?.question?.formula?.let {
            updateMemoryStateForNode(it.textNode.id, history.isCorrect)
            it.imageNode?.let {
                updateMemoryStateForNode(it.id, history.isCorrect)
            }
        }
    }


    /**
     * Every attempt is logged as a try, and a correct one also as correct. Memorized is logged
     * only for a correct HARD answer whose book content state has a formula and is MEMORIZED.
     */
    override fun updateStudyPlanLogInner(log: StudyPlanDayLog, entry: StudyPlanDayEntryInfo) {
        entry.log?.setTry()
        if (questionData!!.result.correct) {
            entry.log?.setCorrect()
        }
        // With no question, this returns after the try and correct marks, and the memorized check
        // is skipped.
        val question = this.question ?: return
        if (questionData!!.result.correct && question.questionDifficulty == Question.Difficulty.HARD.rawValue) {
            val state = mm().getForBookContentSync(question.multiContent)
            if (state.formula != null && state.memoryType == MemoryType.MEMORIZED) {
                entry.log?.setMemorized()
            }
        }
    }

    /**
     * Easy answers pass 0.1 as the first weight and all other difficulties 0.2, so a hinted answer
     * counts for less.
     */
    private fun updateMemoryStateForAnswer() {
        val history = History()
        history.isCorrect = questionData!!.result.correct
        history.setQuestionType(History.QUESTION_TYPE.FORMULA)
        history.updateTimestamp()
        val state = mm().getForNode(questionData!!.question.answerNodeId)
        state.putHistory(history.encode())
        if (questionData?.question?.questionDifficulty == Question.Difficulty.EASY.rawValue) {
            updateMemoryState(state, 0.1, 0.3, -0.5)
        } else {
            updateMemoryState(state, 0.2, 0.3, -0.5)
        }
    }

    /**
     * The edge history is tagged DICTATION rather than FORMULA, and its third weight is -1.0
     * instead of the -0.5 used for nodes.
     */
    private fun updateMemoryStateForEdge(edgeId: Long) {
        val history = History()
        history.isCorrect = questionData!!.result.correct
        history.setQuestionType(History.QUESTION_TYPE.DICTATION)
        history.updateTimestamp()
        val state = mm().getForEdge(edgeId)
        state.putHistory(history.encode())

        if (questionData?.question?.questionDifficulty == Question.Difficulty.EASY.rawValue) {
            updateMemoryState(state, 0.1, 0.3, -1.0)
        } else {
            updateMemoryState(state, 0.2, 0.3, -1.0)
        }
    }

    /**
     * Correctness is passed in explicitly because this method is used for parts, text nodes and
     * image nodes alike. The first weight is 0.1 for easy and 0.25 otherwise.
     */
    private fun updateMemoryStateForNode(nodeId: Long, correct: Boolean) {
        val history = History()
        history.isCorrect = correct
        history.setQuestionType(History.QUESTION_TYPE.FORMULA)
        history.updateTimestamp()
        val state = mm().getForNode(nodeId)
        state.putHistory(history.encode())

        if (questionData?.question?.questionDifficulty == Question.Difficulty.EASY.rawValue) {
            updateMemoryState(state, 0.1, 0.3, -0.5)
        } else {
            updateMemoryState(state, 0.25, 0.3, -0.5)
        }
    }
}
