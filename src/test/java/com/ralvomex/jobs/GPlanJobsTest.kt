/*
 * Robolectric tests of study plans on a book the signed-in user saves. Helpers build a book of
 * word pairs, lay a plan as the create screen does, and open BrowserActivity pages by PageType.
 * top() waits for a given fragment to be the resumed top page, and field() reads a fragment's
 * private state by reflection so a test can wait for data to load. Results are checked against the
 * fake server's "plan" and "progress" stores, or against plan days kept on the device.
 */
package com.ralvomex.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.managers.user.plan.StudyPlanUtil
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.core.Node
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.plan.StudyPlanProgress
import com.ralvomex.service.MxClient
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.browser.BrowserActivity.PageType
import com.ralvomex.view.plan.MyStudyPlansFragment
import com.ralvomex.view.plan.PlanListFragment
import com.ralvomex.view.plan.PlansAdapter
import com.ralvomex.view.plan.StudyPlanDayDetailFragment
import com.ralvomex.view.plan.StudyPlanFragment
import com.ralvomex.view.plan.edit.CreateStudyPlanFragment
import com.ralvomex.view.plan.edit.ReschedulePlanFragment
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.waitUntil
import io.reactivex.Observable
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Study plans, on a book the user made. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GPlanJobsTest {
    private lateinit var app: MxApp
    /**
     * Read again on each use, so it gives the managers of whoever signed up in start().
     */
    private val m get() = AccountManager.get().managers()

    @Before fun start() { MxClient.cache.clear(); app = TestHost.start(); TestHost.signUp("alice") }
    @After fun stop() = TestHost.stop()

    /**
     * The callbacks record a value or an error, and waitUntil polls until one arrives. The value
     * is returned if present, otherwise the error is wrapped in an AssertionError.
     */
    private fun <T : Any> await(o: Observable<T>): T {
        var r: T? = null
        var e: Throwable? = null
        o.subscribe({ r = it }, { e = it })
        waitUntil { r != null || e != null }
        return r ?: throw AssertionError(e)
    }

    /** A book of [n] word pairs, saved through BookManager as the editor saves it. */
    private fun book(n: Int): Long {
        val b = BookBuilder().setTitle("Verbs")
        // Each pair takes two negative node ids two apart, so pair 0 uses -1048577 and -1048578
        // and pair 1 uses -1048579 and -1048580, and no two pairs clash.
        for (i in 0 until n) b.addContent(BookContent(-1, Node(-1048577L - 2 * i).apply { text = "go$i"; langId = 1 },
            Node(-1048578L - 2 * i).apply { text = "iku$i"; langId = 2 }, 0))
        return m.bookManager.update(b)
    }

    /** A plan laid as CreateStudyPlanFragment lays it; started today when [started]. */
    private fun plan(bookId: Long, days: Int, started: Boolean): StudyPlanInfo {
        val book = await(m.bookManager.getBook(bookId))
        val info = StudyPlanInfo()
        info.studyPlan.bookId = bookId
        info.studyPlan.userId = AccountManager.get().getCurrentUser().id
        // dayCount counts the days after the first, so a 2-day plan stores 1. G2 shows the same
        // rule: an end four days ahead gives dayCount 4 and 5 stored days.
        info.studyPlan.dayCount = days - 1
        if (started) info.progress = StudyPlanProgress().apply { currentDay = 0; userId = info.studyPlan.userId; start = LocalDate.now() }
        // The plan is laid from the book and the memory states of its words, then created through
        // the manager.
        return await(m.studyPlanManager.createStudyPlan(StudyPlanUtil.layAPlan(info, book, await(m.memoryManager.getForBook(book)))))
    }

    /** Reschedules the plan from its page's menu, as is, and waits for the plan page again. */
    private fun reschedule(info: StudyPlanInfo) {
        val b = page(PageType.STUDY_PLAN, info.studyPlan.id)
        val f = b.top<StudyPlanFragment>()
        // plan is set once the page has loaded the plan; the menu item is handled only after that.
        waitUntil { f.field<Any?>("plan") != null }
        f.onOptionsItemSelected(RoboMenuItem(R.id.menu_reschedule))
        val r = b.top<ReschedulePlanFragment>()
        // Done is pressed only once the reschedule screen holds its current layout, so the plan is
        // saved as it stands.
        waitUntil { r.current.isNotEmpty() }
        b.v(R.id.button_done).performClick()
        b.top<StudyPlanFragment>()
    }

    /**
     * Missing arguments go as -1.
     */
    private fun page(type: PageType, arg0: Long = -1, arg1: Long = -1): BrowserActivity =
        TestHost.launch(BrowserActivity::class.java, Intent(app, BrowserActivity::class.java).putExtra("initial", type).putExtra("arg0", arg0).putExtra("arg1", arg1))

    /** A view of the page on top (pages stack in one container, so the activity would find the lowest first). */
    private fun BrowserActivity.v(id: Int): android.view.View = supportFragmentManager.fragments.last { it !is androidx.fragment.app.DialogFragment }.requireView().findViewById(id)!!

    /**
     * The page must be on top and resumed before the caller touches its views.
     */
    private inline fun <reified T : Fragment> BrowserActivity.top(): T {
        waitUntil { supportFragmentManager.fragments.lastOrNull() is T && supportFragmentManager.fragments.last().isResumed }
        return supportFragmentManager.fragments.last() as T
    }

    /**
     * getDeclaredField looks only at the runtime class, not its superclasses, and the unchecked
     * cast fails at the caller's use if the type is wrong.
     */
    private fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(this) } as T

    @Test fun `G1 my plans list the followed plan with its book`() {
        val bookId = book(4)
        val info = plan(bookId, 2, true)
        val list = page(PageType.MY_PLANS).top<MyStudyPlansFragment>().childFragmentManager.fragments.filterIsInstance<PlanListFragment>()
        // My plans holds one list per mode; only the Active one must show the started plan.
        val active = list.first { it.arguments!!.getSerializable(PlanListFragment.MODE) == PlanListFragment.Mode.Active }
        waitUntil { active.field<PlansAdapter>("adapter").planList.isNotEmpty() }
        val shown = active.field<PlansAdapter>("adapter").planList.single().planInfo
        assertEquals(info.studyPlan.id, shown.studyPlan.id)
        assertEquals("Verbs", shown.book!!.name)
    }

    @Test fun `G2 a Move plan and a Stay plan for a book, ending four days ahead, stored as chosen`() {
        val bookId = book(7)
        for ((choice, strategy) in listOf(R.id.advance_strategy_move to 0, R.id.advance_strategy_stay to 1)) {
            val b = page(PageType.CREATE_PLAN, bookId)
            val f = b.top<CreateStudyPlanFragment>()
            // Waits until the screen has loaded memory states and laid a default plan, so the date
            // choice below re-lays a real plan.
            waitUntil { f.field<List<*>>("memoryStates").isNotEmpty() && f.studyPlanInfo.studyPlan.dayCount > 0 }
            b.v(choice).performClick()
            // A touch-up on the date field opens the date picker.
            b.v(R.id.limit_date_edit_text).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            // DatePickerDialog counts months from 0 while Joda counts from 1, hence the minus one.
            val end = LocalDate.now().plusDays(4)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(end.year, end.monthOfYear - 1, end.dayOfMonth) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { f.studyPlanInfo.studyPlan.dayCount == 4 }
            b.v(R.id.button_done).performClick()
            waitUntil { b.top<StudyPlanFragment>().field<Any?>("plan") != null }
            // The loop stores one plan per pass, so last() is the plan just made.
            val stored = TestHost.server.store.all("plan").last()
            assertEquals(strategy, stored.getAsJsonObject("studyPlan").get("advanceStrategy").asInt)
            assertEquals(5, stored.getAsJsonArray("days").size())
            // All 7 words must appear somewhere across the 5 days.
            assertEquals(7, stored.getAsJsonArray("days").flatMap { d -> d.asJsonObject.getAsJsonArray("entries").map { it.asJsonObject.get("edgeId") } }.toSet().size)
        }
    }

    @Test fun `G3 start a 2-day plan, see its 2 days, open a day, delete the plan`() {
        val info = plan(book(4), 2, false)
        val b = page(PageType.STUDY_PLAN, info.studyPlan.id)
        val f = b.top<StudyPlanFragment>()
        waitUntil { f.field<Any?>("plan") != null }
        b.v(R.id.start_plan).performClick()
        // Starting must store progress on the server, under the key planId:userId, and on the
        // page's own plan.
        waitUntil { TestHost.server.store.get("progress", "${info.studyPlan.id}:${info.studyPlan.userId}") != null && f.field<StudyPlanInfo?>("plan")?.progress != null }
        val rows = b.v(R.id.recycler_view) as RecyclerView
        waitUntil { rows.childCount > 0 }
        assertEquals(2, rows.adapter!!.itemCount)
        rows.getChildAt(0).findViewById<android.view.View>(R.id.card_view)!!.performClick()
        val day = b.top<StudyPlanDayDetailFragment>()
        waitUntil { day.field<List<*>>("dataset").isNotEmpty() }
        b.onBackPressed()
        b.top<StudyPlanFragment>()
        // Calling the dialog result directly stands for the user confirming deletion.
        f.onDialogResult(StudyPlanFragment.DELETE_PLAN_CODE, DialogResultType.POSITIVE)
        // The test expects a deleted plan to keep its record, with status 2.
        waitUntil { TestHost.server.store.get("plan", info.studyPlan.id).getAsJsonObject("studyPlan").get("status").asInt == 2 }
    }

    @Test fun `G4 after the book gains a word, rescheduling adds it to the remaining days`() {
        val bookId = book(6)
        val info = plan(bookId, 3, true)
        m.bookManager.update(BookBuilder(await(m.bookManager.getBook(bookId))).addContent(BookContent(bookId,
            Node(-1048600L).apply { text = "come"; langId = 1 }, Node(-1048601L).apply { text = "kuru"; langId = 2 }, 0)))
        // Reads the stored plan afresh on each call and gathers the distinct words over all its
        // days.
        val edges = { TestHost.server.store.get("plan", info.studyPlan.id).getAsJsonArray("days").flatMap { d -> d.asJsonObject.getAsJsonArray("entries").map { it.asJsonObject.get("edgeId").asLong } }.toSet() }
        assertEquals(6, edges().size)
        reschedule(info)
        assertEquals(7, edges().size)
    }

    @Test fun `G4 after the book loses a word, rescheduling drops it from the plan days kept on the device`() {
        val bookId = book(6)
        val info = plan(bookId, 3, true)
        m.bookManager.update(BookBuilder(await(m.bookManager.getBook(bookId))).apply { removeContent(0) })
        reschedule(info)
        // A 3-day plan has days 0 to 2; !! fails the test if any of them is missing on the device.
        val local = (0..2).flatMap { d -> m.studyPlanManager.getStudyPlanLogInfoSync(info.studyPlan.id, d)!!.entries.map { it.info.edgeId } }.toSet()
        assertEquals(5, local.size)
    }
}
