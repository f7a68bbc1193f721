package com.ralvomex.view.study

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentQuestionScrollChoiceBinding
import com.ralvomex.models.study.Question
import com.ralvomex.models.study.QuestionData

/**
 * Choice question for a book question (question.question): the question text, image and sound
 * scroll above the alternatives, which are listed one per row with their numbers. With the
 * question's none-of-the-above option, the last row carries that label (QuestionHelper sets it).
 */
class ScrollChoiceQuestionFragment : ChoiceQuestionFragment() {

    internal var binding: FragmentQuestionScrollChoiceBinding? = null

    private val choiceTexts = arrayOfNulls<TextView>(CHOICE_COUNT)
    private val numberTexts = arrayOfNulls<TextView>(CHOICE_COUNT)
    private val overlays = arrayOfNulls<FrameLayout>(CHOICE_COUNT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentQuestionScrollChoiceBinding>(inflater, R.layout.fragment_question_scroll_choice, container, false)
        this.binding = binding

        // The five rows fill the CHOICE_COUNT slots of choiceFrames; there is no separate
        // none-of-above frame here.
        choiceFrames[0] = binding.choice1
        choiceFrames[1] = binding.choice2
        choiceFrames[2] = binding.choice3
        choiceFrames[3] = binding.choice4
        choiceFrames[4] = binding.choice5
        noneOfAbove = null

        choiceTexts[0] = binding.choice1Text
        choiceTexts[1] = binding.choice2Text
        choiceTexts[2] = binding.choice3Text
        choiceTexts[3] = binding.choice4Text
        choiceTexts[4] = binding.choice5Text

        numberTexts[0] = binding.number1Text
        numberTexts[1] = binding.number2Text
        numberTexts[2] = binding.number3Text
        numberTexts[3] = binding.number4Text
        numberTexts[4] = binding.number5Text

        overlays[0] = binding.choice1Overlay
        overlays[1] = binding.choice2Overlay
        overlays[2] = binding.choice3Overlay
        overlays[3] = binding.choice4Overlay
        overlays[4] = binding.choice5Overlay

        for (i in 0 until CHOICE_COUNT) {
            choiceFrames[i]?.setOnClickListener { onClick(i) }
        }

        // Keeps the scroll view from taking the zoom gestures of the question image.
        binding.questionImage.setOnTouchListener { v, event ->
            binding.questionLayout.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
        }

        return binding.root
    }

    override fun setup() {
        val content = question?.question ?: return

        binding?.questionNode = question!!.questionNode()
        binding?.isImageChoice = answerNode.isImageNode()
        binding?.showQuestionImage = content.hasImage()
        binding?.showQuestionSound = content.hasSound()

        // The image may take half of the visible window height.
        val r = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)
        binding?.screenHeight = r.height()

        if (content.hasImage()) {
            im().loadQuestionImage(binding?.questionImage, content)
        }
        if (content.hasSound()) {
            // Hard questions play the sound without speed or seek controls.
            if (question?.questionDifficultyEnum == Question.Difficulty.HARD) {
                binding?.questionSound?.setSpeedEnabled(false)
                binding?.questionSound?.setSeekEnabled(false)
            }
            binding?.questionSound?.setSound(content.sound, !saved)
        }

        bind()
    }

    /**
     * Rows past the prepared choices are hidden.
     */
    private fun bind() {
        val choices = questionData!!.result.choices
        for (i in 0 until CHOICE_COUNT) {
            if (i < choices.size) {
                choiceFrames[i]?.visibility = View.VISIBLE
                numberTexts[i]?.text = (i + 1).toString()
                choiceTexts[i]?.text = choices[i]
            } else {
                choiceFrames[i]?.visibility = View.GONE
            }
            overlays[i]?.visibility = View.GONE
        }
        binding?.executePendingBindings()
    }

    override fun answer(nodeId: Long) {
        val data = questionData!!
        val result = data.result
        val question = data.question
        result.chosenNodeId = nodeId
        result.correct = result.chosenNodeId == question.answerNodeId

        // No second answer.
        choiceFrames.forEach { it?.isClickable = false }

        // The answer hidden under the none-of-the-above label is shown once answered.
        val byNoneOfAbove = hasNoneOfAbove(data) && result.nodes.lastOrNull()?.id == question.answerNodeId
        if (byNoneOfAbove) {
            if (answerNode.isImageNode()) {
                im().loadImage(binding?.noneOfAboveAnswerImage, question.bookId, answerNode)
            } else {
                binding?.noneOfAboveAnswerText?.text = answerNode.text
            }
            binding?.noneOfAboveAnswer?.visibility = View.VISIBLE
        }

        result.nodes.forEach {
            if (it.isValid()) {
                updateMemoryState(it.id)
            }
        }
        question.question?.let { updateMemoryStateForEdge(it.edge.id) }

        binding?.result?.visibility = View.VISIBLE
        binding?.resultForeground?.visibility = View.VISIBLE
        binding?.resultForeground?.isClickable = true
        binding?.resultForeground?.setOnClickListener { next() }

        // The answer row is marked in both cases, a wrong choice in red; the other rows are dimmed.
        val answerIndex = answerIndex()
        val chosenIndex = result.nodeIndex(result.chosenNodeId) ?: -1
        for (i in 0 until CHOICE_COUNT) {
            when (i) {
                answerIndex -> choiceFrames[i]?.setBackgroundResource(R.drawable.choice_button_selected)
                chosenIndex -> choiceFrames[i]?.setBackgroundResource(R.drawable.choice_button_wrong)
                else -> {
                    overlays[i]?.visibility = View.VISIBLE
                    overlays[i]?.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.overlay))
                }
            }
        }
        binding?.result?.setBackgroundColor(
            ContextCompat.getColor(
                MxApp.context,
                if (result.correct) R.color.colorCorrectResultBackground else R.color.colorWrongResultBackground
            )
        )

        binding?.progress?.let { nextDelayed(it, byNoneOfAbove) }
        updateStudyPlanLog()

        binding?.executePendingBindings()
    }

    companion object {
        /**
         * 選択肢の個数: the rows of the layout, as many as a book question may have alternatives.
         */
        internal var CHOICE_COUNT = 5

        /**
         * True when the book question has its none-of-the-above option set.
         */
        fun hasNoneOfAbove(data: QuestionData): Boolean {
            return data.question.question?.hasNoneOfAbove() ?: false
        }

        /**
         * The index travels in the arguments, so it survives recreation.
         */
        operator fun get(questionIndex: Int): ScrollChoiceQuestionFragment {
            val fragment = ScrollChoiceQuestionFragment()
            val args = Bundle()
            args.putInt(QuestionFragment.QUESTION_INDEX, questionIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
