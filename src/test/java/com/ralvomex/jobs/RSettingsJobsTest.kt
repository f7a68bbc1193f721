/*
 * Exercises the settings activities against the TestHost server: the notification screen and its
 * push flag, adding a learning language, and the publisher's book list. The notification and
 * publisher tests open SettingsActivity, find its PreferenceFragmentCompat with waitFor and click
 * a preference. The intent that each click records is relaunched explicitly as SettingsActivity,
 * or launched as LanguageSettings in the language test, and the result is checked in the server
 * store or on screen. makeBook saves a public book through bm() and then waits for the server
 * record to learn its id. waitFor wraps waitUntil so that a polled lookup also returns what it
 * found.
 */
package com.ralvomex.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.core.Node
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.settings.LanguageSettings
import com.ralvomex.view.settings.SettingsActivity
import com.ralvomex.view.util.Mx
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The settings screens, the learning languages and the publisher's books. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RSettingsJobsTest {
    private val mx = object : Mx {}

    @Before fun start() { TestHost.start() }
    @After fun stop() = TestHost.stop()

    @Test fun `R1 settings open the notification screen, a change updates the push registration`() {
        val alice = TestHost.signUp("alice")
        val settings = TestHost.launch(SettingsActivity::class.java)
        // The cast is nullable, so firstOrNull's null keeps the wait going until the fragment is
        // attached.
        val main = waitFor { settings.supportFragmentManager.fragments.firstOrNull { it is PreferenceFragmentCompat } as PreferenceFragmentCompat? }
        // With no publisher seeded the entry is absent; the publisher test seeds one and expects
        // it.
        assertNull(main.findPreference("key_screen_publisher_books"))
        // The top-level preference is picked by a title equal to Notifications; first throws if
        // none matches.
        main.preferenceScreen.let { s -> (0 until s.preferenceCount).map { s.getPreference(it) } }.first { it.title == "Notifications" }.performClick()
        // The recorded intent's class is set to SettingsActivity before the relaunch, so the
        // screen opens in SettingsActivity whatever component the intent named.
        val screen = TestHost.launch(SettingsActivity::class.java, shadowOf(settings).nextStartedActivity.setClass(MxApp.context, SettingsActivity::class.java))
        val notifications = waitFor { screen.supportFragmentManager.fragments.firstOrNull { it is PreferenceFragmentCompat } as PreferenceFragmentCompat? }
        notifications.findPreference<CheckBoxPreference>("allowNotificationsReaction")!!.performClick()
        // Matches any of this user's token records whose allowNotificationsReaction has become 1.
        waitUntil { TestHost.server.store.find("firebaseToken") { it["userId"].asLong == alice.id && it["allowNotificationsReaction"].asInt == 1 }.isNotEmpty() }
    }

    @Test fun `R2 add a learning language`() {
        val alice = TestHost.signUp("alice")
        TestHost.launch(MainActivity::class.java)
        // The language picker is opened only after the available languages have loaded.
        waitUntil { mx.lm().availableLangs.isNotEmpty() }
        // Only create() is run on SettingsActivity before its started intent is read.
        val settings = TestHost.keep(Robolectric.buildActivity(SettingsActivity::class.java, Intent("com.ralvomex.settings.action.language")).create()).get()
        // setup() brings LanguageSettings to the resumed state, and the controller is kept so it
        // can be paused and stopped below.
        val c = TestHost.keep(Robolectric.buildActivity(LanguageSettings::class.java, shadowOf(settings).nextStartedActivity).setup())
        val langs = c.get()
        langs.findViewById<View>(R.id.button_add_lang)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the row of the language whose id is 2; indexOfFirst gives -1 when none matches.
        dialog.listView.performItemClick(null, langs.mAvailableLangs.indexOfFirst { it.id.toString() == "2" }, 0)
        // The server check below comes after pause and stop, not after the click alone.
        c.pause().stop()
        // Walks the user's langs array to language.code; a missing array gives null and keeps the
        // wait going.
        waitUntil { TestHost.server.store.get("user", alice.id).getAsJsonArray("langs")?.any { it.asJsonObject["language"].asJsonObject["code"].asString == "jpn" } == true }
    }

    @Test fun `R3 a publisher sees the books they sell`() {
        val alice = TestHost.signUp("alice")
        // The book is made first, so the publisher item below can refer to its id.
        val book = makeBook("Animals")
        val pub = TestHost.server.seedPublisher(alice.id, "Zoo Press")
        TestHost.server.seedPublisherItem(pub, "Zoo set", 500, 30, book)
        val settings = TestHost.launch(SettingsActivity::class.java)
        val main = waitFor { settings.supportFragmentManager.fragments.firstOrNull { it is PreferenceFragmentCompat } as PreferenceFragmentCompat? }
        // Unlike in the notification test, the entry must exist here, because alice now has a
        // publisher.
        main.findPreference<androidx.preference.Preference>("key_screen_publisher_books")!!.performClick()
        val opener = TestHost.launch(SettingsActivity::class.java, shadowOf(settings).nextStartedActivity.setClass(MxApp.context, SettingsActivity::class.java))
        // follow yields the page that the relaunched settings screen starts.
        val page = TestHost.follow(opener)
        waitUntil { shows(page, "Animals") }
    }

    /**
     * Keeps the last value that get() returned and returns it; the !! fails if waitUntil returns
     * while that value is still null.
     */
    private fun <T : Any> waitFor(get: () -> T?): T { var t: T? = null; waitUntil { t = get(); t != null }; return t!! }

    /** A public book of one pair, made through the app's BookManager as the editor's save does. */
    private fun makeBook(name: String): Long {
        val b = BookBuilder().setOwner(mx.user).setTitle(name)
        b.book.visibility = Book.VISIBILITY_PUBLIC
        b.addContent(BookContent(-1, Node().apply { text = "cat"; langId = 1 }, Node().apply { text = "猫"; langId = 2 }, 0))
        mx.bm().update(b)
        // The id is read from the server record found by name, so the wait also makes sure the
        // save reached the server.
        return waitFor { TestHost.server.store.first("book") { it["book"].asJsonObject["name"].asString == name } }["book"].asJsonObject["id"].asLong
    }
}

/**
 * Collects the text of every TextView under v depth-first; other views add nothing.
 */
private fun texts(v: View?): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * True when any text on the activity's window contains s.
 */
private fun shows(a: Activity, s: String) = texts(a.window.decorView).any { it.contains(s) }
