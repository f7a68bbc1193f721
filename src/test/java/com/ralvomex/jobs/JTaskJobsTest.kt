/*
 * Robolectric tests for class tasks: the task list on the class page, the task editor, a task's
 * detail tabs, and the student's list of tasks. They rely on helpers shared from
 * IClassJobsTest.kt, including fresh, schoolWithClass, book, browse, page, shown and tap. Each
 * test starts on a new host. It makes fixtures as one user through managers or the API service,
 * switches users with logOut, signUp and logIn, then opens the class page. Checks read the
 * server's store or wait for text shown on screen. Teardown lets pending requests finish before
 * stopping the host.
 */
package com.ralvomex.jobs

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import com.github.lzyzsd.circleprogress.ArcProgress
import com.ralvomex.managers.AccountManager
import com.ralvomex.managers.user.plan.StudyPlanUtil
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.book.BookDictationWord
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.core.Node
import com.ralvomex.models.memory.History
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.plan.StudyPlanProgress
import com.ralvomex.models.plan.StudyPlanStatus
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.view.mxClass.task.TaskMembersFragment
import com.ralvomex.view.mxClass.task.TaskMemoryStateForMemberFragment
import com.ralvomex.view.mxClass.task.TaskStudyPlanProgressFragment
import com.ralvomex.view.mxClass.task.TaskStudyPlanUserFragment
import com.ralvomex.view.sound.DictationTextView
import org.joda.time.LocalDate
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A class's task list, creating a task, the task's detail, my tasks. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class JTaskJobsTest {
    /**
     * fresh() is called only for its reset; the app it returns is not kept.
     */
    @Before fun start() { fresh() }
    // The app's requests answered first: a late one would bring this test's session into the next test's client.
    @After fun stop() { try { TestHost.settle() } finally { TestHost.stop() } }

    /** alice's class "Algebra" with the task "Read it" on her book "Verbs"; returns (schoolId, classId, taskId). */
    private fun classWithTask(): Triple<Long, Long, Long> {
        // alice owns the school, which is open to all, so other users can join it and its class.
        TestHost.signUp("alice")
        val (sid, cid) = schoolWithClass(open = true)
        // Returns (schoolId, classId, taskId); the task's comment is "Read it" and its book is a
        // new "Verbs".
        return Triple(sid, cid, scm.createTask(ClassTask(classId = cid, bookId = book("Verbs"), comment = "Read it")).blockingFirst().id)
    }

    /** The class page's task list, opened as its "tasks" button does. */
    private fun taskList(cid: Long): Pair<BrowserActivity, TasksFragment> {
        val b = browse(PageType.CLASS, cid)
        // The class page's tasks button opens the task list; the list is returned with the
        // activity that holds it.
        b.page<ClassFragment>().binding!!.tasks.performClick()
        return b to b.page()
    }

    @Test fun `J1 the teacher deletes a task from the class task list`() {
        val (_, cid, tid) = classWithTask()
        val (_, tasks) = taskList(cid)
        waitUntil { shown(tasks, "Verbs") != null }
        // The card's task menu (an appcompat popup, out of the test's reach) asks with this dialog result
        tasks.onDialogResult(TasksFragment.CODE_DELETE_TASK, DialogResultType.POSITIVE, Bundle().apply { putLong(TasksFragment.RESULT_TASK_ID, tid) })
        // The task is gone on the server, and its card has left the list.
        waitUntil { store.get("task", tid) == null && shown(tasks, "Verbs") == null }
    }

    @Test fun `J2 the teacher creates a Move plan task for a book found by search, its description refused over 140 characters`() {
        TestHost.signUp("alice")
        val (_, cid) = schoolWithClass()
        val bookId = book("Verbs")
        val (b, tasks) = taskList(cid)
        waitUntil { tasks.binding?.fab?.isShown == true }
        tasks.binding!!.fab.performClick()
        val edit = b.page<EditTaskFragment>()
        waitUntil { edit.initialized }
        // Tapping the book field opens SelectBookFragment; the search toggle and a submitted query
        // list matching books.
        edit.binding!!.bookLayout.performClick()
        val select = b.page<SelectBookFragment>()
        select.binding!!.toggle.check(R.id.toggle_search)
        select.binding!!.searchView.setQuery("Verbs", true)
        tap(select, "Verbs")
        // The editor is fetched again from the activity, and must hold the chosen book's id after
        // the selection returns.
        waitUntil { b.page<EditTaskFragment>().taskInfo.task.bookId == bookId }
        edit.binding!!.advanceStrategyMove.performClick()
        // 141 characters is one over the limit: the error "Up to 140 characters" must appear and
        // no task may be stored.
        edit.binding!!.description.setText("x".repeat(141))
        edit.binding!!.buttonDone.performClick()
        waitUntil { edit.binding!!.descriptionLayout.error == "Up to 140 characters" }
        assertTrue(store.all("task").isEmpty())
        edit.binding!!.description.setText("x".repeat(140))
        edit.binding!!.buttonDone.performClick()
        // Exactly 140 characters is accepted, and the stored comment keeps all of them.
        waitUntil { store.find("task") { it["bookId"].asLong == bookId && it["comment"].asString.length == 140 }.size == 1 }
        // The task record's planId points to a plan record, whose nested studyPlan holds the
        // strategy; the Move choice must store advanceStrategy 0.
        val plan = store.get("plan", store.all("task").single()["planId"].asLong).getAsJsonObject("studyPlan")
        assertEquals(0, plan["advanceStrategy"].asInt)
    }

    @Test fun `J3 the teacher, logged in again, opens a plan task - a member's memory of its book and the member's plan`() {
        val alice = TestHost.signUp("alice")
        val (sid, cid) = schoolWithClass(open = true)
        val m = AccountManager.get().managers()
        // The book "Verbs" with the dictation "the cat", saved as the editor saves one
        val d = BookDictation().apply {
            // The ids tie the parts together: the edge's left and right are the sound and text
            // node ids, and each word's info.nodeId repeats its node's id.
            soundNode.id = -1048577L; textNode.id = -1048578L; textNode.text = "the cat"; textNode.langId = 1
            edge.id = -1048579L; edge.left = -1048577L; edge.right = -1048578L
            words.add(BookDictationWord().apply { node = Node(-1048580L).apply { text = "cat"; langId = 1 }; info.nodeId = -1048580L })
        }
        // Saved through the API service as alice, as book() does but with the dictation included.
        val bookId = m.client.service.updateBook(BookWithContents().apply { book = Book().apply { name = "Verbs" }; dictations = arrayListOf(d) }).execute().body()!!.book.id
        // A two-day plan task on it, laid as the task editor lays it
        val book = m.bookManager.getBook(bookId).blockingFirst()
        // The plan belongs to alice and has status ActiveTask; layAPlan lays it over the book
        // using alice's memory for that book.
        val plan = StudyPlanInfo().apply { studyPlan.dayCount = 1; studyPlan.userId = alice.id; studyPlan.status = StudyPlanStatus.ActiveTask.rawValue }
        val info = ClassTaskInfo(ClassTask(classId = cid, bookId = bookId), planInfo = StudyPlanUtil.layAPlan(plan, book, m.memoryManager.getForBook(book).blockingFirst()))
        // Created through the service directly, so the task carries the laid plan.
        val tid = m.client.service.createTask(cid, info).blockingFirst().id
        TestHost.logOut()
        val bob = TestHost.signUp("bob")
        scm.joinSchool(sid).blockingFirst()
        scm.joinClass(cid).blockingFirst()
        // bob answers the dictation right, as the dictation question records it, and starts the plan
        val bm = AccountManager.get().managers()
        val dictation = bm.bookManager.getBook(bookId).blockingFirst().dictations.single()
        // One encoded history of a right dictation answer is reused for the edge and for every
        // word node.
        val right = History().apply { setIsCorrect(true); questionType = History.QUESTION_TYPE.DICTATION; updateTimestamp() }.encode()
        // Each memory gets the history and is updated with the same two arguments, then the
        // manager's update is called.
        bm.memoryManager.getForEdge(dictation.edge.id).apply { putHistory(right); update(1.5, 0.3) }
        dictation.words.forEach { bm.memoryManager.getForNode(it.node.id).apply { putHistory(right); update(1.5, 0.3) } }
        bm.memoryManager.update()
        bm.studyPlanManager.updateStudyPlanProgress(StudyPlanProgress().apply {
            // bob's progress starts today on the task's plan; it is marked dirty and passed with
            // true.
            start = LocalDate.now(); userId = bob.id; planId = store.get("task", tid)["planId"].asLong; isDirty = true }, true).blockingFirst()
        // Waits until the server holds bob's memory state for the dictation edge, keyed
        // "userId:edgeId", before switching back to alice.
        waitUntil { store.get("edgeMemState", "${bob.id}:${dictation.edge.id}") != null }
        TestHost.logOut()
        AccountManager.get().logIn("alice", "pw-alice-1").blockingFirst()

        val (b, tasks) = taskList(cid)
        tap(tasks, "Verbs")
        val task = b.page<TaskFragment>()
        // The task page's title becomes the book's name once the task has loaded.
        waitUntil { b.title == "Verbs" }
        // Memory: bob's card opens his memory of the book, the dictation with his progress
        tap(task, "Memory")
        // The tabs are child fragments of the task page, so the member list is found there.
        val members = task.childFragmentManager.fragments.filterIsInstance<TaskMembersFragment>().single()
        waitUntil { shown(members, "bob") != null }
        // Opens bob's memory of the book from the openState control on his card.
        views(card(shown(members, "bob")!!)).first { it.id == R.id.openState }.performClick()
        val memory = b.page<TaskMemoryStateForMemberFragment>()
        // A dictation card must show a progress above 50, from bob's right answers.
        waitUntil { shown(memory, "Verbs") != null && views(memory.requireView()).any { it is DictationTextView && card(it).findViewById<ProgressBar>(R.id.progress)!!.progress > 50 } }
        // Progress: bob's card shows his started plan and opens its days
        b.onBackPressed()
        tap(b.page<TaskFragment>(), "Progress")
        val progress = task.childFragmentManager.fragments.filterIsInstance<TaskStudyPlanProgressFragment>().single()
        // Waits for the progress ring on bob's card to read "Day 1".
        waitUntil { shown(progress, "bob") != null && card(shown(progress, "bob")!!).findViewById<ArcProgress>(R.id.progress)!!.bottomText == "Day 1" }
        card(shown(progress, "bob")!!).performClick()
        val days = b.page<TaskStudyPlanUserFragment>()
        // The plan view must show "Day 2" and exactly two visible cards.
        waitUntil { shown(days, "Day 2") != null && views(days.requireView()).count { it.id == R.id.card_view && it.isShown } == 2 }
    }

    /**
     * Climbs parents recursively until it reaches the card_view that holds the given view.
     */
    private fun card(v: View): View = if (v.id == R.id.card_view) v else card(v.parent as View)

    @Test fun `J4 a student sees the class task among my tasks`() {
        // alice's task in her open class; bob signs up, joins the school and the class, then opens
        // his tasks.
        val (sid, cid, _) = classWithTask()
        TestHost.logOut()
        TestHost.signUp("bob")
        scm.joinSchool(sid).blockingFirst()
        scm.joinClass(cid).blockingFirst()
        val mine = browse(PageType.MY_TASKS).page<MyTaskFragment>()
        // The task is shown among bob's tasks under its book's name.
        waitUntil { shown(mine, "Verbs") != null }
    }

    @Test fun `J5 the task list's add button hides as the list scrolls on and comes back as it scrolls back`() {
        val (_, cid, tid) = classWithTask()
        // Nineteen more tasks on the same book make 20, enough for the list to scroll.
        repeat(19) { scm.createTask(ClassTask(classId = cid, bookId = store.get("task", tid)["bookId"].asLong)).blockingFirst() }
        val (_, tasks) = taskList(cid)
        val fab = tasks.binding!!.fab
        // Waits until all 20 items are in the adapter and the add button is visible before
        // dragging.
        waitUntil { shown(tasks, "Verbs") != null && tasks.binding!!.recyclerView.adapter!!.itemCount >= 20 && fab.isShown }
        // The finger drags the list up, then down again
        for ((from, to) in listOf(1400f to 400f, 400f to 1400f)) {
            for (i in 0..10) {
                // Eleven events per drag, 100 ms apart: a down, nine moves and an up, with y
                // moving in tenths. For the first drag, y goes 1400, 1300, down to 400.
                val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                tasks.binding!!.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 100L * i, action, 500f, from + (to - from) * i / 10, 0))
            }
            // The button must hide after the upward drag (to below from) and show again after the
            // downward one.
            waitUntil(5) { fab.isShown == (to > from) }
        }
    }
}
