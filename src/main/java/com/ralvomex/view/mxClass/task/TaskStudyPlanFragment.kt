/*
 * Shows the days of a class task's study plan. load, started on each onStart, chains three
 * requests: the task, then the plan days for its planId, then the book for its bookId, storing
 * each result in a field before moving on. Only after the book arrives does it switch to the main
 * thread and redraw. The adapter reads taskInfo and studyPlanDays directly from this fragment, and
 * get() builds the instance with both ids in its arguments.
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
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.plan.StudyPlanDayInfo
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Fragment showing the study plan of a class task
 */
class TaskStudyPlanFragment : MxFragment() {

    var binding: FragmentRefreshRecyclerViewBinding? = null
        private set
    var adapter: TaskStudyPlanAdapter? = null
    internal var classId: Long = MxClass.Companion.INVALID_ID
    internal var taskId: Long = ClassTask.Companion.INVALID_ID
    /**
     * This field is assigned inside the load chain before observeOn, so it is written on the
     * thread where the request emits and read by the adapter on the main thread.
     */
    internal var taskInfo: ClassTaskInfo? = null
    internal var studyPlanDays: List<StudyPlanDayInfo> = emptyList()
    var book: BookWithContents? = null

    /**
     * Each getTask emission starts a new plan-days request, and each plan-days emission starts a
     * new book request. If any step fails, or the book request emits nothing, the list is not
     * redrawn, and errors are dropped without notice.
     */
    private fun load() {
        // Load task info
        scm().getTask(classId, taskId)
                // Save result
                .doOnNext { taskInfo = it }
                // Switch to study plan
                .flatMap {
                    // A task without a planId requests INVALID_ID, and in the same way a missing
                    // bookId requests Book.INVALID_ID below.
                    spm()
                            // Load study plan days
                            .getStudyPlanDays(taskInfo?.task?.planId ?: StudyPlan.Companion.INVALID_ID)
                }
                // Save result
                .doOnNext { studyPlanDays = it }
                // Switch to books
                .flatMap { bm().getBook(taskInfo?.task?.bookId ?: Book.INVALID_ID) }
                // Save book
                .doOnNext { book = it }
                // Main thread
                .observeOn(AndroidSchedulers.mainThread())
                // Change UI
                .subscribe({ adapter?.notifyDataSetChanged() },
                        {
                            // Error
                        })
                .disposeBy(bag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Absent arguments fall back to INVALID_ID.
        classId = arguments?.getLong(CLASS_ID_KEY, MxClass.Companion.INVALID_ID) ?: MxClass.Companion.INVALID_ID
        taskId = arguments?.getLong(TASK_ID_KEY, ClassTask.Companion.INVALID_ID) ?: ClassTask.Companion.INVALID_ID

        adapter = TaskStudyPlanAdapter(this@TaskStudyPlanFragment)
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
            // Change animations and pull-to-refresh are both off, so new data comes only from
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

    /**
     * The adapter position is passed as the day index, and nothing happens unless the host
     * activity is a BrowserActivity.
     */
    fun openStudyPlanForDay(studyPlanId: Long, position: Int) {
        (activity as? BrowserActivity)?.openStudyPlanLogForDay(studyPlanId, position, false)
    }

    companion object {
        // -----------------------------------------------------------------------
        // Fragment Initialization

        val CLASS_ID_KEY = "class_id_key"
        val TASK_ID_KEY = "taskId_id_key"

        operator fun get(classId: Long, taskId: Long): TaskStudyPlanFragment {
            val fragment = TaskStudyPlanFragment()
            val args = Bundle()

            // Add args
            args.putLong(CLASS_ID_KEY, classId)
            args.putLong(TASK_ID_KEY, taskId)

            fragment.arguments = args
            return fragment
        }
    }
}
