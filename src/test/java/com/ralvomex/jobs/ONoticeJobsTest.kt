/*
 * Drives the notice and push paths end to end under Robolectric against the server that TestHost
 * holds, and every test is bracketed by TestHost.start() and TestHost.stop(). The first test seeds
 * a notice, signs a user up and walks from the navigation badge to the notice detail, then checks
 * that the server recorded the read. The other two call the Firebase service callbacks directly on
 * services that Robolectric builds, then check the stored token, the intent MainActivity starts,
 * or the value threadUpdated emits. The file-private helpers texts, shows and tap search the view
 * tree by text, so steps can poll with waitUntil until the UI catches up.
 */
package com.ralvomex.jobs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.firebase.MyFirebaseInstanceIDService
import com.ralvomex.firebase.MyFirebaseMessagingService
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.util.Mx
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Notices with their unread badge, and push (token, tapped notification, live thread refresh). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ONoticeJobsTest {
    private val mx = object : Mx {}

    @Before fun start() { TestHost.start() }
    @After fun stop() = TestHost.stop()

    @Test fun `O1 unread notice badge, list, detail and mark read`() {
        // The notice is seeded before sign-up and launch, and this single notice is what the badge
        // below is expected to count as 1.
        TestHost.server.seedNotice("Maintenance", "The service stops on Sunday.", false)
        val alice = TestHost.signUp("alice")
        val main = TestHost.launch(MainActivity::class.java)
        val nav = main.findViewById<NavigationView>(R.id.nav_view)!!
        // Polls because the badge fills in later. The safe call makes a missing notice_num view
        // count as not yet, and == true turns that null into false so the wait goes on.
        waitUntil { nav.findViewById<TextView>(R.id.notice_num)?.let { it.visibility == View.VISIBLE && it.text == "1" } == true }
        // The selection handler is called directly instead of clicking the drawer, and the page
        // used below is what TestHost.follow returns for main after it.
        main.onNavigationItemSelected(nav.menu.findItem(R.id.nav_notice))
        val page = TestHost.follow(main)
        // tap returns false until a view holding exactly this text has a clickable ancestor, so
        // waitUntil retries while the list loads.
        waitUntil { tap(page.window.decorView, "Maintenance") }
        waitUntil { shows(page, "The service stops on Sunday.") }
        // Opening the detail is expected to make the server write a userNotice record keyed by the
        // user's id, and its presence is the mark-read check.
        waitUntil { TestHost.server.store.get("userNotice", alice.id) != null }
    }

    @Test fun `O2 a new push token is registered with the notification settings, a tapped notification opens its page`() {
        val alice = TestHost.signUp("alice")
        // The service is created by Robolectric and its onNewToken callback is called directly, in
        // place of a delivery by the messaging framework.
        Robolectric.buildService(MyFirebaseInstanceIDService::class.java).create().get().onNewToken("token-2")
        // The token record's key joins the user id and the token with a colon, so user 7 with
        // token-2 gives "7:token-2".
        waitUntil { TestHost.server.store.get("firebaseToken", "${alice.id}:token-2") != null }
        // A newly registered token stores allowNotificationsReaction as 0, and the settings test
        // expects that value to become 1 once the checkbox is toggled.
        assertEquals(0, TestHost.server.store.get("firebaseToken", "${alice.id}:token-2")["allowNotificationsReaction"].asInt)

        // MainActivity is launched with the extras of a tapped notification; threadId is passed as
        // the string "42" and expected to arrive at the browser as a long.
        val main = TestHost.launch(MainActivity::class.java, Intent(MxApp.context, MainActivity::class.java)
            .putExtra(MainActivity.NOTIFICATION_ACTION, "openThread").putExtra("threadId", "42"))
        // nextStartedActivity pops the next intent recorded for main, which here must be the start
        // of BrowserActivity.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(BrowserActivity.PageType.Thread, next.getSerializableExtra(BrowserActivity.initialPage))
        // -1 is only the default for a missing arg0, so a missing extra fails the comparison with
        // 42.
        assertEquals(42L, next.getLongExtra(BrowserActivity.arg0, -1))
    }

    @Test fun `O2 a thread-update push refreshes the open thread`() {
        TestHost.signUp("alice")
        // The TestObserver is attached before the push, so it records what the push emits.
        val updated = mx.thm().threadUpdated.test()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("naction", "openThread"); putString("threadId", "42"); putString("from", "x") }))
        // assertValue demands exactly one emission, the thread id 42 as a long.
        updated.assertValue(42L)
    }
}

/**
 * Collects the text of every TextView under v depth-first in child order, with EditTexts included;
 * null and other leaf views add nothing.
 */
private fun texts(v: View?): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Matches substrings, so s may be part of a longer text, unlike tap, which needs the whole text.
 */
private fun shows(a: Activity, s: String) = texts(a.window.decorView).any { it.contains(s) }

/** Clicks the nearest clickable view holding a text that is [s]; false while there is none. */
private fun tap(root: View, s: String): Boolean {
    // Depth-first, returning the first exact match in child order.
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == s -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View? = find(root) ?: return false
    // Climbs from the matched text through its parents until one has a click listener, because the
    // listener may sit on a row rather than on the text; a parent that is not a View ends with
    // null.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    // performClick is true only when a listener ran, and a null v also gives false, so a polling
    // caller keeps retrying.
    return v?.performClick() == true
}
