/*
 * Shows a form that creates a new school or edits an existing one, choosing the mode from whether
 * a school id was passed in the arguments. In edit mode onStart fetches the school once and binds
 * it. The flag recording that fetch is kept in saved state, so typed changes survive recreation.
 * onDone copies the text fields into the shared schoolInfo and validates them. It then sends a
 * create or update request and, on success, leaves this screen and opens the resulting school.
 * Only the free school type can stay selected.
 */
package com.ralvomex.view.school

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentEditSchoolBinding
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.util.SchoolValidation
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.disposeBy
import icepick.Icepick
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class EditSchoolFragment : BrowserContent(), Pikkel by PikkelDelegate() {

    /**
     * Create mode is derived, not stored: any fragment built without an id argument keeps
     * INVALID_ID and so creates.
     */
    private val isForCreate: Boolean
        get() {
            return schoolId == School.INVALID_ID
        }

    var schoolId: Long = School.INVALID_ID
    var schoolInfo: SchoolInfo by state(SchoolInfo())

    /**
     * Set once the school has been fetched, and saved with the state, so a later start keeps the
     * copy being edited.
     */
    private var schoolLoaded: Boolean by state(false)

    var binding: FragmentEditSchoolBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)
        // When get() was called with null no key exists, so getLong falls back to INVALID_ID and
        // the fragment runs in create mode.
        schoolId = arguments?.getLong(ARG_SCHOOL_ID, School.INVALID_ID) ?: School.INVALID_ID
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Icepick.restoreInstanceState(this, savedInstanceState)

        val binding = DataBindingUtil.inflate<FragmentEditSchoolBinding>(inflater, R.layout.fragment_edit_school, container, false)

        this.binding = binding
        // The layout is bound to the same school object that onDone later fills from the text
        // fields, so both share one instance.
        binding?.school = schoolInfo.school
        binding?.setChooseType(isForCreate)

        binding?.buttonDone?.setOnClickListener { onDone(it) }
        binding?.schoolTypeHelp?.setOnClickListener { showSchoolTypeHelp(it) }
        binding?.toggle?.setOnCheckedChangeListener { group, checkedId -> onCheckChanged(group, checkedId) }

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // The window resizes for the keyboard only while this form is visible; onStop restores pan
        // mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        if (isForCreate) browser?.setTitle(R.string.create_school) else browser?.setTitle(R.string.edit_school)

        // The spinner is cleared in doAfterTerminate on either outcome; a failed fetch shows a
        // toast and leaves the screen.
        if (!isForCreate && !schoolLoaded) {

            (activity as? Load)?.setLoading(true)

            // This runs until a fetch succeeds, so state restored in onCreate after that is kept.
            scm().getSchool(schoolId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        (activity as? Load)?.setLoading(false)
                    }
                    .subscribe(Consumer {
                        schoolInfo = it
                        schoolLoaded = true
                        // The binding is refreshed because the fetched SchoolInfo replaces the
                        // empty one bound in onCreateView.
                        binding?.school = schoolInfo.school
                        binding?.setChooseType(isForCreate)
                    }, Consumer {
                        showToast(it, getString(R.string.couldnt_get_the_school))
                        browser?.onBackPressed()
                    })
                    .disposeBy(bag)
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    fun onDone(view: View) {
        // Text is read from the views at submit time, with a missing view or text becoming an
        // empty string.
        schoolInfo.school.name = binding?.title?.text?.toString() ?: ""
        schoolInfo.school.description = binding?.description?.text?.toString() ?: ""

        val nameError = SchoolValidation.name(schoolInfo.school.name)
        var hasError = nameError != null

        binding?.titleLayout?.error = nameError

        // Both validators run even when the name already failed, so the user sees every error at
        // once; the name error goes on its layout, the description error on the field.
        val descriptionError = SchoolValidation.description(schoolInfo.school.description)
        hasError = hasError || descriptionError != null
        binding?.description?.error = descriptionError

        // No request is sent and no spinner is shown while any field is invalid.
        if (hasError) return

        val load = activity as? Load
        load?.setLoading(true)

        if (isForCreate) {
            scm().createSchool(schoolInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        (activity as? Load)?.setLoading(false)
                    }
                    .subscribe(Consumer { school ->
                        browser?.let {
                            // The editor is popped first so that back navigation from the opened
                            // school skips this form.
                            it.onBackPressed()
                            it.openSchool(school.id)
                        }
                    }, Consumer {
                        showToast(it, getString(R.string.couldnt_create_a_school))
                    })
                    .disposeBy(bag)

        } else {
            scm().updateSchool(schoolInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        (activity as? Load)?.setLoading(false)
                    }
                    .subscribe(Consumer { school ->
                        browser?.let {
                            it.onBackPressed()
                            it.openSchool(school.id)
                        }
                    }, Consumer {
                        showToast(it, getString(R.string.couldnt_update_the_school))
                    })
                    .disposeBy(bag)
        }
    }

    fun onCheckChanged(group: RadioGroup, checkedId: Int) {
        // Picking any other option shows the premium-plan message and re-checks free, and that
        // re-check calls back here with toggle_free and returns early.
        if (checkedId == R.id.toggle_free) return

        showMessage(getString(R.string.contact_premium_plan))
        binding?.toggle?.check(R.id.toggle_free)
    }

    fun showSchoolTypeHelp(view: View) {
        showMessage(getString(R.string.contact_premium_plan))
    }

    companion object {

        var ARG_SCHOOL_ID = "arg_school_id"
            private set

        /**
         * Passing null puts no id in the arguments, which selects create mode; any id selects edit
         * mode.
         */
        fun get(schoolId: Long? = null): BrowserContent {
            val fragment = EditSchoolFragment()

            val args = Bundle()
            if (schoolId != null) args.putLong(ARG_SCHOOL_ID, schoolId)
            fragment.arguments = args

            return fragment
        }
    }
}
