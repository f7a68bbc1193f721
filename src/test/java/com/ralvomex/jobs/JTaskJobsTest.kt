package com.ralvomex.jobs

import android.os.Bundle
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.models.school.ClassTask
import com.ralvomex.view.book.SelectBookFragment
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.browser.BrowserActivity.PageType
import com.ralvomex.view.mxClass.ClassFragment
import com.ralvomex.view.mxClass.task.EditTaskFragment
import com.ralvomex.view.mxClass.task.MyTaskFragment
import com.ralvomex.view.mxClass.task.TaskFragment
import com.ralvomex.view.mxClass.task.TasksFragment
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** J: a class's task list, creating a task, the task's detail, my tasks. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class JTaskJobsTest {
    @Before fun start() { fresh() }
    @After fun stop() = TestHost.stop()

    /** alice's class "Algebra" with the task "Read it" on her book "Verbs"; returns (schoolId, classId, taskId). */
    private fun classWithTask(): Triple<Long, Long, Long> {
        TestHost.signUp("alice")
        val (sid, cid) = schoolWithClass(open = true)
        return Triple(sid, cid, scm.createTask(ClassTask(classId = cid, bookId = book("Verbs"), comment = "Read it")).blockingFirst().id)
    }

    /** The class page's task list, opened as its "tasks" button does. */
    private fun taskList(cid: Long): Pair<BrowserActivity, TasksFragment> {
        val b = browse(PageType.CLASS, cid)
        b.page<ClassFragment>().binding!!.tasks.performClick()
        return b to b.page()
    }

    @Test fun `J1 the teacher deletes a task from the class task list`() {
        val (_, cid, tid) = classWithTask()
        val (_, tasks) = taskList(cid)
        waitUntil { shown(tasks, "Verbs") != null }
        // The card's task menu (an appcompat popup, out of the test's reach) asks with this dialog result
        tasks.onDialogResult(TasksFragment.CODE_DELETE_TASK, DialogResultType.POSITIVE, Bundle().apply { putLong(TasksFragment.RESULT_TASK_ID, tid) })
        waitUntil { store.get("task", tid) == null && shown(tasks, "Verbs") == null }
    }

    @Test fun `J2 the teacher creates a plan task for a book found by search`() {
        TestHost.signUp("alice")
        val (_, cid) = schoolWithClass()
        val bookId = book("Verbs")
        val (b, tasks) = taskList(cid)
        waitUntil { tasks.binding?.fab?.isShown == true }
        tasks.binding!!.fab.performClick()
        val edit = b.page<EditTaskFragment>()
        waitUntil { edit.initialized }
        edit.binding!!.bookLayout.performClick()
        val select = b.page<SelectBookFragment>()
        select.binding!!.toggle.check(R.id.toggle_search)
        select.binding!!.searchView.setQuery("Verbs", true)
        tap(select, "Verbs")
        waitUntil { b.page<EditTaskFragment>().taskInfo.task.bookId == bookId }
        edit.binding!!.buttonDone.performClick()
        waitUntil { store.find("task") { it["bookId"].asLong == bookId && it["planId"].asLong > 0 }.size == 1 }
    }

    @Test fun `J3 the teacher opens a task from the list and sees its detail`() {
        val (_, cid, _) = classWithTask()
        val (b, tasks) = taskList(cid)
        tap(tasks, "Verbs")
        val task = b.page<TaskFragment>()
        waitUntil { shown(task, "Read it") != null }
    }

    @Test fun `J4 a student sees the class task among my tasks`() {
        val (sid, cid, _) = classWithTask()
        logOut()
        TestHost.signUp("bob")
        scm.joinSchool(sid).blockingFirst()
        scm.joinClass(cid).blockingFirst()
        val mine = browse(PageType.MY_TASKS).page<MyTaskFragment>()
        waitUntil { shown(mine, "Verbs") != null }
    }
}
