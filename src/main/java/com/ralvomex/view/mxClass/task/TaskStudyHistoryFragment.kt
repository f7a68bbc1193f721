/*
 * Lists the study history of one class task. onCreate reads the class and task ids from the
 * arguments that get() wrote and creates the adapter, and onCreateView attaches that adapter to
 * the inflated list. onStart calls load, which fetches the history and hands a copy to the adapter
 * on the main thread. Row actions call back into openClassMember and openStudyResult, which
 * forward to the host only when it is a BrowserActivity.
 */
package com.ralvomex.view.mxClass.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.study.StudyState
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ralvomex.models.organization.UserAndMember

/**
 * Fragment showing the study history of a class task
 */
class TaskStudyHistoryFragment : MxFragment() {

    var binding: FragmentRefreshRecyclerViewBinding? = null
    /**
     * Created in onCreate rather than onCreateView so it outlives view recreation. It is nulled in
     * onDestroy, after which late load results fall through the safe calls.
     */
    var adapter: TaskHistoryAdapter? = null
    internal var classId: Long = MxClass.INVALID_ID
    internal var taskId: Long = ClassTask.INVALID_ID

    /**
     * Runs on every onStart, so the history is fetched again each time the fragment becomes
     * visible. Each result replaces the adapter's states with a fresh ArrayList copy, and
     * notifyDataSetChanged redraws every row because no per-item diff is computed.
     */
    private fun load() {
        // Load study history
        scm().getStudyHistoryForTask(classId, taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Update adapter
                    adapter?.studyStates = ArrayList(it)
                    adapter?.notifyDataSetChanged()
                }, {
                    // On failure the error and a fixed message go to showToast, and the list keeps
                    // whatever it showed before.
                    showToast(it, getString(R.string.couldnt_get_study_history))
                })
                .disposeBy(bag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments and a missing key both fall back to INVALID_ID, which is still passed
        // to the history request.
        classId = arguments?.getLong(CLASS_ID_KEY, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        taskId = arguments?.getLong(TASK_ID_KEY, ClassTask.INVALID_ID) ?: ClassTask.INVALID_ID

        adapter = TaskHistoryAdapter(this@TaskStudyHistoryFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Create binding
        binding = DataBindingUtil.inflate<FragmentRefreshRecyclerViewBinding>(inflater, R.layout.fragment_refresh_recycler_view, container, false)

        // Init
        binding?.run {
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(context)
            (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Change animations are turned off just above so full-list refreshes do not cross-fade
            // rows, and pull-to-refresh is disabled here, so new data arrives only through
            // onStart.
            refresh?.isEnabled = false
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        load()
    }

    // -----------------------------------------------------------------------
    // Actions

    fun openClassMember(user: UserAndMember) {
        (activity as? BrowserActivity)?.openClassMember(classId, user.user()?.id, user.member()?.id)
    }

    fun openStudyResult(studyState: StudyState, user: UserAndMember) {
        (activity as? BrowserActivity)?.openStudyResultView(studyState, user)
    }

    companion object {
        // -----------------------------------------------------------------------
        // Fragment Initialization

        val CLASS_ID_KEY = "class_id_key"
        val TASK_ID_KEY = "taskId_id_key"

        operator fun get(classId: Long, taskId: Long): TaskStudyHistoryFragment {
            val fragment = TaskStudyHistoryFragment()
            val args = Bundle()

            // Add args
            args.putLong(TaskFragment.Companion.CLASS_ID_KEY, classId)
            // The ids are written under TaskFragment's key constants while onCreate reads them
            // with this class's own keys, so both pairs must hold the same strings for the ids to
            // arrive.
            args.putLong(TaskFragment.Companion.TASK_ID_KEY, taskId)

            fragment.arguments = args
            return fragment
        }
    }
}
