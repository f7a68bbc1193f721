/*
 * Robolectric tests of taking the organization's mini tests as a signed-in teacher. start() seeds
 * an organization, a member code and a one-question test on the fake server, then joins, creates a
 * school and class through the managers and opens MainActivity. Each test asks an activity to open
 * the next screen, then picks up the recorded intent with opened(). Test screens are checked by
 * polling content(), the fragment shown in the question container, with waitUntil, and uploaded
 * answers are read back from the server's "testResult" store.
 */
package com.ralvomex.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.service.MxClient
import com.ralvomex.models.organization.JoinOrganizationCode
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.miniTest.MiniTestActivity
import com.ralvomex.view.miniTest.MiniTestListFragment
import com.ralvomex.view.miniTest.tests.ChoiceMiniTestFragment
import com.ralvomex.view.miniTest.tests.MiniTestFinalResultFragment
import com.ralvomex.view.miniTest.tests.MiniTestSingleResultFragment
import com.ralvomex.view.miniTest.tests.StartMiniTestFragment
import com.ralvomex.waitUntil
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Mini tests held for the classes of the user's organization. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FMiniTestJobsTest {
    private lateinit var app: MxApp
    private lateinit var main: Activity
    /**
     * Filled by start(), so every test can open the seeded test for the created class.
     */
    private var classId = -1L
    private var heldId = -1L

    /** A teacher of an organization with one class, for which the organization holds a one-question test. */
    @Before fun start() {
        MxClient.cache.clear() // the API clients of an earlier test's process
        app = TestHost.start()
        val orgId = TestHost.server.seedOrganization("ORG1", "Hill School")
        TestHost.server.seedOrgMember(orgId, "M1", "t1", "Teacher", 300)
        TestHost.signUp("tina")
        val m = AccountManager.get().managers()
        // blockingFirst waits for each manager call, so the membership exists before the school is
        // made and the school id is known before its class is made.
        m.orgManager.joinOrganization(JoinOrganizationCode().also { it.orgCode = "ORG1"; it.memberCode = "M1" }).blockingFirst()
        val school = m.schoolManager.createSchool(SchoolInfo().also { it.school.name = "Hill"; it.school.orgId = orgId }).blockingFirst()
        classId = m.schoolManager.createClass(ClassInfo().also { it.clazz.name = "1-A"; it.clazz.schoolId = school.id }).blockingFirst().id
        // The seeded test has a 600 s limit and one choice question worth 5 points; its returned
        // id is what the list card and the test activity must carry.
        heldId = TestHost.server.seedMiniTest(orgId, classId, """{"test":{"name":"Animals quiz","timeLimitInSeconds":600},
            "questionAndAnswers":[{"question":{"entryType":1,"score":5,"questionText":"cat","alt0":"いぬ","alt1":"ねこ","alt2":"とり","alt3":"さかな"},
            "answer":{"answerText":"ねこ"}}]}""")
        main = TestHost.launch(MainActivity::class.java)
    }
    @After fun stop() = TestHost.stop()

    /**
     * nextStartedActivity takes the intent of the latest startActivity on from, so each open call
     * must be followed by one opened() with that activity.
     */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T = TestHost.launch(cls, shadowOf(from).nextStartedActivity)
    /**
     * The start screen, the question, the single result and the final result each replace the last
     * in this container.
     */
    private fun content(a: FragmentActivity) = a.supportFragmentManager.findFragmentById(R.id.question_content)

    @Test fun `F1 the mini-test list shows the class's active test and opens it`() {
        BrowserActivity.openWithMiniTests(main)
        val browser = opened(main, BrowserActivity::class.java)
        lateinit var list: RecyclerView
        waitUntil {
            val page = browser.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<MiniTestListFragment>().firstOrNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1 }
            // Measuring and laying out the list makes the RecyclerView bind its child views, which
            // a Robolectric view tree does not do here unaided.
            page?.let { list = it.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!; list.measure(0, 0); list.layout(0, 0, 1000, 2000) }
            // The short-circuit keeps the lateinit list from being read before a page with one
            // item is found.
            page != null && list.childCount == 1
        }
        val card = list.getChildAt(0)
        assertEquals("Animals quiz", card.findViewById<TextView>(R.id.word_books_book_title)?.text?.toString())
        card.performClick()
        // The card's click must start the test activity with the held test's id; the -1 default
        // would fail the check.
        val intent = shadowOf(browser).nextStartedActivity!!
        assertEquals(heldId, intent.getLongExtra("HELD_TEST_ID", -1))
    }

    @Test fun `F2 taking a mini test uploads the answer and shows the final result`() {
        MiniTestActivity.openMiniTest(main, classId, heldId)
        val test = opened(main, MiniTestActivity::class.java)
        waitUntil { (content(test) as? StartMiniTestFragment)?.isResumed == true }
        test.findViewById<View>(R.id.button_start)!!.performClick()
        waitUntil { (content(test) as? ChoiceMiniTestFragment)?.binding?.question != null }
        (content(test) as ChoiceMiniTestFragment).binding!!.choice2.performClick()
        waitUntil { content(test) is MiniTestSingleResultFragment }
        // single() also checks that answering stored exactly one result.
        val stored = TestHost.server.store.all("testResult").single()
        assertEquals(1, stored.getAsJsonObject("result").get("status").asInt)
        assertEquals(5, stored.getAsJsonArray("questionResults")[0].asJsonObject.get("score").asInt)
        test.findViewById<View>(R.id.next_button)!!.performClick()
        waitUntil { content(test) is MiniTestFinalResultFragment }
    }

    @Test fun `F2 a test recreated during a question goes on from the start screen`() {
        MiniTestActivity.openMiniTest(main, classId, heldId)
        val c = TestHost.keep(Robolectric.buildActivity(MiniTestActivity::class.java, shadowOf(main).nextStartedActivity).setup())
        fun start() {
            waitUntil { (content(c.get()) as? StartMiniTestFragment)?.isResumed == true }
            c.get().findViewById<View>(R.id.button_start)!!.performClick()
            waitUntil { (content(c.get()) as? ChoiceMiniTestFragment)?.binding?.question != null }
        }
        start()
        // After recreation the rebuilt activity must come back to the start screen, and starting
        // again must reach the question.
        c.recreate() // the device turns during the question
        start()
    }

    @Test fun `F2 an attempt reopened after its deadline ends once and stays on the final result`() {
        MiniTestActivity.openMiniTest(main, classId, heldId)
        var test = opened(main, MiniTestActivity::class.java)
        waitUntil { (content(test) as? StartMiniTestFragment)?.isResumed == true }
        test.findViewById<View>(R.id.button_start)!!.performClick()
        waitUntil { (content(test) as? ChoiceMiniTestFragment)?.binding?.question != null }
        test.finish()
        // The user comes back after the 600 s limit; then once more to look at the ended attempt.
        TestHost.server.store.all("testResult").single().getAsJsonObject("result").addProperty("startAt", DateTime.now().minusMinutes(11).toString())
        // The first pass ends the attempt and the second only views it; both must land on the
        // final result and stay after settle() runs pending work.
        repeat(2) {
            MiniTestActivity.openMiniTest(main, classId, heldId)
            test = opened(main, MiniTestActivity::class.java)
            waitUntil { (content(test) as? StartMiniTestFragment)?.isResumed == true }
            test.findViewById<View>(R.id.button_start)!!.performClick()
            waitUntil { content(test) is MiniTestFinalResultFragment }
            TestHost.settle()
            assertEquals(false, test.isFinishing)
            assertTrue(content(test) is MiniTestFinalResultFragment)
            test.finish()
        }
        // There is still a single result, so ending the attempt twice added no second record.
        assertEquals(1, TestHost.server.store.all("testResult").single().getAsJsonObject("result").get("status").asInt)
    }
}
