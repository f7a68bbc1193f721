/*
 * Shows a list of class guest members next to the study plan days of one task. On start, load
 * fetches the task and then its plan days, and stores both before it refreshes the infinite
 * adapter. Member rows arrive in pages through loadMore, which the infinite adapter's prefetch
 * calls. The class and task ids come from the arguments set by get, and onCreate must read them
 * before any loading.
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
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.plan.StudyPlanDayInfo
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.school.ClassUserInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.UserType
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class TaskStudyPlanProgressFragment : MxFragment() {

    /**
     * Holds every guest member fetched so far. Its size is also passed to the next member request.
     */
    var members = ArrayList<ClassUserInfo>()

    /**
     * Holds only the fetched members whose user is non-null, appended in the same order as
     * members.
     */
    var activeMembers = ArrayList<ClassUserInfo>()

    internal var studyPlanDays: List<StudyPlanDayInfo> = emptyList()

    private var binding: FragmentRefreshRecyclerViewBinding? = null

    private var infAdapter: TaskStudyPlanProgressInfiniteAdapter? = null

    private var adapter: TaskStudyPlanProgressAdapter? = null

    internal var classId: Long = MxClass.INVALID_ID

    internal var taskId: Long = ClassTask.INVALID_ID

    internal var taskInfo: ClassTaskInfo? = null

    internal var planDay: StudyPlanDayInfo? = null

    private fun load() {
        // This runs again on every onStart. The plan id falls back to StudyPlan.INVALID_ID when
        // the task or its planId is null, and errors from either request go to the one error
        // handler.
        scm().getTask(classId, taskId)
            .doOnNext { taskInfo = it }
            .flatMap { spm().getStudyPlanDays(taskInfo?.task?.planId ?: StudyPlan.INVALID_ID) }
            .doOnNext { studyPlanDays = it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ infAdapter?.notifyDataSetChanged() }, { showError(it, getString(R.string.couldnt_get_the_task), "") })
            .disposeBy(bag)
    }

    fun loadMore() {
        // getAndSet returns the previous flag, so a call made while a request is still in flight
        // returns at once.
        if (loading.getAndSet(true))
            return
        // Because members.size grows after each non-empty result, repeated calls pass increasing
        // values.
        scm().getClassMembers(classId, UserType.GUEST, members.size, 30, "", 1)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { binding?.refresh?.isRefreshing = false; loading.set(false) }
            .subscribe({
                // An empty result clears hasLoading on the infinite adapter and leaves both lists
                // unchanged.
                if (it.isEmpty()) {
                    infAdapter?.hasLoading = false
                } else {
                    members.addAll(it)
                    activeMembers.addAll(it.filter { it.user != null })
                    infAdapter?.notifyDataAddedToTail()
                }
            }, { showError(it, getString(R.string.couldnt_get_class_members), "") }).disposeBy(bag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            classId = getLong(CLASS_ID_KEY, MxClass.INVALID_ID)
            taskId = getLong(TASK_ID_KEY, ClassTask.INVALID_ID)
        }
        adapter = TaskStudyPlanProgressAdapter(this)
        // The infinite adapter wraps the plain one, so the plain one must exist first. The !!
        // holds because adapter was assigned on the previous line.
        infAdapter = TaskStudyPlanProgressInfiniteAdapter(adapter!!, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        binding?.apply {

            recyclerView.apply {
                adapter = infAdapter
                layoutManager = LinearLayoutManager(this@TaskStudyPlanProgressFragment.context)
            }
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
                // Turning off change animations means rows updated by notifyDataSetChanged are not
                // cross-faded.
                supportsChangeAnimations = false
            }

            // Swipe-to-refresh is disabled. The refresh spinner is only reset by loadMore.
            refresh.isEnabled = false
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // From here on, the ?. calls in load and loadMore reach no adapter.
        infAdapter = null
        adapter = null
    }

    override fun onStart() {
        super.onStart()

        load()
    }

    fun openProgressDetails(userId: Long, memberId: Long?) {
        // Does nothing when the hosting activity is not a BrowserActivity.
        val browsActivity = (activity as? BrowserActivity)
        browsActivity?.openTaskStudyPlanLog(classId, taskId, userId, memberId)
    }

    companion object {

        fun get(classId: Long, taskId: Long): TaskStudyPlanProgressFragment {
            // The ids go into arguments so that onCreate can read them back under the same keys.
            return TaskStudyPlanProgressFragment().apply {
                arguments = Bundle().apply {
                    putLong(CLASS_ID_KEY, classId)
                    putLong(TASK_ID_KEY, taskId)
                }
            }
        }

        val CLASS_ID_KEY = "class_id_key"
        val TASK_ID_KEY = "taskId_id_key"
    }

}
