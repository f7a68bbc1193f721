/*
 * Shows class tasks in a pull-to-refresh list with a floating add button, in one of three modes
 * read from the arguments: the user's tasks across their classes in the current organization (no
 * class id), the active tasks of one class, or that class's archived tasks. onStart sets the
 * title, waits for a user-or-login attempt and then calls load, which picks loadMyClasses or
 * loadClass. Both loaders skip fetching when data is already present unless forced, and share the
 * loading flag so only one fetch runs at a time. Results replace adapter.tasks on the main thread;
 * deleteTask and updateTask remove the matching row once the server call succeeds, and every
 * subscription goes to bag.
 */
package com.ralvomex.view.mxClass.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBinding
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.school.ClassTaskState
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.TaskAndClass
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class TasksFragment : BrowserContent() {

    /**
     * Left at INVALID_ID when no class id argument is given, which makes isForMyTasks true and
     * selects the my-tasks mode.
     */
    var classId = MxClass.INVALID_ID
    /**
     * Acts as a cache: while non-null, an unforced loadClass skips the network call; the fab click
     * clears it so the list is fetched again on return.
     */
    internal var classInfo: ClassInfo? = null
    var archived: Boolean = false

    var binding: FragmentRefreshFabRecyclerBinding? = null
    var adapter: TasksAdapter? = null
    internal val isForMyTasks: Boolean get() = classId == MxClass.INVALID_ID

    /**
     * force is true only from pull-to-refresh; onStart calls it unforced.
     */
    private fun load(force: Boolean = false) {
        if (isForMyTasks) loadMyClasses(force)
        else loadClass(force)
    }

    private fun loadClass(force: Boolean) {
        // With class data cached and no force, the only work left is showing the fab for admins of
        // an active list.
        classInfo?.let {
            if (!force) {
                if (it.totalRole?.hasAdminRight() == true && !archived) {
                    binding?.fab?.show()
                }
                return
            }
        }
        // getAndSet returns the previous value, so a second call while a fetch is running returns
        // here; doFinally clears the flag afterwards.
        if (loading.getAndSet(true)) return
        if (force) {
            binding?.refresh?.isRefreshing = true
        }
        // Archived tasks need a second request and are paired with the class. For active tasks the
        // class's own tasks list is used, so an empty list fills the pair.
        val disposable = scm().getClass(classId)
            .flatMap {
                if (archived) {
                    scm().getClassTasks(classId, ClassTaskState.Archived)
                        .map { tasks -> Pair(it, tasks) }
                } else {
                    Observable.just(Pair(it, emptyList<ClassTaskInfo>()))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after success or error, so the spinner and the loading flag are
                // always reset.
                binding?.refresh?.isRefreshing = false
                loading.set(false)
            }
            .subscribe(
                {
                    classInfo = it.first
                    if (archived) {
                        // Each task is wrapped with its class, so rows can reach class data such
                        // as roles.
                        adapter?.tasks = it.second.map { taskInfo -> TaskAndClass(taskInfo, it.first) }
                    } else {
                        adapter?.tasks = it.first.tasks.map { taskInfo -> TaskAndClass(taskInfo, it.first) }
                    }
                    adapter?.notifyDataSetChanged()
                    // The fab appears only for users with admin rights, and never on the archived
                    // list.
                    if (it.first.totalRole?.hasAdminRight() == true && !archived) {
                        binding?.fab?.show()
                    }
                },
                {
                    showToast(it, getString(R.string.couldnt_get_tasks))
                    // A failed load shows a toast and leaves the screen instead of showing an
                    // empty list.
                    browser?.onBackPressed()
                }
            )
        disposable.disposeBy(bag)
    }

    private fun loadMyClasses(force: Boolean) {
        // Tasks already loaded; skip unless forced
        adapter?.let {
            // A null or empty task list counts as not loaded, so an empty result is fetched again
            // on every start.
            it.tasks?.let { tasks ->
                if (!force && tasks.isNotEmpty()) {
                    return
                }
            }
        }
        if (loading.getAndSet(true)) return
        if (force) {
            binding?.refresh?.isRefreshing = true
        }
        val disposable = scm().getMyClasses()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                binding?.refresh?.isRefreshing = false
                loading.set(false)
            }
            .subscribe(
                {
                    val tasksRaw = mutableListOf<TaskAndClass>()
                    val currentOrg = orm().getCurrentOrg()
                    for (classInfo in it) {
                        // Keeps only classes whose orgId equals the current organization's id.
                        // When there is no current org the id compared is null.
                        if (classInfo.clazz.orgId != currentOrg?.id) continue
                        for (task in classInfo.tasks) {
                            tasksRaw.add(TaskAndClass(task, classInfo))
                        }
                    }
                    // toList stores a copy, so later edits to tasksRaw cannot affect the adapter.
                    adapter?.tasks = tasksRaw.toList()
                    adapter?.notifyDataSetChanged()
                },
                {
                    showToast(it, getString(R.string.couldnt_get_tasks))
                    browser?.onBackPressed()
                }
            )
        disposable.disposeBy(bag)
    }

    //region Lifecycle
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The options menu, with its show-archived item, exists only for a single class's active
        // list.
        if (!isForMyTasks && !archived) setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getMyTasks creates the fragment with no arguments, so both values fall back to
        // INVALID_ID and false.
        classId = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        archived = arguments?.getBoolean(ARG_ARCHIVED, false) ?: false
        adapter = TasksAdapter(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (!isForMyTasks && !archived) inflater.inflate(R.menu.class_task_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentRefreshFabRecyclerBinding? =
            DataBindingUtil.inflate<FragmentRefreshFabRecyclerBinding>(inflater, R.layout.fragment_refresh_fab_recycler,
                container, false)
        this.binding = binding
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter?.itemTouchHelper?.attachToRecyclerView(binding?.recyclerView)
        // 禁用item数据变更的动画效果
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.run {
            supportsChangeAnimations = false
        }

        binding?.recyclerView?.clipToPadding = false
        context?.resources?.displayMetrics?.run {
            // Adds 2dp above and below the list, converted to pixels (density 3.0 gives 6px).
            // clipToPadding false lets rows scroll through the padding.
            binding?.recyclerView?.setPadding(0, (2 * density).toInt(), 0, (2 * density).toInt())
        }
        binding?.refresh?.setOnRefreshListener { load(true) }
        binding?.fab?.setOnClickListener {
            browser?.openCreateTask(classId)
            // Clearing the cache forces loadClass to fetch again when this fragment starts after
            // task creation.
            classInfo = null
        }
        // Starts hidden; loadClass shows it once admin rights are confirmed.
        binding?.fab?.hide()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        classId = MxClass.INVALID_ID
        adapter = null
    }

    override fun onDialogResult(requestCode: Int, result: DialogResultType, data: Bundle?) {
        when (requestCode) {
            CODE_DELETE_TASK -> {
                if (result != DialogResultType.POSITIVE) return
                // Runs only after a positive answer; the elvis return applies only when data is
                // null.
                deleteTask(data?.getLong(RESULT_TASK_ID) ?: return)
            }
            else -> super.onDialogResult(requestCode, result, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_show_archived -> {
            browser?.openTaskList(classId, true)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        when {
            isForMyTasks -> browser?.title = getString(R.string.my_tasks)
            archived -> browser?.title = getString(R.string.archived_tasks)
            else -> browser?.title = getString(R.string.tasks)
        }

        // load runs on both success and failure, so the list is requested whether or not login
        // works.
        val disposable = am().getUserOrTryLogin()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { load() },
                { load() }
            )
        disposable.disposeBy(bag)
    }
    //endregion

    //region Tasks management
    private fun deleteTask(taskId: Long) {
        browser?.setLoading(true)
        val disposable = scm().deleteTask(classId, taskId)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { browser?.setLoading(false) }
            .subscribe(
                {
                    // Rows are matched by the id nested in TaskAndClass. A row that is already
                    // gone yields -1 and nothing changes.
                    val index = adapter?.tasks?.indexOfFirst { task -> task.task.task.id == taskId }
                    if (index == null || index < 0) return@subscribe
                    // The list is copied, the row removed and the copy assigned back, then
                    // notifyItemRemoved animates just that row.
                    adapter?.tasks = adapter?.tasks?.toMutableList()?.also { tasks -> tasks.removeAt(index) } ?: emptyList()
                    adapter?.notifyItemRemoved(index)
                },
                {
                    showToast(it, getString(R.string.couldnt_delete_the_task))
                }
            )
        disposable.disposeBy(bag)
    }

    fun updateTask(task: ClassTask) {
        browser?.setLoading(true)
        val disposable = scm().updateTask(task.classId, task)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { browser?.setLoading(false) }
            .subscribe(
                {
                    // On success the row with this task's id is removed from the list, the same
                    // way deleteTask does it.
                    val index = adapter?.tasks?.indexOfFirst { ctask -> ctask.task.task.id == task.id }
                    if (index == null || index < 0) return@subscribe
                    adapter?.tasks = adapter?.tasks?.toMutableList()?.also { tasks -> tasks.removeAt(index) } ?: emptyList()
                    adapter?.notifyItemRemoved(index)
                },
                {
                    showToast(it, getString(R.string.couldnt_update_the_task))
                }
            )
        disposable.disposeBy(bag)
    }
    //endregion

    companion object {
        val ARG_CLASS_ID = "class_id"
        val ARG_ARCHIVED = "archived"

        val RESULT_TASK_ID = "task_id"
        /**
         * Request code matched in onDialogResult; the dialog returns the task id under
         * RESULT_TASK_ID.
         */
        val CODE_DELETE_TASK = 1

        /**
         * Puts the class id and archived flag into the arguments that onCreate reads back.
         */
        fun get(classId: Long, archived: Boolean = false): TasksFragment {
            val fragment = TasksFragment()
            fragment.arguments = Bundle().apply {
                putLong(ARG_CLASS_ID, classId)
                putBoolean(ARG_ARCHIVED, archived)
            }
            return fragment
        }

        /**
         * With no arguments the fragment runs in my-tasks mode.
         */
        fun getMyTasks() = TasksFragment()
    }

}
