/*
 * Robolectric tests that drive the main screen end to end against TestHost's in-process server:
 * each test seeds server data, signs a user up, launches MainActivity and polls with waitUntil
 * until the views or the server store reach the expected state. The file's helpers walk the
 * window's view tree by text, so most checks read what is displayed rather than looking up view
 * ids. joinOrg and signUpWithBook build their state through the app's own managers and the
 * server's seed calls. start must run before each test, to reset TestHost and the static fragment
 * caches that would otherwise carry over; stop runs after it.
 */
package com.ralvomex.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.gson.JsonObject
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.core.Node
import com.ralvomex.models.organization.JoinOrganizationCode
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.main.MainPagerAdapter
import com.ralvomex.view.main.SearchFragment
import com.ralvomex.view.main.TopFragment
import com.ralvomex.view.events.StudyActivityAdapter
import com.ralvomex.view.events.StudyActivityFragment
import com.ralvomex.view.events.StudyStatAdapter
import com.ralvomex.view.study.QuestionFragment
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.collection.CollectionFragment
import org.robolectric.util.ReflectionHelpers
import com.ralvomex.view.util.Mx
import com.ralvomex.waitUntil
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The main screen's tabs, the organization switch, reactions and the drawer extras. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BMainJobsTest {
    /**
     * An empty object implementing Mx, used only to reach Mx's default members such as user,
     * orm(), bm() and ssm().
     */
    private val mx = object : Mx {}

    @Before fun start() {
        TestHost.start()
        // A new process: the main tabs' shared fragments of an earlier test's screen are gone.
        for (c in listOf(TopFragment::class.java, SearchFragment::class.java, StudyActivityFragment::class.java)) ReflectionHelpers.setStaticField(c, "instance", null)
        // The cached library pages are emptied too, so no page built for an earlier test's user is
        // reused.
        CollectionFragment.instance.clear()
    }
    @After fun stop() = TestHost.stop()

    @Test fun `B1 home shows the important notice and the email card, and opens the notice`() {
        TestHost.server.seedNotice("Exam week", "Study hard", true)
        TestHost.signUp("alice")
        val main = TestHost.launch(MainActivity::class.java)
        // The email card is awaited first; the tap below then keeps retrying until the notice
        // title is on screen and one of its ancestors takes the click.
        waitUntil { shows(main, MxApp.context.getString(R.string.email_verify_notice)) }
        waitUntil { tap(main.window.decorView, "Exam week") }
        // nextStartedActivity takes the intent the tap started, and its initial page extra must be
        // the notice detail.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(BrowserActivity.PageType.NOTICE_DETAIL, next.getSerializableExtra(BrowserActivity.initialPage))
    }

    @Test fun `B2 discover shows another user's public book`() {
        signUpWithBook("alice", "Animals")
        TestHost.signUp("bob")
        val main = TestHost.launch(MainActivity::class.java)
        // The pager is switched directly instead of through a tab tap.
        main.findViewById<ViewPager>(R.id.pager)!!.currentItem = MainPagerAdapter.SEARCH
        waitUntil { shows(main, "Animals") }
    }

    @Test fun `B3 activity tab counts the studied session and book, and lists the session's card once`() {
        val id = signUpWithBook("alice", "Animals", mapOf("cat" to "猫", "dog" to "犬", "bird" to "鳥", "fish" to "魚", "cow" to "牛"))
        val main = TestHost.launch(MainActivity::class.java)
        // startForBook starts the study screen from main, and TestHost.launch builds it from the
        // intent that was captured.
        StudyActivity.startForBook(main, id)
        val study = TestHost.launch(StudyActivity::class.java, shadowOf(main).nextStartedActivity)
        // The question fragment must finish its setup before the screen is left, or there would be
        // no session to sync.
        waitUntil { (study.supportFragmentManager.findFragmentById(R.id.question_content) as? QuestionFragment)?.setuped == true }
        val bar = study.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick() // leaving syncs the session
        // Both conditions are needed: a session stored on the server, and the sync manager idle,
        // so the tab reads the finished sync.
        waitUntil { TestHost.server.store.all("studyState").isNotEmpty() && !mx.ssm().isSyncing }
        main.findViewById<ViewPager>(R.id.pager)!!.currentItem = MainPagerAdapter.ACTIVITY
        // Re-read on every call, because the fragment instance may be set or replaced after this
        // point.
        fun page() = StudyActivityFragment.instance?.view
        waitUntil { page()?.findViewById<TextView>(R.id.study_count)?.text == "1" && page()!!.findViewById<TextView>(R.id.study_book_count)!!.text == "1" }
        val cards = page()!!.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as StudyActivityAdapter
        // Section 1 must hold exactly one card; a session listed twice would make this 2.
        waitUntil { cards.getItemCountInSection(1) == 1 && shows(main, "Animals") }
    }

    @Test fun `B3 a past month's card that failed to load offline loads once the network is back`() {
        val alice = TestHost.signUp("alice")
        // The 15th of the previous month, as an ISO string; its first seven characters are the
        // year and month, which the final check turns into the form "YYYY/MM".
        val at = DateTime.now().minusMonths(1).withDayOfMonth(15).toString()
        // A session written straight into the server store, with equal start and end, so the
        // activity tab has a past month to show.
        TestHost.server.store.put("studyState", "old", JsonObject().apply { addProperty("userId", alice.id); addProperty("bookId", 1); addProperty("startAt", at); addProperty("endAt", at) })
        val main = TestHost.launch(MainActivity::class.java)
        main.findViewById<ViewPager>(R.id.pager)!!.currentItem = MainPagerAdapter.ACTIVITY
        fun months() = StudyActivityFragment.instance?.view?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull { it.adapter is StudyStatAdapter }
        // Two month cards are expected: this month and the seeded previous month.
        waitUntil { months()?.adapter?.itemCount == 2 }
        val cm = MxApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Every registered callback is told the active network is lost, which puts the app
        // offline; cm.activeNetwork must be non-null here.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        months()!!.scrollToPosition(1) // last month's card, asked for while offline
        // The holder must be bound so that last month's load is attempted while offline.
        waitUntil { months()!!.findViewHolderForAdapterPosition(1) != null }
        // Reconnection triggers a reload that returns to this month, so the last check scrolls
        // back to position 1 on every poll.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        // The reload on reconnection shows this month again; the user goes back to last month
        waitUntil { months()!!.scrollToPosition(1); shows(main, at.substring(0, 7).replace('-', '/')) }
    }

    @Test fun `B4 switch to an organization from the drawer header`() {
        val orgId = joinOrg("alice")
        val main = TestHost.launch(MainActivity::class.java)
        // The organization selector lives in the first header view of the navigation drawer.
        val orgs = main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)!!.getHeaderView(0).findViewById<View>(R.id.orgs)!!
        waitUntil { orgs.visibility == View.VISIBLE && tap(orgs, MxApp.context.getString(R.string.indivisual_account)) } // the join opened the selector
        // With no current organization, the header text is hidden.
        waitUntil { mx.orm().getCurrentOrg() == null && main.findViewById<View>(R.id.header_text)!!.visibility == View.GONE }
        waitUntil { tap(orgs, "North School Board") }
        // After the switch, the organization manager and the header both name the joined
        // organization.
        waitUntil { mx.orm().getCurrentOrg()?.id == orgId && main.findViewById<TextView>(R.id.header_text)!!.text == "North School Board" }
    }

    @Test fun `B5 reaction badge and feed of the current organization`() {
        val teacher = TestHost.signUp("teacher")
        val orgId = joinOrg("alice")
        // The teacher's reaction is addressed to the signed-up member of that organization.
        TestHost.server.seedReaction(orgId, teacher.id, mx.user.id, "Great progress!")
        val main = TestHost.launch(MainActivity::class.java)
        // The action view is looked up again on each call, because the toolbar menu can be
        // rebuilt.
        fun action() = main.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.reaction)?.actionView
        waitUntil { action()?.findViewById<TextView>(R.id.reaction_badge)?.text == "1" }
        action()!!.performClick()
        // The screen the click opened, as TestHost.follow returns it.
        val feed = TestHost.follow(main)
        waitUntil { shows(feed, "Great progress!") }
    }

    @Test fun `B6 drawer feedback mail carries the user's ids, licences open`() {
        TestHost.signUp("alice")
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Registers an app for the mailto SENDTO intent, so resolving the feedback mail finds a
        // target.
        shadowOf(MxApp.context.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Compose" } })
        val main = TestHost.launch(MainActivity::class.java)
        val menu = main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)!!.menu
        // The drawer handler is called directly instead of opening the drawer and tapping.
        main.onNavigationItemSelected(menu.findItem(R.id.nav_feedback))
        // The mail intent may be started later than the call, so the test polls for it before
        // taking it.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        // The mail body has to contain the user's at id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("alice"))
        main.onNavigationItemSelected(menu.findItem(R.id.nav_licenses))
        // The licences screen starts at once, so it is checked without a wait, by the component's
        // class name.
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Signs [atId] up as a member of a seeded organization, joined with its code; returns the organization's id. */
    private fun joinOrg(atId: String): Long {
        TestHost.signUp(atId)
        val orgId = TestHost.server.seedOrganization("ORG1", "North School Board")
        // The member code "M1" matches the code used in the join below.
        TestHost.server.seedOrgMember(orgId, "M1", "s1", "Student 1", 100)
        // blockingFirst holds the test until the join has produced its first result.
        mx.orm().joinOrganization(JoinOrganizationCode().apply { orgCode = "ORG1"; memberCode = "M1" }).blockingFirst()
        return orgId
    }

    /** Signs [atId] up and makes a public book of one pair through the app's BookManager, as the editor's save does. */
    private fun signUpWithBook(atId: String, name: String, pairs: Map<String, String> = mapOf("cat" to "猫")): Long {
        TestHost.signUp(atId)
        val b = BookBuilder().setOwner(mx.user).setTitle(name)
        b.book.visibility = Book.VISIBILITY_PUBLIC
        for ((p, q) in pairs) b.addContent(BookContent(-1, Node().apply { text = p; langId = 1 }, Node().apply { text = q; langId = 2 }, 0))
        // update saves through BookManager; its result is not used here, and the id is read back
        // from the server store.
        mx.bm().update(b)
        // Polls the server's book records for this title and returns the server's id for it.
        return waitFor { TestHost.server.store.first("book") { it["book"].asJsonObject["name"].asString == name } }["book"].asJsonObject["id"].asLong
    }

    /**
     * Calls get on every poll until it yields non-null, then returns that value; it fails the way
     * waitUntil fails on timeout.
     */
    private fun <T : Any> waitFor(get: () -> T?): T { var t: T? = null; waitUntil { t = get(); t != null }; return t!! }
}

/**
 * Depth-first list of the text of every TextView under v; other leaf views and null give nothing.
 */
private fun texts(v: View?): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Substring match, so a TextView holding more than s still counts, unlike tap's exact match.
 */
private fun shows(a: Activity, s: String) = texts(a.window.decorView).any { it.contains(s) }

/** Clicks the nearest clickable view holding a text that is [s]; false while there is none. */
private fun tap(root: View, s: String): Boolean {
    // Returns the first exact match in depth-first order.
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == s -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // No match gives false, so waitUntil keeps polling.
    var v: View? = find(root) ?: return false
    // Climbs from the match to the first ancestor with a click listener; if none has one, v ends
    // up null and the result is false.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    return v?.performClick() == true
}
