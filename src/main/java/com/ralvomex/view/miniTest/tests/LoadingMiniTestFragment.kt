/*
 * Displays a loader view. The layout is inflated in onCreateView, and the loader is shown, with
 * bindings applied at once, on every onStart.
 */
package com.ralvomex.view.miniTest.tests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMiniTestLoadingBinding
import com.ralvomex.view.util.MxFragment

class LoadingMiniTestFragment : MxFragment() {

    /**
     * Null until onCreateView inflates the layout. If onStart runs before that, nothing is shown.
     */
    var binding: FragmentMiniTestLoadingBinding? = null

    /**
     * Adds nothing beyond the base class's onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mini_test_loading,
                container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        binding?.loader?.show()
        // Applies pending binding changes right away instead of waiting for the next frame.
        binding?.executePendingBindings()
    }

    companion object {
        fun get() : LoadingMiniTestFragment {
            return LoadingMiniTestFragment()
        }
    }
}
