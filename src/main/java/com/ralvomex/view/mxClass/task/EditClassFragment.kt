/*
 * Screen for creating a class under a school or editing an existing one, depending on which
 * argument the factory put in its Bundle. onCreate seeds the ids from the arguments, and onStart
 * loads the school (create) or the whole class (edit) once, marking `initialized`. onDone copies
 * the text fields into classInfo, validates them, and then sends a create or update request.
 * classInfo and initialized are Pikkel state, so they survive recreation through the save/restore
 * calls.
 */
package com.ralvomex.view.mxClass.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentEditClassBinding
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.School
import com.ralvomex.util.ClassValidation
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class EditClassFragment : BrowserContent(), Pikkel by PikkelDelegate() {
    companion object {
        val ARG_CLASS_ID = "arg_class_id"
        val ARG_SCHOOL_ID = "arg_school"

        /**
         * Only the school id is stored, so the class id stays INVALID_ID and isForCreate is true;
         * for example, getForCreate(7) produces a create screen for school 7.
         */
        fun getForCreate(schoolId: Long): BrowserContent {
            val content = EditClassFragment()

            content.arguments = Bundle()
            content.arguments?.putLong(ARG_SCHOOL_ID, schoolId)

            return content
        }

        /**
         * Only the class id is stored, so schoolId stays INVALID_ID until onStart replaces
         * classInfo with the fetched class.
         */
        public fun getForEdit(classId: Long): BrowserContent {
            val content = EditClassFragment()

            content.arguments = Bundle()
            content.arguments?.putLong(ARG_CLASS_ID, classId)

            return content
        }
    }

    /**
     * State-delegated fields are written by saveInstanceState and read back by
     * restoreInstanceState.
     */
    var classInfo by state(ClassInfo())
    var initialized by state(false)
    var binding: FragmentEditClassBinding? = null

    private val isForCreate: Boolean
        get() {
            return classInfo.clazz.id == MxClass.INVALID_ID
        }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // A missing key falls back to the INVALID_ID default, and a null arguments Bundle does
        // too.
        classInfo.clazz.id = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        classInfo.clazz.schoolId = arguments?.getLong(ARG_SCHOOL_ID, School.INVALID_ID) ?: School.INVALID_ID

        // Restoring runs after the argument seeding, so a saved classInfo overrides the ids just
        // set from the arguments.
        restoreInstanceState(savedState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_class, container, false)
        binding?.buttonDone?.setOnClickListener { onDone(it) }

        return binding?.root
    }

    fun onDone(v: View) {
        classInfo.clazz.name = binding?.title?.text?.toString() ?: ""
        classInfo.clazz.description = binding?.description?.text?.toString() ?: ""

        val titleError = ClassValidation.title(classInfo.clazz.name)
        binding?.titleLayout?.setError(titleError)
        val descriptionError = ClassValidation.description(classInfo.clazz.description)
        binding?.descriptionLayout?.setError(descriptionError)

        // Both validators run before this check, so both fields can show their errors at once; any
        // non-null result blocks the request.
        if (titleError != null || descriptionError != null) {
            return
        }

        (activity as? Load)?.setLoading(true)

        if (isForCreate) {
            scm().createClass(classInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Pops this screen first, then opens the newly created class by the id
                    // returned from createClass.
                    browser?.onBackPressed()
                    browser?.openClass(it.id)
                }, {
                    showError(
                        it,
                        getString(R.string.couldnt_create_a_class),
                        ""
                    )
                })
                .disposeBy(bag)
        } else {
            scm().updateClass(classInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    browser?.onBackPressed()
                }, {
                    showError(
                        it,
                        getString(R.string.couldnt_update_the_class),
                        ""
                    )
                })
                .disposeBy(bag)
        }

    }

    override fun onSaveInstanceState(savedState: Bundle) {
        super.onSaveInstanceState(savedState)
        saveInstanceState(savedState)
    }

    override fun onStart() {
        super.onStart()

        // Keeps the keyboard from covering the form by resizing the window while this screen is
        // started; onStop switches back to pan mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        if (isForCreate) {
            browser?.setTitle(getString(R.string.create_class))
        } else {
            browser?.setTitle(getString(R.string.edit_class))
        }

        // Skips reloading after a restart or restore, so state that was already loaded is not
        // fetched again.
        if (initialized) {
            return
        }

        if (isForCreate) {
            (activity as? Load)?.setLoading(true)

            scm().getSchool(classInfo.clazz.schoolId)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    (activity as? Load)?.setLoading(false)
                }
                .subscribe({
                    im().loadSchoolIcon(binding?.schoolIcon, it.school)
                    binding?.schoolName?.text = it.school.name

                    // Set only on success, so a failed load is retried on the next onStart.
                    initialized = true

                    classInfo.school = it.school

                    // The new class takes its visibility, kind and org id from its parent school.
                    classInfo.clazz.visibility = it.school.visibility
                    classInfo.clazz.kind = it.school.kind
                    classInfo.clazz.orgId = it.school.orgId
                }, {
                    showError(it, getString(R.string.couldnt_get_the_school), "")
                })
                .disposeBy(bag)
        } else {
            (activity as? Load)?.setLoading(true)

            scm().getClass(classInfo.clazz.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    (activity as? Load)?.setLoading(false)
                }
                .subscribe({
                    // Replaces the whole ClassInfo, so its ids and school come from the fetched
                    // class, not from the arguments.
                    classInfo = it

                    im().loadSchoolIcon(binding?.schoolIcon, it.school)
                    binding?.schoolName?.text = it.school.name

                    // Hands the fetched class to the data-bound layout, which fills the form with
                    // its current values.
                    binding?.clazz = it.clazz

                    initialized = true
                }, {
                    showError(it, getString(R.string.couldnt_get_the_class), "")
                })
                .disposeBy(bag)
        }
    }

    override fun onStop() {
        super.onStop()

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
