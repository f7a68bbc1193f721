/*
 * A study screen where the learner types an answer with an on-screen keyboard into an answer view
 * inside a nested scroll view. The superclass edits the answer and grades it, while this class
 * wires the views and keeps the scroll pinned to the bottom after each key action. `bind` fills
 * the question, answer, reference and alternative views from `shuffleQuestionInfo`. `onDone`
 * grades the answer, updates memory state for the matched edges, shows the result overlay and
 * schedules the next question. It then logs the attempt through `updateStudyPlanLogInner`.
 */
package com.ralvomex.view.study

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentQuestionScrollShuffleBinding
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayLog
import com.ralvomex.models.study.Question
import com.ralvomex.view.study.kbd.AnswerTextView
import com.ralvomex.view.study.kbd.KeyboardView

class ScrollShuffleQuestionFragment : ShuffleQuestionFragment(), KeyboardView.Listener {

    /**
     * Set only in onCreateView, and every access uses a safe call, so callbacks that arrive before
     * inflation do nothing.
     */
    private var binding: FragmentQuestionScrollShuffleBinding? = null

    /**
     * Exposes the bound answer and keyboard views to the superclass; both are null until the view
     * is inflated.
     */
    override val answerTextView: AnswerTextView?
        get() = binding?.answer

    override val keyboard: KeyboardView?
        get() = binding?.keyboard

    /**
     * Every keyboard callback follows the same pattern: the superclass changes the answer, then
     * the scroll view jumps to the bottom so the answer line stays visible as the content grows.
     */
    override fun onBackspace() {
        super.onBackspace()
        binding?.questionScrollView?.fullScroll(NestedScrollView.FOCUS_DOWN)
    }

    override fun onClear() {
        super.onClear()
        binding?.questionScrollView?.fullScroll(NestedScrollView.FOCUS_DOWN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate<FragmentQuestionScrollShuffleBinding>(inflater, R.layout.fragment_question_scroll_shuffle, container, false)
        // actual
        binding?.actual?.visibility = View.GONE
        // keyboard
        binding?.keyboard?.setListener(this)
        // question image: keep the scroll view from stealing zoom gestures
        binding?.questionImage?.setOnTouchListener { v, event ->
            binding?.questionScrollView?.requestDisallowInterceptTouchEvent(true)
            // Disallowing interception for this gesture keeps the scroll view from taking pinch or
            // drag events meant for the image; the image's own handling decides the return value.
            v.onTouchEvent(event)
        }
        // answer
        binding?.answer?.setOnTouchListener { v, event ->
            onTouchOnAnswer(v, event)
        }
        return binding?.root
    }

    /**
     * Scrolls to the bottom first so the result panel that appears below the answer is in view.
     */
    override fun onDone() {
        binding?.questionScrollView?.fullScroll(NestedScrollView.FOCUS_DOWN)
        // Throws if questionData is null. The answer pieces are joined with no separator, so
        // pieces "ab" and "c" become "abc".
        val result = questionData!!.result
        result.userAnswer = mAnswer.joinToString("")
        result.correct = isCorrect(result.userAnswer!!)
        val correct: Boolean
        // A non-null sub-answer mapping marks the answer correct even when isCorrect returned
        // false. The mapping's first item is recorded as the answer node, and its second item's
        // edge gets the memory update.
        val mapping = isSubAnswer(result.userAnswer!!)
        if (mapping != null) {
            result.correct = true
            // update mapping
            question?.answerNodeId = mapping.first.id
            // update memory
            updateMemoryStateForEdge(mapping.second.id)
            updateMemoryStateForQuestion()
            updateMemoryStateForAnswer()
            // show alt answer
            binding?.altAnswer?.visibility = View.VISIBLE
            // Shows the cut reference answer as an alternative form, with its cursor at position
            // 0.
            binding?.altAnswer?.setAnswerText(cut(shuffleQuestionInfo.answer), 0)
            binding?.altAnswer?.drawCursor = false
            binding?.altLabel?.visibility = View.VISIBLE
            correct = true
        } else if (result.correct && !isExact(result.userAnswer!!)) {
            binding?.altAnswer?.visibility = View.VISIBLE
            binding?.altAnswer?.setAnswerText(cut(shuffleQuestionInfo.answer), 0)
            binding?.altAnswer?.drawCursor = false
            binding?.altLabel?.visibility = View.VISIBLE
            question?.content?.let { updateMemoryStateForEdge(it.edge.id) }
            question?.question?.let { updateMemoryStateForEdge(it.edge.id) }
            updateMemoryStateForQuestion()
            updateMemoryStateForAnswer()
            correct = true
        } else {
            question?.content?.let { updateMemoryStateForEdge(it.edge.id) }
            question?.question?.let { updateMemoryStateForEdge(it.edge.id) }
            updateMemoryStateForQuestion()
            updateMemoryStateForAnswer()
            correct = false
        }
        // show result
        binding?.result?.visibility = View.VISIBLE
        binding?.resultBackground?.visibility = View.VISIBLE
        binding?.resultForeground?.visibility = View.VISIBLE
        // Tapping the foreground calls next() right away, without waiting for the delayed advance.
        binding?.resultForeground?.isClickable = true
        binding?.resultForeground?.setOnClickListener {
            next()
        }
        binding?.answer?.drawCursor = false
        binding?.answer?.invalidate()
        // The colour follows result.correct, not the local flag passed to nextDelayed.
        if (result.correct) {
            binding?.resultBackground?.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorCorrectResultBackground));
        } else {
            binding?.actual?.visibility = View.VISIBLE
            binding?.actual?.setAnswerText(listOf(shuffleQuestionInfo.answer), 0)
            binding?.resultBackground?.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorWrongResultBackground));
            binding?.actual?.apply {
                // Scrolling has to wait until the reference view has been laid out at its new
                // size. The listener removes itself after the first layout in which the view is
                // visible, so later layouts do not scroll again.
                viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (binding?.actual?.visibility == View.VISIBLE) {
                            binding?.questionScrollView?.fullScroll(NestedScrollView.FOCUS_DOWN)
                            binding?.actual?.viewTreeObserver?.removeOnGlobalLayoutListener(this);
                        }
                    }
                })
            }
        }
        // The progress view and the local flag drive the delayed advance; the study plan log is
        // written afterwards.
        nextDelayed(binding?.progress, correct, correct)
        updateStudyPlanLog()
    }

    override fun onKeyInput(value: String) {
        super.onKeyInput(value)
        binding?.questionScrollView?.fullScroll(NestedScrollView.FOCUS_DOWN)
    }

    override fun onMoveToHead() {
        super.onMoveToHead()
        binding?.questionScrollView?.fullScroll(NestedScrollView.FOCUS_DOWN)
    }

    override fun onMoveToLeft() {
        super.onMoveToLeft()
        binding?.questionScrollView?.fullScroll(NestedScrollView.FOCUS_DOWN)
    }

    override fun onMoveToRight() {
        super.onMoveToRight()
        binding?.questionScrollView?.fullScroll(NestedScrollView.FOCUS_DOWN)
    }

    override fun onMoveToTail() {
        super.onMoveToTail()
        binding?.questionScrollView?.fullScroll(NestedScrollView.FOCUS_DOWN)
    }

    /**
     * Always records a try and records a correct answer from the graded result. Memorized is set
     * only if the answer is correct and the difficulty is HARD. The question must also be present,
     * and the content's memory type must be MEMORIZED.
     */
    override fun updateStudyPlanLogInner(log: StudyPlanDayLog, entry: StudyPlanDayEntryInfo) {
        entry.log?.setTry()
        if (questionData!!.result.correct) {
            entry.log?.setCorrect()
        }

        // Returns after the try and correct flags are logged if there is no current question.
        val sq = question ?: return
        if (questionData!!.result.correct
                && sq.questionDifficulty == Question.Difficulty.HARD.rawValue
        ) {
            val mst = sq.multiContent.let {
                // Synchronous lookup of the memory state for the question's content, done on the
                // calling thread.
                mm().getForBookContentSync(it)
            }
            if (sq.question != null && mst.memoryType == MemoryType.MEMORIZED) {
                entry.log?.setMemorized()
            }
        }
    }

    override fun bind() {
        binding?.showQuestionImage = question?.question?.hasImage() ?: false
        binding?.showQuestionSound = question?.question?.hasSound() ?: false
        val r = Rect()
        // The visible display frame excludes the areas covered by system bars and the soft
        // keyboard, so its height is the usable screen height handed to the layout.
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)
        binding?.screenHeight = r.height()
        im().loadQuestionImage(binding?.questionImage, question?.question)
        // The saved flag is negated before it is passed to the sound view.
        binding?.questionSound?.setSound(question?.question?.sound, !saved)
        binding?.question?.text = questionNode.text
        binding?.answer?.drawCursor = true
        binding?.answer?.setPrefixText(shuffleQuestionInfo.prefix)
        binding?.answer?.setSuffixText(shuffleQuestionInfo.suffix)
        binding?.answer?.setAnswerText(mAnswer, cursorPos)
        // Only EASY questions show the reference answer as a hint behind the input.
        if (question?.questionDifficulty == Question.Difficulty.EASY.rawValue) {
            binding?.answer?.setHintText(shuffleQuestionInfo.answer)
        }
        // actual
        binding?.actual?.drawCursor = false
        // The reference and alternative views get the same prefix and suffix as the input, so the
        // answers shown in them read in the same frame.
        binding?.actual?.setPrefixText(shuffleQuestionInfo.prefix)
        binding?.actual?.setSuffixText(shuffleQuestionInfo.suffix)
        // alt
        binding?.altAnswer?.drawCursor = false
        binding?.altAnswer?.setPrefixText(shuffleQuestionInfo.prefix)
        binding?.altAnswer?.setSuffixText(shuffleQuestionInfo.suffix)
    }

    companion object {
        /**
         * Storing the index in the arguments bundle lets it survive fragment recreation, which a
         * constructor parameter would not.
         */
        fun get(index: Int): ScrollShuffleQuestionFragment {
            return ScrollShuffleQuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt(QuestionFragment.QUESTION_INDEX, index)
                }
            }
        }
    }
}
