/*
 * Shows a school's settings, lets the user edit them through switches and a passcode field, and
 * sends the edited settings back. onCreate restores saved state and reads the school id from the
 * arguments. onCreateView inflates the binding and wires the switches, passcode watcher and save
 * button. onStart triggers load, which fetches the school once and fills schoolConfig.
 * schoolConfig is the working copy that every input edits and that done sends.
 */
package com.ralvomex.view.school

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentSchoolConfigBinding
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolConfig
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class SchoolConfigFragment : BrowserContent(), Pikkel by PikkelDelegate() {

    var schoolId = School.INVALID_ID
    var school: SchoolInfo? = null
    /**
     * Saved and restored through the state delegate. load fills it only when it is null, so edits
     * restored after recreation are not overwritten by fresh server data.
     */
    var schoolConfig: SchoolConfig? by state(null)

    var binding: FragmentSchoolConfigBinding? = null

    /**
     * One listener serves every switch. It maps the switch id to the matching config flag, so a
     * new switch needs both a branch here and a registration in onCreateView.
     */
    private val listener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            when (buttonView?.id) {
                R.id.switch_allow_join_all -> schoolConfig?.allowJoinAll = isChecked
                R.id.switch_allow_join_request -> schoolConfig?.allowJoinRequest = isChecked
                R.id.switch_allowJoinPasscode -> schoolConfig?.allowJoinPasscode = isChecked
                R.id.switch_enable_school_threads -> schoolConfig?.enableSchoolThreads = isChecked
                R.id.switch_enable_class_threads -> schoolConfig?.enableClassThreads = isChecked
                R.id.switch_allow_enable_class_threads -> schoolConfig?.allowEnableClassThreads = isChecked
                R.id.switch_enable_class_admin_threads -> schoolConfig?.enableClassAdminThreads = isChecked
                R.id.switch_allow_enable_class_admin_threads -> schoolConfig?.allowEnableClassAdminThreads = isChecked
                R.id.switch_allow_leave_school -> schoolConfig?.allowLeaveSchool = isChecked
                R.id.switch_allow_leave_class -> schoolConfig?.allowLeaveClass = isChecked
                R.id.switch_allow_allow_leave_clas -> schoolConfig?.allowAllowLeaveClass = isChecked
            }

            // Reassigning the binding refreshes the views bound to the config. This runs even when
            // schoolConfig is null, in which case no flag changed.
            binding?.schoolConfig = schoolConfig
        }
    }

    private fun done() {
        val config = schoolConfig
        if (config == null) {
            showToast("Error")
            browser?.onBackPressed()
            return
        }

        // The passcode error blocks saving only when joining by passcode is on. With passcode
        // joining off, a short passcode is ignored and replaced by an empty string before sending.
        val passcodeError = binding?.passcode?.error
        if (passcodeError != null && config.allowJoinPasscode) {
            binding?.passcode?.requestFocus()
            return
        }
        if (!config.allowJoinPasscode) {
            config.passcode = ""
        }

        // The loading indicator is cleared in doFinally, so it goes off on both success and
        // failure. Only success navigates back.
        browser?.setLoading(true)
        val disposable = scm().updateSchoolConfig(schoolId, config)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { browser?.setLoading(false) }
                .subscribe({
                    browser?.onBackPressed()
                }, {
                    showToast(it, getString(R.string.couldnt_update_the_settings))
                })
        // Ties the request's lifetime to the fragment's bag instead of leaving it unowned.
        disposable disposeBy bag
    }

    private fun load() {
        // Skips the call once a school is bound. The atomic getAndSet lets only one request run at
        // a time, and doFinally resets the flag so a failed load can be retried on the next
        // onStart.
        if (binding?.school != null) return
        if (loading.getAndSet(true)) return

        browser?.setLoading(true)
        val disposable = scm().getSchool(schoolId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    browser?.setLoading(false)
                    loading.set(false)
                }
                .subscribe({
                    browser?.setTitle(it.school.name)

                    if (schoolConfig == null) {
                        // Edits act on a copy rather than on the fetched object. If the response
                        // has no config, schoolConfig stays null and done will report an error.
                        schoolConfig = it.config?.copy()
                    }

                    school = it
                    binding?.school = school
                    binding?.schoolConfig = schoolConfig
                }, {
                    showToast(it, getString(R.string.couldnt_get_the_school))
                })
        disposable disposeBy bag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restoreInstanceState(savedInstanceState)
        // A missing argument falls back to INVALID_ID, which onCreateView treats as a reason to
        // leave.
        schoolId = arguments?.getLong(ARG_SCHOOL_ID, School.INVALID_ID) ?: School.INVALID_ID
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no valid id there is nothing to load, so the fragment navigates back and supplies
        // no view.
        if (schoolId == School.INVALID_ID) {
            browser?.onBackPressed()
            return null
        }

        // Uses the cached school name if one exists, otherwise an empty title until load sets the
        // real name.
        browser?.setTitle(school?.school?.name ?: "")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_school_config, container, false)
        binding?.school = school
        binding?.schoolConfig = schoolConfig

        binding?.switchAllowJoinAll?.setOnCheckedChangeListener(listener)
        binding?.switchAllowJoinRequest?.setOnCheckedChangeListener(listener)
        binding?.switchAllowJoinPasscode?.setOnCheckedChangeListener(listener)
        binding?.switchEnableSchoolThreads?.setOnCheckedChangeListener(listener)
        binding?.switchEnableClassThreads?.setOnCheckedChangeListener(listener)
        binding?.switchAllowEnableClassThreads?.setOnCheckedChangeListener(listener)
        binding?.switchEnableClassAdminThreads?.setOnCheckedChangeListener(listener)
        binding?.switchAllowEnableClassAdminThreads?.setOnCheckedChangeListener(listener)
        binding?.switchAllowLeaveSchool?.setOnCheckedChangeListener(listener)
        binding?.switchAllowLeaveClass?.setOnCheckedChangeListener(listener)
        binding?.switchAllowAllowLeaveClas?.setOnCheckedChangeListener(listener)

        binding?.passcode?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                schoolConfig?.apply {
                    passcode = s?.toString() ?: ""
                }

                // For example, empty or "a" gives length 0 or 1 and sets the min-length error,
                // while "ab" clears it. When schoolConfig is null, the length counts as 0, so the
                // error shows.
                val length = schoolConfig?.passcode?.length ?: 0
                if (length < 2) {
                    binding?.passcode?.error = getString(R.string.validate_min_length, 2)
                } else {
                    binding?.passcode?.error = null
                }
            }
        })

        binding?.fab?.setOnClickListener { done() }

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Copies the field's current text into the config just before state is saved, so the
        // restored config matches what was on screen. If the field has no text, the stored
        // passcode is left unchanged.
        val passcode = binding?.passcode?.text?.toString()
        schoolConfig?.apply {
            if (passcode != null) {
                this.passcode = passcode
            }
        }
        saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, and load returns early once the school is bound.
        load()
    }

    companion object {
        val ARG_SCHOOL_ID = "arg_school_id"

        /**
         * Packs the id into the arguments, where onCreate reads it back, including after the
         * system recreates the fragment.
         */
        fun get(schoolId: Long): BrowserContent {
            val fragment = SchoolConfigFragment()
            val args = Bundle()
            args.putLong(ARG_SCHOOL_ID, schoolId)
            fragment.arguments = args
            return fragment
        }
    }
}
