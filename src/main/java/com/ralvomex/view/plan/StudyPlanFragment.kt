/*
 * Shows one study plan with its book, its class and its per-period progress, and lets the user
 * start, reschedule, cancel a reschedule or delete the plan. onCreate reads the ids packed by get,
 * onCreateView wires the binding and buttons, and onStart sets the refresh listener and calls
 * load. load fetches the plan, then the class task, then the book, storing each in the shared
 * fields plan, task and book before a main-thread subscriber pushes them into the binding and
 * adapter. The start, cancel and delete actions write through the managers and then either reload,
 * update the binding or leave the screen, and the options menu is rebuilt after every load so its
 * visibility rules see the current plan.
 */
package com.ralvomex.view.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvomex.R
import com.ralvomex.databinding.FragmentStudyPlanBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.plan.StudyPlanBookStatus
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.plan.StudyPlanProgress
import com.ralvomex.models.plan.StudyPlanStatus
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.SimpleDialogFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.LocalDate

class StudyPlanFragment : BrowserContent() {

    companion object {
        private val PLAN_ID = "planId"
        private val CLASS_ID = "classId"
        private val TASK_ID = "taskId"
        val DELETE_PLAN_CODE = 100

        /**
         * Puts the ids into the arguments Bundle so onCreate can read them back after the fragment
         * is recreated. The class and task ids default to invalid markers, which makes load and
         * startTaskPlan look the task up from the plan id instead.
         */
        fun get(planId: Long, classId: Long = MxClass.INVALID_ID, taskId: Long = ClassTask.INVALID_ID): BrowserContent {

            val f = StudyPlanFragment()
            val args = Bundle()
            args.putLong(PLAN_ID, planId)
            args.putLong(CLASS_ID, classId)
            args.putLong(TASK_ID, taskId)
            f.arguments = args
            return f
        }
    }

    /**
     * Filled by load's chain and read by the binding, the menu and the click listeners; they stay
     * null until the first load emits, so every reader must tolerate null.
     */
    internal var book: BookWithContents? = null
    internal var plan: StudyPlanInfo? = null
    internal var task: ClassTaskInfo? = null

    private var planId: Long = StudyPlan.INVALID_ID
    private var classId: Long = MxClass.INVALID_ID
    private var taskId: Long = ClassTask.INVALID_ID

    private var adapter: StudyProgressAdapter? = null
    private var binding: FragmentStudyPlanBinding? = null

    /**
     * Returns true only for a loaded, active plan. When checkBookEdited is true, the book must
     * also have been edited. A plan without a class needs the current user to own it, while a
     * class plan needs an admin right in that class. The layout button passes true and the menu
     * passes false, so the menu item can show even for an unedited book.
     */
    private fun showRescheduleButton(checkBookEdited: Boolean): Boolean {
        val plan = plan?.studyPlan ?: return false

        if (!plan.isActive()) {
            return false
        }

        if (checkBookEdited && !plan.bookEdited()) {
            return false
        }

        // The local plan is the StudyPlan, but the class lives on the StudyPlanInfo field, hence
        // this.plan.
        if (this.plan?.clazz == null) {
            return plan.userId == user.id
        }

        return this.plan?.getClassRole()?.hasAdminRight() ?: false
    }

    /**
     * The spinner is shown before the guard, so a forced call made while a load is running still
     * shows it, and the running load's doOnTerminate clears it. Any other overlapping call is
     * dropped by the loading flag.
     */
    private fun load(force: Boolean = false) {
        if (force) {
            browser?.setLoading(true)
        }

        if (loading.getAndSet(true)) {
            return
        }
        // The first flatMap emits -1 for a plan without a class, otherwise the task stream
        // (storing the task). The second ignores that value and emits 0 once the book is stored,
        // or at once when there is no book, so the subscriber fires a single time after all three
        // fields are set.
        val observable = spm().getStudyPlan(planId, force)
                .doOnNext { plan = it }
                .flatMap {
                    // The plan has no target class.
                    if (plan?.clazz == null) {
                        return@flatMap Observable.just<Int>(-1)
                    }

                    // Try to find the task.
                    val planClassId = plan?.clazz?.id ?: classId
                    val task = if (planClassId != MxClass.INVALID_ID && taskId != ClassTask.INVALID_ID) {
                        scm().getTask(planClassId, taskId)
                    } else {
                        scm().getTaskFromPlan(planId)
                    }
                    task.doOnNext { this.task = it }
                }
                .flatMap {
                    // The plan has no target book.
                    if (plan?.book == null) {
                        return@flatMap Observable.just(0)
                    }

                    bm().getBook(plan?.book?.id ?: Book.INVALID_ID)
                            .doOnNext { this@StudyPlanFragment.book = it }
                            .map { 0 }
                }
        // doOnTerminate runs on both success and error, so a failed load still clears the loading
        // flag, the pull-to-refresh indicator and the spinner, and rebuilds the menu.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    browser?.setLoading(false)
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                    activity?.invalidateOptionsMenu()
                }
                .subscribe({
                    im().loadBookIcon(binding?.bookIcon, book?.book)
                    binding?.book = book?.book
                    binding?.planInfo = plan
                    binding?.showReschedule = showRescheduleButton(true)

                    binding?.clazz = plan?.clazz
                    im().loadClassIcon(binding?.clazzIcon, plan?.clazz)

                    adapter?.notifyDataSetChanged()

                    // Scrolls only past period 2. For example, period 5 scrolls the list to
                    // position 5, while periods 0 to 2 leave it where it is.
                    val currentPeriodNumber = plan?.currentPeriodNumber ?: 0
                    if (currentPeriodNumber > 2) {
                        binding?.recyclerView?.smoothScrollToPosition(currentPeriodNumber)
                    }

                    // True when today is on or after the task's start date. With no task or no
                    // start date, start falls back to today, so the value is true.
                    val now = LocalDate.now()
                    val start = task?.task?.start ?: now
                    binding?.validStartDate = now.compareTo(start) >= 0
                }, {
                    showError(it, getString(R.string.couldnt_get_the_plan), "")
                })
                .disposeBy(bag)
    }

    /**
     * Does nothing until the plan is loaded or once it already has progress. Class plans are
     * routed to startTaskPlan. Otherwise progress starting today is saved, marked dirty, and a
     * forced reload follows so the new progress is shown.
     */
    private fun startPlan() {

        // The plan is already started.
        val plan = plan ?: return
        if (plan.progress != null) {
            return
        }

        // The plan has attached to a class. Start the task for the plan.
        if (plan.clazz != null) {
            startTaskPlan()
            return
        }

        // Start the plan without a class.
        val progress = StudyPlanProgress()
        progress.start = LocalDate.now()
        progress.userId = am().getCurrentUser().id
        progress.planId = plan.studyPlan.id
        progress.isDirty = true
        browser?.setLoading(true)
        spm().updateStudyPlanProgress(progress, true)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { browser?.setLoading(false) }
                .subscribe({ load(true) }) {
                    showError(it, getString(R.string.couldnt_get_the_plan), "")
                }
                .disposeBy(bag)
    }

    /**
     * Builds the same progress as startPlan, but moves its start to the task's start date when
     * that date exists. For example, a task starting after today makes the progress start on the
     * task's date. Unlike load, this lookup uses the classId argument, not the plan's class.
     */
    private fun startTaskPlan() {

        // The plan is already started.
        val plan = plan ?: return
        if (plan.progress != null) {
            return
        }

        // Start the plan, from the task's start date if it has one.
        val progress = StudyPlanProgress()
        progress.start = LocalDate.now()
        progress.userId = am().getCurrentUser().id
        progress.planId = plan.studyPlan.id
        progress.isDirty = true
        browser?.setLoading(true)
        val task = if (classId != MxClass.INVALID_ID && taskId != ClassTask.INVALID_ID) {
            scm().getTask(classId, taskId)
        } else {
            scm().getTaskFromPlan(plan.studyPlan.id)
        }
        task.flatMap {
            val start = it.task.start
            if (start != null) {
                progress.start = start
            }
            spm().updateStudyPlanProgress(progress, true)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { browser?.setLoading(false) }
                .subscribe({ load(true) }) {
                    showError(it, getString(R.string.couldnt_get_the_plan), "")
                }
                .disposeBy(bag)
    }

    /**
     * No-op until the plan has loaded.
     */
    private fun reschedule() {
        plan?.studyPlan?.let {
            browser?.openResucheduleStudyPlan(it.id)
        }
    }

    /**
     * The status is reset on the loaded plan object before saving, so the in-memory plan keeps
     * Normal even if the update fails. On success, only the button is hidden and no reload
     * happens.
     */
    private fun cancelReschedule() {
        val plan = plan?.studyPlan ?: return
        browser?.setLoading(true)
        plan.bookStatus = StudyPlanBookStatus.Normal.rawValue
        spm().updateStudyPlan(plan)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { browser?.setLoading(false) }
                .subscribe({
                    binding?.showReschedule = false
                }, {
                    showError(it, getString(R.string.couldnt_cancel_reschedule_the_plan), "")
                })
                .disposeBy(bag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Enables onCreateOptionsMenu, whose result depends on the loaded plan.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments Bundle yields the invalid ids.
        this.planId = arguments?.getLong(PLAN_ID, StudyPlan.INVALID_ID) ?: StudyPlan.INVALID_ID
        this.classId = arguments?.getLong(CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        this.taskId = arguments?.getLong(TASK_ID, ClassTask.INVALID_ID) ?: ClassTask.INVALID_ID
        adapter = StudyProgressAdapter(this)
    }

    /**
     * Delete is visible only to the logged-in owner, and only when the plan's status is not
     * ActiveTask. Archive is always hidden. Reschedule uses the check without the book-edited
     * condition.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.study_plan_menu, menu)

        val isOwner = plan?.studyPlan?.userId == user.id && isLoggedIn

        val deleteItem = menu.findItem(R.id.menu_delete)
        if (deleteItem != null) {
            deleteItem.isVisible = if (isOwner) {
                plan?.studyPlan?.status != StudyPlanStatus.ActiveTask.rawValue
            } else {
                false
            }
        }

        menu.findItem(R.id.menu_reschedule).isVisible = showRescheduleButton(false)
        menu.findItem(R.id.menu_archive)?.isVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The RecyclerView gets the adapter created in onCreate, a fixed size and a view cache of
        // 20 items.
        val binding = DataBindingUtil.inflate<FragmentStudyPlanBinding>(inflater, R.layout.fragment_study_plan, container, false)
        this.binding = binding

        // List.
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.scroller?.setRecyclerView(binding?.recyclerView)


        binding?.recyclerView?.setItemViewCacheSize(20)

        // Buttons.
        binding?.startTest?.setOnClickListener {
            // Ignored until the plan has loaded. The study screen receives the plan's book id and
            // plan id.
            val plan = plan?.studyPlan ?: return@setOnClickListener
            StudyActivity.startForPlan(context, plan.bookId, plan.id)
        }

        binding?.startPlan?.setOnClickListener { startPlan() }

        binding?.bookLayout?.setOnClickListener {
            plan?.book?.let {
                browser?.openBook(it.id)
            }
        }

        binding?.clazzLayout?.setOnClickListener {
            plan?.clazz?.let {
                browser?.openClass(it.id)
            }
        }

        binding?.buttonReschedule?.setOnClickListener {
            reschedule()
        }

        binding?.buttonCancel?.setOnClickListener {
            cancelReschedule()
        }

        return binding?.root
    }

    /**
     * The adapter is dropped with the fragment, and the next onCreate builds a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    /**
     * Only a POSITIVE answer to DELETE_PLAN_CODE deletes the plan given by the argument planId.
     * Success leaves the screen through the browser's back action.
     */
    override fun onDialogResult(requestCode: Int, result: DialogResultType) {
        if (requestCode == DELETE_PLAN_CODE) {
            if (result == DialogResultType.POSITIVE) {
                // Delete the plan.
                browser?.setLoading(true)
                spm().deleteStudyPlan(planId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate { browser?.setLoading(false) }
                        .subscribe({
                            browser?.onBackPressed()
                        }, {
                            showError(it, getString(R.string.couldnt_delete_the_plan), "")
                        }).disposeBy(bag)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Shows the same confirmation with DELETE_PLAN_CODE as menu_delete, so confirming it
            // deletes the plan too.
            R.id.menu_archive -> {
                val dialog = SimpleDialogFragment.get(this,
                        DELETE_PLAN_CODE,
                        getString(R.string.is_it_ok_to_delete_this_plan),
                        getString(R.string.deleted_plan_can_never_be_restored),
                        getString(R.string.cancel),
                        getString(R.string.delete))
                fragmentManager?.let { dialog.show(it, "delete") }
                return true
            }

            R.id.menu_reschedule -> {
                reschedule()
                return true
            }

            R.id.menu_delete -> {
                val dialog = SimpleDialogFragment.get(this,
                        DELETE_PLAN_CODE,
                        getString(R.string.is_it_ok_to_delete_this_plan),
                        getString(R.string.deleted_plan_can_never_be_restored),
                        getString(R.string.cancel),
                        getString(R.string.delete))
                fragmentManager?.let { dialog.show(it, "delete") }
                return true
            }
        }

        return false
    }

    /**
     * Sets the title and refresh listener on each start, then loads without force, so load itself
     * shows no browser spinner. The loading guard drops this call if a load is already running.
     */
    override fun onStart() {
        super.onStart()
        browser?.title = getString(R.string.study_plan)

        // Refresh.
        binding?.refresh?.setOnRefreshListener { load(true) }

        // Load details of this plan.
        load()
    }
}
