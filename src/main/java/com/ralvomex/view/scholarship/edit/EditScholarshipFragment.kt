/*
 * Shows an edit form for an existing scholarship inside a browser container. onCreate reads the
 * scholarship id from the fragment arguments. On each start, onStart either backs out when the id
 * is invalid or reloads the scholarship through sm(), and setup binds the result into the layout.
 * The edit button runs done(), which validates the title and description, copies them into the
 * loaded scholarship, sends the update and navigates back on success. Every subscription is handed
 * to bag for disposal, and the loading flag keeps fetches from overlapping.
 */
package com.ralvomex.view.scholarship.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentEditScholarshipBinding
import com.ralvomex.models.scholarship.Scholarship
import com.ralvomex.models.scholarship.ScholarshipInfo
import com.ralvomex.util.ScholarshipValidation
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class EditScholarshipFragment : BrowserContent() {

    var binding: FragmentEditScholarshipBinding? = null
    var scholarshipInfo: ScholarshipInfo? = null
    var scholarshipId = Scholarship.INVALID_ID

    private fun done() {
        // Does nothing until a scholarship has been loaded.
        val scholarship = scholarshipInfo?.scholarship ?: return

        // Both fields are validated before returning, so the title and description errors can
        // appear together.
        val errorTitle = ScholarshipValidation.title(binding?.title?.text?.toString())
        if (errorTitle != null) binding?.title?.setError(errorTitle)

        val errorDescription = ScholarshipValidation.description(binding?.description?.text?.toString())
        if (errorDescription != null) binding?.description?.setError(errorDescription)

        if (errorTitle != null || errorDescription != null) return

        scholarship.title = binding?.title?.text?.toString()
        scholarship.description = binding?.description?.text?.toString()

        browser?.setLoading(true)
        // scholarshipInfo was non-null when done began, and its scholarship has just been given
        // the edited fields.
        sm().updateScholarship(scholarshipInfo!!)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { browser?.setLoading(false) }
                .subscribe(
                        { browser?.onBackPressed() },
                        { showError(it, "Error", "Couldn't update scholarship info.") }
                ).disposeBy(bag)
    }

    private fun load() {
        // getAndSet returns the previous value, so a second call made while a fetch is running
        // returns at once. doFinally clears the flag after either success or error.
        if (loading.getAndSet(true)) return

        sm().getScholarship(scholarshipId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.set(false) }
                .subscribe(
                        {
                            scholarshipInfo = it
                            browser?.title = scholarshipInfo?.scholarship?.title ?: "Edit"
                            setup()
                        },
                        { showError(it, "Error", "offline") }
                ).disposeBy(bag)
    }

    private fun setup() {
        binding?.scholarship = scholarshipInfo?.scholarship
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to INVALID_ID, which makes onStart back out.
        scholarshipId = arguments?.getLong(SCHOLARSHIP_ID, Scholarship.INVALID_ID) ?: Scholarship.INVALID_ID
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_scholarship, container, false)
        binding?.buttonEdit?.setOnClickListener { done() }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        when {
            scholarshipId == Scholarship.INVALID_ID -> browser?.onBackPressed()
            else -> {
                // Before the first load finishes, the title reads "Edit". Each start triggers a
                // fresh load.
                browser?.title = scholarshipInfo?.scholarship?.title ?: "Edit"
                load()
            }
        }
    }

    companion object {

        var SCHOLARSHIP_ID = "scholarshipId"

        /**
         * The id goes into the arguments Bundle so the fragment can read it again after
         * recreation.
         */
        fun get(scholarshipId: Long): BrowserContent {
            val fragment = EditScholarshipFragment()
            val args = Bundle()
            args.putLong(SCHOLARSHIP_ID, scholarshipId)
            fragment.arguments = args
            return fragment
        }

    }

}
