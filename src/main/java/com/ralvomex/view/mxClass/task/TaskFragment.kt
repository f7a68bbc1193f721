/*
 * Shows one class task as a tabbed pager inside the browser, and builds an options menu from that
 * task. `get` puts the class and task ids in the arguments, `onCreate` reads them back, and they
 * are handed to a `TaskPagerAdapter` that `onCreateView` attaches to the view pager. `onStart`
 * fetches the task once through `scm()`, caches it in `task`, tells the adapter whether a plan
 * exists and invalidates the menu so `onCreateOptionsMenu` can rebuild it. Deleting goes through a
 * confirmation dialog whose result comes back to `onDialogResult`, which deletes the task and then
 * navigates back.
 */
package com.ralvomex.view.mxClass.task

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentTaskBinding
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.SimpleDialogFragment
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class TaskFragment : BrowserContent() {

    companion object {
        val CLASS_ID_KEY = "class_id_key"
        val TASK_ID_KEY = "taskId_id_key"
        val CODE_DELETE = 1

        /**
         * Both ids go into the arguments under `CLASS_ID_KEY` and `TASK_ID_KEY`, and `onCreate`
         * reads them back under the same keys.
         */
        fun get(classId: Long, taskId: Long): BrowserContent {
            return TaskFragment().apply {
                this.arguments = Bundle().also {
                    it.putLong(CLASS_ID_KEY, classId)
                    it.putLong(TASK_ID_KEY, taskId)
                }
            }
        }
    }

    private var binding: FragmentTaskBinding? = null
    private var clazz: MxClass? = null
    private var pagerAdapter: TaskPagerAdapter? = null
    internal var classId: Long = MxClass.INVALID_ID
    internal var taskId: Long = ClassTask.INVALID_ID

    private var task: ClassTaskInfo? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This only requests a menu; all its items stay hidden until `task` has been loaded.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or a key are missing, the id falls back to `INVALID_ID`, and that value
        // is passed on as is to the adapter and to `scm().getTask`.
        classId = arguments?.getLong(CLASS_ID_KEY, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        taskId = arguments?.getLong(TASK_ID_KEY, ClassTask.INVALID_ID) ?: ClassTask.INVALID_ID
        // The adapter is created once per fragment instance, not per view, so `onCreateView`
        // reuses it whenever the view is rebuilt.
        pagerAdapter = TaskPagerAdapter(childFragmentManager, classId, taskId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.task_menu, menu)

        val edit = menu.findItem(R.id.menu_edit)
        val book = menu.findItem(R.id.menu_book)
        val plan = menu.findItem(R.id.menu_plan)
        val delete = menu.findItem(R.id.menu_delete)

        // The field is copied to a local so the non-null smart cast holds inside the `else`
        // branch.
        val task = task
        // Before the fetch in `onStart` finishes, every item is hidden; after it,
        // `invalidateOptionsMenu` reruns this method, and from then on only the plan item's
        // visibility depends on the data.
        if (task == null) {
            edit?.isVisible = false
            book?.isVisible = false
            plan?.isVisible = false
            delete?.isVisible = false
        } else {
            plan?.isVisible = task.planInfo != null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task, container, false)
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.viewPager?.adapter = pagerAdapter
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the adapter, `classId` and `clazz` are reset here; `taskId` and the cached `task`
        // keep their values.
        pagerAdapter = null
        classId = MxClass.INVALID_ID
        clazz = null
    }

    override fun onDialogResult(requestCode: Int, result: DialogResultType, args: Bundle?) {
        if (requestCode == CODE_DELETE) {
            when (result) {
                DialogResultType.POSITIVE -> {
                    // The task id was put in these args by `onOptionsItemSelected`; without them
                    // nothing is deleted.
                    if (args == null) {
                        return
                    }
                    // The task to delete comes from the dialog args, while the class still comes
                    // from the `classId` field.
                    val taskId = args.getLong(TASK_ID_KEY)
                    browser?.setLoading(true)
                    scm().deleteTask(classId, taskId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate {
                            browser?.setLoading(false)
                        }
                        .subscribe(
                            Consumer {
                                // On success the fragment leaves through back navigation, since
                                // the task it shows no longer exists.
                                browser?.onBackPressed()
                            },
                            Consumer {
                                showToast(it, getString(R.string.couldnt_delete_the_task))
                            }
                        )
                        .disposeBy(bag)
                }
                else -> {}
            }
        } else {
            super.onDialogResult(requestCode, result, args)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item needs the loaded task; until it arrives the method returns false, so the
        // selection is not consumed here.
        val classTask = task?.task
        if (classTask == null) {
            return false
        }
        when (item.itemId) {
            R.id.menu_book -> {
                browser?.openBook(classTask.bookId)
            }
            R.id.menu_delete -> {
                // The task id travels in the dialog args so `onDialogResult` can read it back
                // under `TASK_ID_KEY`.
                val args = Bundle()
                args.putLong(TASK_ID_KEY, classTask.id)
                val dialog = SimpleDialogFragment.get(
                    this,
                    CODE_DELETE,
                    MxApp.context.getString(R.string.delete_task),
                    "",
                    MxApp.context.getString(R.string.cancel),
                    MxApp.context.getString(R.string.delete),
                    args
                )
                fragmentManager?.let {
                    dialog.show(it, "delete task")
                }
            }
            R.id.menu_edit -> {
                // Edit uses the id fields read from the arguments rather than `classTask.id`.
                browser?.openEditTask(classId, taskId)
            }
            R.id.menu_plan -> {
                browser?.openStudyPlan(classTask.planId)
            }
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // When `task` is already cached, for example after the fragment stops and starts again,
        // only the title is restored and no new fetch is made.
        val task = task
        if (task != null) {
            browser?.setTitle(task.book.name)
            return
        }
        // Results are observed on the main thread because the callbacks update the adapter, the
        // menu and the title; the subscription is added to `bag`.
        scm().getTask(classId, taskId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { taskInfo ->
                    this@TaskFragment.task = taskInfo
                    // `hasPlan` is set before the menu is invalidated, so the pager and the plan
                    // menu item agree on whether a plan exists.
                    pagerAdapter?.hasPlan = taskInfo.planInfo != null
                    activity?.invalidateOptionsMenu()
                    browser?.setTitle(taskInfo.book.name)
                },
                Consumer {
                    showError(it, getString(R.string.couldnt_get_the_task), "")
                }
            )
            .disposeBy(bag)
    }
}
