/*
 * Shows one fill-in-the-blank sentence question with four answer frames and an optional
 * none-of-above frame, then records and displays the result. onCreateView inflates the binding and
 * puts the five frame views into choiceFrames, with the none-of-above view in slot CHOICE_COUNT.
 * setup sizes those frames into one column or a two-by-two grid from the container's current size,
 * then bind fills their texts. answer records the chosen node, locks the frames, updates memory
 * states, shows the result overlay and updates the study plan log.
 */
package com.ralvomex.view.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentQuestionSentenceChoiceBinding
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayLog

class SentenceChoiceQuestionFragment : ChoiceQuestionFragment() {
    override fun setup() {
        binding?.questionNode = question!!.questionNode()

        // 問題文設定
        binding?.question?.text = question?.let{it.sentence?.getHiddenCharSequence(question!!.sentenceNodeIndex)}

        val useOneColumn = !isAnswerLong()
        // The fallback of 10 pixels applies only when the binding is null.
        val containerWidth = binding?.choices?.width ?: 10
        val containerHeight = binding?.choices?.height ?: 10
        val vMargin = resources.getDimensionPixelSize(R.dimen.choice_v_margin)
        val hMargin = resources.getDimensionPixelSize(R.dimen.choice_h_margin)
        // One column when the answer is short, otherwise a two-column grid.
        if (useOneColumn) {
            // 選択肢を縦に並べる
            val frameHeight = if (hasNoneOfAbove()) {
                // With none-of-above, the height is split into five rows. For a 1000 px container
                // that gives 200 px rows; otherwise it gives four 250 px rows.
                containerHeight / (CHOICE_COUNT + 1)
            } else {
                containerHeight / CHOICE_COUNT
            }
            // The range is inclusive, so slot CHOICE_COUNT (none-of-above) is also placed as the
            // fifth row. bind hides it when it is not used.
            for (i in 0 .. CHOICE_COUNT) {
                val choiceFrame = choiceFrames.getOrNull(i)
                val params = choiceFrame?.layoutParams as? RelativeLayout.LayoutParams
                params?.height = frameHeight - vMargin * 2
                params?.width = containerWidth - hMargin * 2
                params?.topMargin = frameHeight * i + vMargin
                params?.marginStart = hMargin
                params?.marginEnd = hMargin
                choiceFrame?.layoutParams = params
            }
        } else {
            // 選択肢を横に並べる
            val frameHeight = if (hasNoneOfAbove()) {
                // Two grid rows plus a half-height none-of-above row. For 1000 px, frameHeight =
                // 2000 / 5 = 400, so the grid takes 800 px and none-of-above gets 200 px below it.
                containerHeight * 2 / (CHOICE_COUNT + 1)
            } else {
                containerHeight / 2
            }
            val frameWidth = containerWidth / 2
            for (i in 0 until CHOICE_COUNT) {
                val choiceFrame = choiceFrames.getOrNull(i)
                val params = choiceFrame?.layoutParams as? RelativeLayout.LayoutParams
                params?.height = frameHeight - vMargin * 2
                // For a 1000 px width, frameWidth is 500. The left frame spans hMargin to 500 -
                // hMargin/2, and the right frame starts at 500 + hMargin/2, leaving one hMargin
                // between the columns.
                params?.width = frameWidth - hMargin - hMargin / 2
                params?.leftMargin = if (i%2 == 1) frameWidth + hMargin / 2 else hMargin
                // Index i / 2 gives the row: choices 0 and 1 go on row 0, and choices 2 and 3 go
                // on row 1.
                params?.topMargin = frameHeight * (i / 2) + vMargin
                choiceFrame?.layoutParams = params
            }
            val params = noneOfAbove?.layoutParams as? RelativeLayout.LayoutParams
            params?.height = containerHeight / (CHOICE_COUNT + 1) - vMargin * 2
            params?.width = containerWidth - hMargin * 2
            params?.topMargin = frameHeight * (CHOICE_COUNT / 2) + vMargin
            params?.leftMargin = hMargin
            noneOfAbove?.layoutParams = params
        }
        bind()
    }

    override fun updateStudyPlanLogInner(log: StudyPlanDayLog, entry: StudyPlanDayEntryInfo) {
        // Every answer counts as a try; the correct mark is added only when the result is correct.
        entry.log?.setTry()
        if (questionData!!.result.correct) {
            entry.log?.setCorrect()
        }
    }

    internal var binding: FragmentQuestionSentenceChoiceBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_sentence_choice, container, false)

        // Slots 0 to 3 hold the ordinary choices and slot 4 holds the none-of-above view. Click
        // listeners pass these slot indices.
        choiceFrames[0] = binding?.choice1
        choiceFrames[1] = binding?.choice2
        choiceFrames[2] = binding?.choice3
        choiceFrames[3] = binding?.choice4
        choiceFrames[4] = binding?.choiceNoneOfAbove
        noneOfAbove = binding?.choiceNoneOfAbove

        for (i in choiceFrames.indices) {
            choiceFrames[i]?.setOnClickListener{ onClick(i) }
        }

        return binding?.root
    }

    override fun answer(nodeId: Long) {
        val data = questionData!!
        val result = data.result
        val question = data.question
        result.chosenNodeId = nodeId
        // Correctness is decided only by comparing node ids.
        result.correct = result.chosenNodeId == question.answerNodeId

        // 選択肢を選べないようにする
        choiceFrames.forEach {
            it?.isClickable = false
        }

        // True when the correct answer sits in the none-of-above slot, so the hidden answer text
        // is revealed.
        val byNoneOfAbove = hasNoneOfAbove() &&
                result.nodes[CHOICE_COUNT].id == question.answerNodeId
        if (byNoneOfAbove) {
            // 「上記いずれでもない」時はその答えを表示する
            binding?.noneOfAboveAnswerText?.text = answerNode.text
            binding?.noneOfAboveAnswer?.visibility = View.VISIBLE
        }

        // 選択肢の暗記状態を更新
        result.nodes.forEach {
            if (it.isValid()) {
                updateMemoryState(it.id)
            }
        }
        // 問題文による暗記状態更新
        question.sentenceNode?.let { updateMemoryStateForEdge(it.edge.id) }

        // 正誤に関わらず結果表示に移行
        binding?.result?.visibility = View.VISIBLE
        binding?.resultBackground?.visibility = View.VISIBLE
        binding?.resultForeground?.visibility = View.VISIBLE
        binding?.resultForeground?.isClickable = true
        binding?.resultForeground?.setOnClickListener{
            next()
        }

        // 結果画面に正誤表示
        if (result.correct) {
            choiceFrames[answerIndex()]?.setBackgroundResource(R.drawable.choice_button_selected)
            binding?.resultBackground?.setBackgroundColor(
                ContextCompat.getColor(
                    MxApp.context,
                    R.color.colorCorrectResultBackground
                )
            )
        } else {
            choiceFrames[answerIndex()]?.setBackgroundResource(R.drawable.choice_button_selected)
            val chosen:ViewGroup? = choiceFrames.getOrNull(getNodeIndex(result.chosenNodeId))

            // setBackgroundResource returns Unit, so the elvis branch runs only when chosen is
            // null. That happens when getNodeIndex gives an index outside choiceFrames, and then
            // the none-of-above view is marked wrong instead.
            chosen?.setBackgroundResource(R.drawable.choice_button_wrong) ?:
            noneOfAbove?.setBackgroundResource(R.drawable.choice_button_wrong)

            binding?.resultBackground?.setBackgroundColor(
                ContextCompat.getColor(
                    MxApp.context,
                    R.color.colorWrongResultBackground
                )
            )
        }
        // Whether the answer was none-of-above is passed on to the delayed move to the next
        // question.
        nextDelayed(binding?.progress, byNoneOfAbove)

        updateStudyPlanLog()
    }

    companion object {
        /**
         * 選択肢の個数
         */
        internal var CHOICE_COUNT = 4
        /**
         * Lets callers write SentenceChoiceQuestionFragment[i] to get a fragment whose arguments
         * carry the question index.
         */
        operator fun get(i: Int): SentenceChoiceQuestionFragment {
            val fragment = SentenceChoiceQuestionFragment()
            val args = Bundle()
            args.putInt(QUESTION_INDEX, i)
            fragment.arguments = args
            return fragment
        }
    }

    private fun bind() {
        // 選択肢設定
        for (i in 0 until CHOICE_COUNT) {
            // Each frame shows its text in its child view tagged "text"; frames without such a
            // child are skipped.
            choiceFrames.getOrNull(i)?.findViewWithTag<TextView>("text")?.text =
                questionData!!.result.choices[i]
        }
        // The none-of-above slot is shown or removed (GONE) depending on whether this question
        // offers it.
        if (!hasNoneOfAbove()) {
            choiceFrames[CHOICE_COUNT]?.visibility = View.GONE
        } else {
            choiceFrames[CHOICE_COUNT]?.visibility = View.VISIBLE
        }
    }
}
