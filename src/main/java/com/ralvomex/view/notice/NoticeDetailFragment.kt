package com.ralvomex.view.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvomex.databinding.FragmentNoticeDetailBinding
import com.ralvomex.models.notice.Notice
import com.ralvomex.view.browser.BrowserContent

class NoticeDetailFragment : BrowserContent() {

    companion object {
        const val ARG_NOTICE = "notice"
        /**
         * The notice is passed as a Serializable argument, so the fragment can be rebuilt from its
         * arguments alone.
         */
        fun get(notice: Notice): BrowserContent {
            return NoticeDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_NOTICE, notice)
                }
            }
        }
    }

    private var binding: FragmentNoticeDetailBinding? = null
    private var notice: Notice? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no notice there is nothing to show, so the fragment asks the browser to go back and
        // creates no view.
        val notice = notice ?: run {
            browser?.onBackPressed()
            return null
        }
        browser?.setTitle(notice.title)
        val binding = FragmentNoticeDetailBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        binding?.notice = notice

        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when arguments are missing or were not set by get().
        notice = arguments?.getSerializable(ARG_NOTICE) as Notice?
    }

    override fun onDestroy() {
        super.onDestroy()
        notice = null
    }
}
