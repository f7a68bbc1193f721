/*
 * Shows a sentence-shuffle question: the user builds an answer with a keyboard into an answer view
 * that sits between fixed prefix and suffix text, and the answer is then graded and recorded.
 * setup assigns the sentence and calls setupQuestion, and bind fills the question text and three
 * answer views from shuffleQuestionInfo. onDone grades mAnswer and takes one of three
 * memory-update paths. It then reveals the result overlay, schedules the next question and updates
 * the study-plan log. Until onCreateView sets binding, every view call is skipped through the
 * null-safe calls.
 */
package com.ralvomex.view.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentSentenceShuffleBinding
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.memory.MemoryTypeUtil
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayLog
import com.ralvomex.models.study.Question
import com.ralvomex.view.study.kbd.AnswerTextView
import com.ralvomex.view.study.kbd.KeyboardView

class SentenceShuffleQuestionFragment : ShuffleQuestionFragment() {
    companion object {
        /**
         * Stores the question index in the arguments bundle under QuestionFragment.QUESTION_INDEX,
         * so it survives when the system recreates the fragment.
         */
        fun get(questionIndex: Int): SentenceShuffleQuestionFragment {
            val f = SentenceShuffleQuestionFragment()
            val args = Bundle()
            args.putInt(QuestionFragment.QUESTION_INDEX, questionIndex)
            f.arguments = args
            return f
        }
    }

    /**
     * Stays null until onCreateView inflates the layout, so all view access uses safe calls.
     */
    private var binding: FragmentSentenceShuffleBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sentence_shuffle, container, false)
        // The correct-answer view stays hidden until onDone shows it for a wrong answer.
        binding?.actual?.visibility = View.GONE
        binding?.keyboard?.setListener(this)
        binding?.answer?.setOnTouchListener { v, event -> onTouchOnAnswer(v, event) }

        return binding?.root
    }

    /**
     * Hands the layout's keyboard and answer view to the base class; both are null before
     * onCreateView.
     */
    override val keyboard get() = binding?.keyboard
    override val answerTextView get() = binding?.answer

    override fun setup() {
        binding?.sentence = question?.sentence
        setupQuestion()
    }

    override fun bind() {
        // The !! throws if bind runs with no question loaded.
        binding?.questionNode = question!!.questionNode()
        binding?.question?.text = question?.sentence?.getHiddenCharSequence(question!!.sentenceNodeIndex)

        binding?.answer?.drawCursor = true
        binding?.answer?.setPrefixText(shuffleQuestionInfo.prefix)
        binding?.answer?.setSuffixText(shuffleQuestionInfo.suffix)
        binding?.answer?.setAnswerText(mAnswer, cursorPos)
        // Only EASY difficulty draws the expected answer as a hint inside the answer view.
        if (question?.questionDifficulty == Question.Difficulty.EASY.rawValue) binding?.answer?.setHintText(shuffleQuestionInfo.answer)

        // actual and altAnswer get the same prefix and suffix without a cursor, so that the text
        // onDone puts in them is framed like the user's answer.
        binding?.actual?.drawCursor = false
        binding?.actual?.setPrefixText(shuffleQuestionInfo.prefix)
        binding?.actual?.setSuffixText(shuffleQuestionInfo.suffix)

        binding?.altAnswer?.drawCursor = false
        binding?.altAnswer?.setPrefixText(shuffleQuestionInfo.prefix)
        binding?.altAnswer?.setSuffixText(shuffleQuestionInfo.suffix)
    }

    override fun onDone() {
        val result = questionData!!.result
        result.userAnswer = mAnswer.joinToString("")
        result.correct = isCorrect(result.userAnswer!!)

        // Becomes true only on the two alternative-correct paths; it is passed twice to
        // nextDelayed.
        var nextExercise = false

        // A non-null pair means the answer matched another answer node of the sentence
        val answerNodePair = isSubAnswer(result.userAnswer!!)
        // This path counts as correct even if isCorrect said no. answerNodeId is switched to the
        // matched node before the memory updates, which updateStudyPlanLogInner later reads, and
        // the edge update uses the pair's second element rather than the sentence node's edge.
        if (answerNodePair != null) {
            result.correct = true
            question?.answerNodeId = answerNodePair.first.id
            updateMemoryStateForEdge(answerNodePair.second.id)
            updateMemoryStateForQuestion()
            updateMemoryStateForAnswer()

            binding?.altAnswer?.visibility = View.VISIBLE
            binding?.altAnswer?.setAnswerText(cut(shuffleQuestionInfo.answer), 0)
            binding?.altAnswer?.drawCursor = false
            binding?.altLabel?.visibility = View.VISIBLE

            nextExercise = true
        } else if (result.correct && !isExact(result.userAnswer!!)) {
            binding?.altAnswer?.visibility = View.VISIBLE
            binding?.altAnswer?.setAnswerText(cut(shuffleQuestionInfo.answer), 0)
            binding?.altAnswer?.drawCursor = false
            binding?.altLabel?.visibility = View.VISIBLE

            question?.sentenceNode?.apply { updateMemoryStateForEdge(edge.id) }
            updateMemoryStateForQuestion()
            updateMemoryStateForAnswer()

            nextExercise = true
        } else {
            question?.sentenceNode?.apply { updateMemoryStateForEdge(edge.id) }
            updateMemoryStateForQuestion()
            updateMemoryStateForAnswer()
        }

        binding?.result?.visibility = View.VISIBLE
        binding?.resultBackground?.visibility = View.VISIBLE

        binding?.resultForeground?.visibility = View.VISIBLE
        binding?.resultForeground?.isClickable = true
        // Tapping the overlay calls next() directly, alongside the nextDelayed call below.
        binding?.resultForeground?.setOnClickListener { next() }

        binding?.answer?.drawCursor = false
        // invalidate redraws the answer view at once without its cursor.
        binding?.answer?.invalidate()

        if (result.correct) {
            binding?.resultBackground?.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorCorrectResultBackground))

        } else {
            // A wrong answer reveals the whole expected answer in actual as a single piece.
            binding?.actual?.visibility = View.VISIBLE
            binding?.actual?.setAnswerText(listOf(shuffleQuestionInfo.answer), 0)

            binding?.resultBackground?.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorWrongResultBackground))
        }

        nextDelayed(binding?.progress, nextExercise, nextExercise)

        // Called after result.correct and answerNodeId are settled.
        updateStudyPlanLog()
    }

    /**
     * Every attempt logs a try, and a correct one also logs correct. Memorized is logged only for
     * a correct HARD question whose edge and answer-node memory states MemoryTypeUtil classifies
     * as MEMORIZED. With no question, it stops after the try/correct marks.
     */
    override fun updateStudyPlanLogInner(log: StudyPlanDayLog, entry: StudyPlanDayEntryInfo) {
        entry.log?.setTry()
        if (questionData!!.result.correct) entry.log?.setCorrect()
        val question = this.question ?: return
        if (questionData!!.result.correct) {
            if (question.questionDifficulty == Question.Difficulty.HARD.rawValue) {
                val edgeMemoryState = mm().getForEdge(entry.info.edgeId)
                val answerNodeMemoryState = mm().getForNode(question.answerNodeId)
                val memoryType = MemoryTypeUtil.getMemoryType(edgeMemoryState, answerNodeMemoryState)
                if (memoryType == MemoryType.MEMORIZED) entry.log?.setMemorized()
            }
        }
    }
}
