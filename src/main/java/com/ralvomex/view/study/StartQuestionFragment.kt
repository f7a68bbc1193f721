/*
 * Shows a loading indicator and binds the book of the hosting StudyActivity into the layout,
 * rebinding it each time book emits.
 */
package com.ralvomex.view.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentStartQuestionBinding
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class StartQuestionFragment : MxFragment() {
    companion object {
        fun get(): StartQuestionFragment {
            return StartQuestionFragment()
        }
    }

    private var questionIndex = -1
    var binding: FragmentStartQuestionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start_question, container, false)

        // The indicator animation starts as soon as the view is inflated.
        binding?.indicator?.smoothToShow()

        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        val activity = activity
        // Outside a StudyActivity, nothing is bound.
        if (activity !is StudyActivity) return

        binding?.book = activity.book.value
        // The current book.value is bound before subscribing, and executePendingBindings applies
        // it immediately rather than on the next frame.
        binding?.executePendingBindings()

        // Later values are bound on the main thread, errors are ignored, and the subscription is
        // disposed through bag.
        activity.book
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding?.book = it
                    binding?.executePendingBindings()
                }, {})
                .disposeBy(bag)
    }
}
