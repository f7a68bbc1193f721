/*
 * Shows a loading screen for one study question. It reads the question index from its arguments,
 * asks the hosting activity for that question's data on start, and, once the data arrives on the
 * main thread, asks a StudyActivity host to open the test. A missing index, missing data,
 * unhandled question type or failed load all end in the same error message.
 */
package com.ralvomex.view.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentLoadinngQuestionBinding
import com.ralvomex.models.study.Question
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class LoadingQuestionFragment : MxFragment() {

    companion object {

        /**
         * Packs the index into the arguments under QuestionFragment.QUESTION_INDEX, the key
         * onCreate reads back. A fragment built with the bare constructor sees -1 there and shows
         * the error.
         */
        fun get(questionIndex: Int): LoadingQuestionFragment {
            val fragment = LoadingQuestionFragment()
            val args = Bundle()
            args.putInt(QuestionFragment.QUESTION_INDEX, questionIndex)
            fragment.arguments = args
            return fragment
        }
    }

    var binding: FragmentLoadinngQuestionBinding? = null

    /**
     * Stays -1 until onCreate reads the arguments; any negative value means there is no usable
     * index.
     */
    private var questionIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle and a missing key both give -1, so both reach the error branch below.
        questionIndex = if (arguments != null) arguments!!.getInt(QuestionFragment.QUESTION_INDEX, -1) else -1
        if (questionIndex < 0) {
            showError(getString(R.string.couldnt_start_studying), "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loadinng_question, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Only an activity that implements QuestionProvider can supply data. Under any other host,
        // onStart returns without loading anything or showing an error.
        val questionProvider = activity as? QuestionFragment.QuestionProvider ?: return
        val questionData = questionProvider.getQuestionData(questionIndex)
        if (questionData == null) {
            showError(getString(R.string.couldnt_start_studying), "")
            return
        }
        // This runs on every onStart, so each restart subscribes again; the subscription is handed
        // to bag from MxFragment for disposal.
        questionData
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Opening the test needs a StudyActivity, not just a QuestionProvider. Under
                    // any other provider the handled types do nothing.
                    val studyActivity = questionProvider as? StudyActivity
                    when (it.question.questionTypeEnum) {
                        Question.Type.CHOICE ->{
                                studyActivity?.openTest(false);
                        }
                        Question.Type.SHUFFLE -> {
                            studyActivity?.openTest(false)
                        }
                        Question.Type.WRITING ->{
                            studyActivity?.openTest(false)
                        }
                        Question.Type.DICTATION -> {
                            studyActivity?.openTest(false)
                        }
                        Question.Type.SPEAKING -> {
                            studyActivity?.openTest(false)
                        }
                        else -> {
                            // A type outside the five handled ones cannot be opened here and falls
                            // back to the error message.
                            showError(getString(R.string.couldnt_start_studying), "")
                        }
                    }
                }, Consumer {
                    // A failed load passes the throwable to showError together with the same
                    // message.
                    showError(it, getString(R.string.couldnt_start_studying), "")
                })
                .disposeBy(bag)
    }
}
