/*
 * Shows the outcome of one answered mini-test question, taken from the hosting MiniTestActivity.
 * On every onStart, setup picks the question and the result at the activity's current position and
 * passes them to bind. bind fills the question text, its media, the user's answer, the correct
 * answer, a handwriting replay and the explanation into the binding. The handwriting replay waits
 * for shapes that load asynchronously and arrive on the main thread.
 */
package com.ralvomex.view.miniTest.tests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMiniTestSingleResultBinding
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.models.miniTest.MiniTestEntryType
import com.ralvomex.models.miniTest.MiniTestQuestionAndAnswer
import com.ralvomex.models.miniTest.MiniTestQuestionResult
import com.ralvomex.view.miniTest.MiniTestActivity
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class MiniTestSingleResultFragment : MxFragment() {
    var binding: FragmentMiniTestSingleResultBinding? = null

    private fun bind(result: MiniTestQuestionResult, question: MiniTestQuestionAndAnswer) {
        val binding            = binding ?: return
        binding.question       = question.question
        binding.answer         = question.answer

        binding.questionView.setQuestion(question.question.questionText)
        if (question.question.hasImage()) {
            im().loadQuestionImage(binding.image, question.question)
        }
        if (question.question.hasSound()) {
            binding.questionSound.setSound(question.questionSound, false)
        }

        // Any positive score, partial or full, gets the correct label.
        binding.sign.text      = if (result.score > 0) "正解" else "不正解"
        binding.score.text     = "${result.score}点"

        if (question.question.entryType != MiniTestEntryType.Writing) {
            binding.userAnswer.text    = result.answer
            binding.correctAnswer.text = question.answer.answerText
            // Only a full score hides the correct answer, so partial credit still shows it.
            if (result.score == question.question.score) {
                binding.correctAnswerContainer.visibility = View.GONE
            }
            if (question.question.isFormula()) {
                // Formula answers are also shown in math views that cannot be edited.
                binding.answerMath.isEditable = false
                binding.correctMath.isEditable = false
                binding.answerMath.set(result.answer)
                binding.correctMath.set(question.answer.answerText)
            }
        } else {
            binding.userAnswerContainer.visibility = View.GONE
            binding.correctAnswerContainer.visibility = View.GONE
        }

        // Hidden first so that a rebind without a writing result, such as one on a later onStart,
        // does not leave the view visible.
        binding.writingUserAnswer.visibility = View.GONE
        result.attributes?.writingResult?.let { writingResult ->
            binding.writingUserAnswer.visibility = View.VISIBLE
            // A writing-type node holding the expected answer text is passed to getShapes. The
            // shapes it returns, together with the writing result, set up the replay view on the
            // main thread, and the subscription is released through bag.
            val node = Node()
            node.typeId = Type.TYPE_ID_WRITING
            node.text = question.answer.answerText
            wrm().getShapes(node)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shapes ->
                    binding.writingUserAnswer.setupForResult(writingResult, shapes)
                }, {})
                .disposeBy(bag)
        }

        if (question.answer.hasSound()) {
            binding.answerSound.setSound(question.answerSound, false)
        }
        binding.explanation.setQuestion(question.answer.explanation)
    }

    private fun setup() {
        val activity           = (activity as? MiniTestActivity)               ?: return
        // current counts from 1, so it is shifted to an index that counts from 0; a missing value
        // falls back to the first question, and current 3 reads entry 2.
        val index              = (activity.testQuestionAndResultInfo?.result?.result?.current ?: 1) - 1
        val result             = activity.testQuestionAndResultInfo?.result?.questionResults?.let { it.getOrNull(index) }
        val question           = activity.testQuestionAndResultInfo?.test?.questionAndAnswers?.let { it.getOrNull(index) }
        // An index outside either list makes getOrNull return null, and then nothing is bound.
        if (result != null && question != null) {
            bind(result, question)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding                = DataBindingUtil.inflate(inflater, R.layout.fragment_mini_test_single_result, container, false)

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        setup()
    }

    companion object {
        fun get(): MiniTestSingleResultFragment {
            return MiniTestSingleResultFragment()
        }
    }
}
