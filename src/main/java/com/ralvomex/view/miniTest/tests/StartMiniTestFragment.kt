/*
 * Shows the opening screen of a mini test, fills it with the hosting activity's test information
 * and turns the cancel and start buttons into calls back to that activity. onStart reads testInfo
 * from MiniTestActivity into the binding, cancel asks the activity to close and start asks it to
 * prepare the test. Each of these three steps does nothing when the fragment is hosted by any
 * other activity.
 */
package com.ralvomex.view.miniTest.tests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMiniTestStartBinding
import com.ralvomex.view.miniTest.MiniTestActivity
import com.ralvomex.view.util.MxFragment

class StartMiniTestFragment : MxFragment() {

    companion object {
        fun get(): StartMiniTestFragment {
            return StartMiniTestFragment()
        }
    }

    var binding: FragmentMiniTestStartBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mini_test_start,
            container,
            false
        )
        binding?.cancelButton?.setOnClickListener {
            cancel()
        }
        binding?.buttonStart?.setOnClickListener {
            start()
        }

        return binding?.root
    }

    /**
     * Runs each time the fragment becomes visible, so the bound test details are refreshed on
     * every return.
     */
    override fun onStart() {
        super.onStart()

        val activity = activity
        if (activity !is MiniTestActivity) {
            return
        }

        // Without test info the screen keeps whatever it last showed.
        val testInfo = activity.testInfo ?: return
        binding?.test = testInfo.test
        binding?.testInfo = testInfo
        // A null limit shows the fixed no-limit label; otherwise the seconds get the 秒 suffix, so
        // 60 becomes "60秒".
        binding?.timeLimit?.text = if (testInfo.test.timeLimitInSeconds == null) "なし" else "${testInfo.test.timeLimitInSeconds}秒"

        // Applies the new bound values at once instead of waiting for the next frame.
        binding?.executePendingBindings()
    }

    private fun cancel() {
        val activity = activity
        if (activity !is MiniTestActivity) {
            return
        }
        activity.close()
    }

    private fun start() {
        val activity = activity
        if (activity !is MiniTestActivity) {
            return
        }
        activity.prepareTest()
    }
}
