/*
 * Shows the summary screen at the end of a mini test, reading the test and its results from the
 * hosting MiniTestActivity. onCreateView inflates the layout and wires the button that closes the
 * activity. Every onStart then calls setup, which puts the score totals, the correct count and the
 * elapsed time into the binding. Nothing is filled in if the host is not a MiniTestActivity or has
 * no result info yet.
 */
package com.ralvomex.view.miniTest.tests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMiniTestFinalResultBinding
import com.ralvomex.view.miniTest.MiniTestActivity
import com.ralvomex.view.util.MxFragment
import org.joda.time.DateTime
import org.joda.time.Seconds

class MiniTestFinalResultFragment : MxFragment() {

    /**
     * Null until onCreateView inflates the layout, so every access goes through safe calls.
     */
    var binding: FragmentMiniTestFinalResultBinding? = null

    private fun setup() {
        val activity           = (activity as? MiniTestActivity)               ?: return
        val testQuestionAndResultInfo = activity.testQuestionAndResultInfo     ?: return

        val miniTestInfo       = testQuestionAndResultInfo.test
        binding?.test          = miniTestInfo.test
        binding?.testInfo      = miniTestInfo

        var achievedScore      = 0
        var correctCount       = 0
        testQuestionAndResultInfo.result.questionResults.forEach {
            // An edited score, when present, replaces the recorded one, and any question scoring
            // above zero adds to the correct count.
            val score          = it.editedScore ?: it.score
            achievedScore      += score
            if (score > 0) { correctCount++ }
        }

        var maxScore           = 0
        // The maximum is the sum of each question's own score, and a null question list leaves it
        // at 0.
        testQuestionAndResultInfo.test.questionAndAnswers?.forEach {
            maxScore           += it.question.score
        }

        binding?.achievedScore?.text = "$achievedScore"
        binding?.maxScore?.text      = "$maxScore"
        binding?.correctCount?.text  = "$correctCount"

        val startAt            = testQuestionAndResultInfo.result.result.startAt
        val endAt              = testQuestionAndResultInfo.result.result.endAt
                                     ?: DateTime.now()
        val seconds            = Seconds.secondsBetween(startAt, endAt).seconds
        val minutes            = seconds / 60
        val remainder          = seconds % 60

        // Splits the seconds into minutes and two-digit seconds, so 125 seconds gives 2 and 5 and
        // is shown as 2:05.
        binding?.time?.text    = "$minutes:" + "%02d".format(remainder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding                = DataBindingUtil.inflate(inflater, R.layout.fragment_mini_test_final_result, container, false)

        binding?.buttonStart?.setOnClickListener {
            val activity       = (this@MiniTestFinalResultFragment.activity as? MiniTestActivity)
            activity?.close()
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        setup()
    }

    companion object {
        fun get(): MiniTestFinalResultFragment {
            return MiniTestFinalResultFragment()
        }
    }
}
