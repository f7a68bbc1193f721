/*
 * Shows one form that either creates a thread under a school or class target or edits an existing
 * thread, depending on whether a thread id came in the arguments. onCreate restores saved state
 * and then writes the argument ids into threadInfo. onStart picks the load path: create mode
 * fetches the target only, while edit mode fetches the thread first and then its target. Both
 * paths end in updateCheckbox, which syncs the target label and visibility toggle. onDone copies
 * the form into threadInfo, validates the title and sends either a create or an update request.
 */
package com.ralvomex.view.thread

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
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.models.school.Thread
import com.ralvomex.models.school.ThreadInfo
import com.ralvomex.models.school.ThreadVisibility
import com.ralvomex.databinding.FragmentEditThreadBinding
import com.ralvomex.util.ThreadValidation
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class EditThreadFragment :
    BrowserContent(),
    Pikkel by PikkelDelegate()
{
    // ***** State

    var binding: FragmentEditThreadBinding? = null

    /**
     * Not kept in saved state, so these are null again after the fragment is recreated; loadThread
     * uses both being null to mean the target has not loaded yet.
     */
    var schoolInfo: SchoolInfo? = null
    var classInfo: ClassInfo? = null
    /**
     * threadInfo and isPremium use Pikkel state delegates, so saveInstanceState writes them and
     * restoreInstanceState in onCreate reads them back.
     */
    var threadInfo: ThreadInfo by state(ThreadInfo())
    var isPremium by state(false)

    /**
     * Create requests live until onDestroy, not the next onStop, so their results never reach a
     * fragment that is gone.
     */
    private val createBag = DisposeBag()

    // ***** Arguments

    private fun isForCreate() = (threadInfo.thread.id == Thread.INVALID_ID)

    // ***** Life cycles

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the argument reads below, or the restored threadInfo would replace the
        // ids taken from the arguments.
        restoreInstanceState(savedInstanceState)

        // extras
        val arguments = arguments
        // Runs on every onCreate, so these argument values override the restored ones. For a
        // fragment built by getForEdit, targetId and targetType go back to -1 here, and the next
        // start fetches the thread again.
        threadInfo.thread.id = arguments?.getLong(ARG_THREAD_ID, Thread.INVALID_ID) ?: Thread.INVALID_ID
        threadInfo.thread.targetId = arguments?.getLong(ARG_TARGET_ID, -1) ?: -1
        threadInfo.thread.targetType = arguments?.getInt(ARG_TARGET_TYPE, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil
            .inflate<FragmentEditThreadBinding>(
                inflater,
                R.layout.fragment_edit_thread,
                container,
                false
            )

        // The listener is set before the initial check, so the visibility detail text is filled
        // when that check changes the selection.
        binding?.apply {
                // buttons
                this.buttonDone
                    ?.setOnClickListener(::onDone)

                this.toggle
                    ?.setOnCheckedChangeListener(::onCheckChanged)

                // Keeps a selection the view already has; -1 means none is checked, and then the
                // public option is used.
                this.toggle
                    ?.check(this.toggle?.checkedRadioButtonId?.takeIf { it != -1 } ?: R.id.toggle_public)

                // target: 7 = school, 8 = class
                when(threadInfo.thread.targetType) {
                    // In edit mode targetType is still -1 when the view is first built, so neither
                    // branch matches; updateCheckbox sets the label once the target loads.
                    7 -> {
                        this.targetType
                            ?.setText(R.string.school)
                    }

                    8 -> {
                        this.targetType
                            ?.setText(R.string.clazz)
                    }
                }
            }

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    /**
     * Resize mode lets the form shrink above the keyboard while visible; onStop puts back pan mode
     * for whatever is shown next.
     */
    override fun onStart() {
        super.onStart()

        // window
        activity
            ?.window
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // data
        if(isForCreate()) {
            // Create mode already knows targetId and targetType from the arguments, so only the
            // target needs fetching.
            loadTarget()

        } else {
            loadThread()
        }
    }

    override fun onStop() {
        super.onStop()

        // window
        activity
            ?.window
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onDestroy() {
        super.onDestroy()
        createBag.dispose()
    }

    // ***** Internals

    // data

    private fun loadTarget() {
        // Only 7 (school) and 8 (class) are handled; any other targetType loads nothing and leaves
        // the loading indicator unchanged.
        when(threadInfo.thread.targetType) {
            // school
            7 -> {
                (activity as? Load)
                    ?.setLoading(true)

                scm()
                    .getSchool(threadInfo.thread.targetId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        // Runs after success or error, so the toggle and label are synced even
                        // when the fetch fails, and the loading indicator turned on by loadThread
                        // is switched off here too.
                        updateCheckbox()

                        (activity as? Load)
                            ?.setLoading(false)
                    }
                    .subscribe({
                        schoolInfo = it

                        binding?.targetTitle?.text = it.school.name
                        im().loadSchoolIcon(binding?.icon, it.school)
                        // Stored in isPremium so updateCheckbox and saved state can read it.
                        isPremium = it.school.isPremium

                    }, {
                        showError(
                            it,
                            getString(R.string.couldnt_get_the_school),
                            ""
                        )
                    })
                    .disposeBy(bag)
            }

            // class
            8 -> {
                (activity as? Load)
                    ?.setLoading(true)

                scm()
                    .getClass(threadInfo.thread.targetId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        updateCheckbox()

                        (activity as? Load)
                            ?.setLoading(false)
                    }
                    .subscribe({
                        classInfo = it

                        binding?.targetTitle?.text = it.clazz.name
                        im().loadClassIcon(binding?.icon, it.clazz)
                        isPremium = it.clazz.isPremium

                    }, {
                        showError(
                            it,
                            getString(R.string.couldnt_get_the_class),
                            ""
                        )
                    })
                    .disposeBy(bag)
            }
        }
    }

    /**
     * Example: getForEdit(5) gives id 5 and targetId -1, so the thread is fetched. Its result
     * holds the real target, and loadTarget then fetches that school or class.
     */
    private fun loadThread() {
        // For an edit, the arguments set targetId to -1, so the first start always fetches. Once
        // targetId is positive, the thread is not fetched again; only a target not loaded yet,
        // e.g. because a stop cut its load short, is fetched again.
        if (threadInfo.thread.targetId > 0) {
            if (schoolInfo == null && classInfo == null) loadTarget()
            return
        }

        (activity as? Load)
            ?.setLoading(true)

        // Loading is turned on but not off here; loadTarget's doAfterTerminate turns it off after
        // the follow-up target fetch.
        thm()
            .getThread(threadInfo.thread.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Replaces the whole threadInfo with the server copy, so the target id and type
                // that loadTarget reads next come from the fetched thread.
                threadInfo = it
                binding?.setThread(threadInfo.thread)

                val clazz = it.clazz
                val school = it.school
                // Premium if either attached class or school is premium; a missing one counts as
                // not premium.
                val isPremium = (clazz?.isPremium == true) || (school?.isPremium == true)
                binding?.setIsPremium(isPremium)

                loadTarget()

            }, {
                showError(
                    it,
                    getString(R.string.couldnt_get_the_topic),
                    ""
                )
            })
            .disposeBy(bag)
    }

    /**
     * The request type follows targetType: 7 creates a school thread, 8 a class thread, and any
     * other value sends nothing but leaves loading on.
     */
    private fun create() {
        (activity as? Load)
            ?.setLoading(true)

        when (threadInfo.thread.targetType) {
            // school
            7 -> {
                scm()
                    .createSchoolThread(threadInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate({
                        (activity as? Load)
                            ?.setLoading(false)
                    })
                    .subscribe({ thread ->
                        browser?.let {
                            // Pops this form first so that the newly opened thread replaces it in
                            // the browser instead of opening on top of it.
                            it.onBackPressed()
                            it.openThread(thread.id)
                        }

                    }, {
                        showToast(
                            it,
                            getString(R.string.couldnt_create_a_topic)
                        )
                    })
                    .disposeBy(createBag)
            }

            // class
            8 -> {
                scm()
                    .createClassThread(threadInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate({
                        (activity as? Load)
                            ?.setLoading(false)
                    })
                    .subscribe({ thread ->
                        browser?.let {
                            it.onBackPressed()
                            it.openThread(thread.id)
                        }

                    }, {
                        showToast(
                            it,
                            getString(R.string.couldnt_create_a_topic)
                        )
                    })
                    .disposeBy(createBag)
            }
        }
    }

    /**
     * Sends only the thread, with the title and visibility just written by onDone, and goes back
     * on success.
     */
    private fun update() {
        (activity as? Load)
            ?.setLoading(true)

        thm()
            .updateThread(threadInfo.thread)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate({
                (activity as? Load)
                    ?.setLoading(false)
            })
            .subscribe({
                browser?.onBackPressed()

            }, {
                showToast(
                    it,
                    getString(R.string.couldnt_update_the_topic)
                )
            })
            .disposeBy(bag)
    }

    // ui

    private fun updateCheckbox() {
        when(threadInfo.thread.targetType) {
            // school
            7 -> {
                binding?.targetType
                    ?.setText(R.string.school)
            }

            // class
            8 -> {
                binding?.targetType
                    ?.setText(R.string.clazz)
            }
        }

        // A visibility that matches neither raw value leaves the toggle as it is.
        when(threadInfo.thread.visibility) {
            ThreadVisibility.PUBLIC.rawValue -> {
                binding?.toggle?.check(R.id.toggle_public)
                // Called directly because RadioGroup.check does not notify the listener when the
                // id is already checked, and the detail text would otherwise stay stale.
                onCheckChanged(binding?.toggle, R.id.toggle_public)
            }

            ThreadVisibility.PRIVATE.rawValue -> {
                binding?.toggle?.check(R.id.toggle_private)
                onCheckChanged(binding?.toggle, R.id.toggle_private)
            }
        }

        if (isPremium) {

        } else {

        }
    }

    // events

    fun onCheckChanged(group: RadioGroup?, checkedId: Int) {
        // The detail text depends on both the target kind and the selected option; any other
        // targetType leaves it unchanged.
        when(threadInfo.thread.targetType) {
            // school
            7 -> {
                when (checkedId) {
                    R.id.toggle_public -> {
                        binding?.visibilityDetail?.setText(R.string.school_thread_public)
                    }

                    R.id.toggle_private -> {
                        binding?.visibilityDetail?.setText(R.string.school_thread_private)
                    }
                }
            }

            // class
            8 -> {
                when(checkedId) {
                    R.id.toggle_public -> {
                        binding?.visibilityDetail?.setText(R.string.class_thread_public)
                    }

                    R.id.toggle_private -> {
                        binding?.visibilityDetail?.setText(R.string.class_thread_private)
                    }
                }
            }
        }
    }

    /**
     * Writes the form into threadInfo first, then validates, so invalid input still updates the
     * stored title and visibility.
     */
    private fun onDone(v: View) {
        // update
        threadInfo.thread.title = binding?.title?.text?.toString() ?: ""
        val titleError = ThreadValidation.title(threadInfo.thread.title)
        // A null error clears any message shown by an earlier attempt.
        binding?.titleLayout?.error = titleError

        when(binding?.toggle?.checkedRadioButtonId) {
            R.id.toggle_public -> {
                threadInfo.thread.visibility = ThreadVisibility.PUBLIC.rawValue
            }

            R.id.toggle_private -> {
                threadInfo.thread.visibility = ThreadVisibility.PRIVATE.rawValue
            }
        }

        // Stops here only after the title error is shown and the visibility is stored, so a later
        // tap sends the current selection.
        if (titleError != null) {
            return
        }

        // send
        if(isForCreate()) {
            create()

        } else {
            update()
        }
    }

    // ************************************************************************************************
    // ***** Companion objects

    companion object {
        val ARG_THREAD_ID = "arg_thread_id"
        val ARG_TARGET_ID = "arg_target_id"
        val ARG_TARGET_TYPE = "arg_target_type"

        /**
         * Only the thread id is set, so targetId and targetType read as -1 in onCreate, and
         * isForCreate is false when the id is valid.
         */
        fun getForEdit(threadId: Long): BrowserContent = EditThreadFragment()
            .apply {
                arguments = Bundle()
                    .also {
                        it.putLong(ARG_THREAD_ID, threadId)
                    }
            }

        /**
         * No thread id is set, so it defaults to Thread.INVALID_ID and isForCreate is true; for
         * example get(42, 8) loads class 42 and creates a class thread on done.
         */
        fun get(targetId: Long, targetType: Int): BrowserContent = EditThreadFragment()
            .apply {
                arguments = Bundle()
                    .also {
                        it.putLong(ARG_TARGET_ID, targetId)
                        it.putInt(ARG_TARGET_TYPE, targetType)
                    }
            }
    }
    // ***** Companion objects
    // ************************************************************************************************
}
