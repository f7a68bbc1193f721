/*
 * Drives the app's class-topic screens under Robolectric by tapping real views, then polling with
 * waitUntil until both the UI and the test server's store show the expected result. Each test
 * builds its own users and class through TestHost and the school calls. Tests log out and back in
 * between steps, so every action runs under the intended account. The topic helper creates a class
 * topic through the client and blocks on it, so page-level tests start from a stored topic. Views
 * are found by walking a fragment's view tree, and bound narrows that walk to one data-binding
 * type.
 */
package com.ralvomex.jobs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ralvomex.databinding.CardViewCreateThreadBinding
import com.ralvomex.databinding.CardViewThreadCommentBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.managers.AccountManager
import com.ralvomex.view.mxClass.ClassAdminThreadsFragment
import com.ralvomex.view.mxClass.ChooseClassMemberFragment
import com.ralvomex.view.mxClass.ClassFragment
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.models.school.Thread
import com.ralvomex.models.school.ThreadInfo
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.browser.BrowserActivity.PageType
import com.ralvomex.view.thread.EditThreadFragment
import com.ralvomex.view.thread.MyThreadsFragment
import com.ralvomex.view.thread.ThreadFragment
import com.ralvomex.view.thread.ThreadListFragment
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Class topic lists and creating one, a topic's conversation, my watched topics. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KThreadJobsTest {
    @Before fun start() { fresh() }
    // The app's requests answered first: a late one would bring this test's session into the next test's client.
    @After fun stop() { try { TestHost.settle() } finally { TestHost.stop() } }

    /** alice's class topic "Homework help"; returns its id. */
    private fun topic(): Long {
        TestHost.signUp("alice")
        val (_, cid) = schoolWithClass()
        // blockingFirst waits for the create call's first emission, so the topic is already stored
        // when the caller opens a page for its id.
        return scm.createClassThread(ThreadInfo(Thread(targetType = 8, targetId = cid, title = "Homework help"))).blockingFirst().id
    }

    @Test fun `K1 a teacher creates and edits a class topic, and opens a one-to-one thread with a member`() {
        TestHost.signUp("alice")
        val (sid, cid) = schoolWithClass(open = true)
        // The second account has to join both the school and the class under its own session, so
        // that the member chooser later has that user to tap.
        TestHost.logOut()
        val bob = TestHost.signUp("bob")
        scm.joinSchool(sid).blockingFirst()
        scm.joinClass(cid).blockingFirst()
        TestHost.logOut()
        // The first account already exists, so it logs in again instead of signing up.
        AccountManager.get().logIn("alice", "pw-alice-1").blockingFirst()
        val b = browse(PageType.CLASS, cid)
        val page = b.page<ClassFragment>()
        waitUntil { bound<CardViewCreateThreadBinding>(page).isNotEmpty() }
        // single() also checks that the class page holds exactly one create-topic card.
        bound<CardViewCreateThreadBinding>(page).single().root.performClick()
        val edit = b.page<EditThreadFragment>()
        // Each pair is a title and the error it should produce: an empty title gives "Required",
        // and a one-character title gives "At least 2 characters". Each click waits for that exact
        // error on the title layout.
        for ((title, error) in listOf("" to "Required", "E" to "At least 2 characters")) {
            edit.binding!!.title.setText(title)
            edit.binding!!.buttonDone.performClick()
            waitUntil { edit.binding!!.titleLayout.error == error }
        }
        edit.binding!!.title.setText("Exam dates")
        edit.binding!!.buttonDone.performClick()
        b.page<ThreadFragment>()
        // The count of 1 shows that the save stored one thread, aimed at this class's id.
        waitUntil { b.title == "Exam dates" && store.find("thread") { it["title"].asString == "Exam dates" && it["targetId"].asLong == cid }.size == 1 }
        // The topic page's menu, above the class page
        b.menu(R.id.menu_edit)
        val rename = b.page<EditThreadFragment>()
        // The editor opened from the menu is expected to come prefilled with the current title.
        waitUntil { rename.binding!!.title.text.toString() == "Exam dates" }
        rename.binding!!.title.setText("Exam dates (June)")
        rename.binding!!.buttonDone.performClick()
        b.page<ThreadFragment>()
        // A count of 1 under the new title shows that the rename changed the stored thread.
        waitUntil { store.find("thread") { it["title"].asString == "Exam dates (June)" }.size == 1 }
        // Back on the class page: its private talks, a member chosen, the thread with him
        b.onBackPressed()
        // The header is picked by its title text, and its show-more link opens the class's
        // private-talk list.
        bound<HeaderViewBinding>(b.page<ClassFragment>()).single { it.titleText.text == "Private talk" }.showMoreText.performClick()
        val fab = views(b.page<ClassAdminThreadsFragment>().requireView()).first { it.id == R.id.fab }
        // The fab is found by id among the page's views and clicked only once it is shown.
        waitUntil { fab.isShown }
        fab.performClick()
        tap(b.page<ChooseClassMemberFragment>(), "bob")
        b.page<ThreadFragment>()
        // The stored thread has to carry visibility 2 and the chosen member's user id.
        waitUntil { b.title == "Algebra (bob)" && store.find("thread") { it["visibility"].asInt == 2 && it["userId"].asLong == bob.id }.size == 1 }
    }

    @Test fun `K1 a topic whose creation fails as the screen turns leaves the editor running`() {
        TestHost.signUp("alice")
        val (_, cid) = schoolWithClass()
        val c = TestHost.keep(Robolectric.buildActivity(BrowserActivity::class.java,
            Intent(MxApp.context, BrowserActivity::class.java).putExtra("initial", PageType.CLASS).putExtra("arg0", cid)).setup())
        // The editor is opened directly on the activity instead of through the class page's card.
        c.get().openCreateClassThread(cid)
        c.get().page<EditThreadFragment>().binding!!.title.setText("Exam dates")
        val cm = MxApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Every registered network callback is told that the active network is lost, so the save
        // that follows runs without connectivity.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        // An exception left on the main thread ends the app, as on a device
        val thread = java.lang.Thread.currentThread()
        val was = thread.uncaughtExceptionHandler
        // Rethrowing from the handler makes any exception that reaches the main thread fail the
        // test instead of being swallowed.
        thread.setUncaughtExceptionHandler { _, e -> throw e }
        try {
            c.get().page<EditThreadFragment>().binding!!.buttonDone.performClick()
            c.recreate() // the failure is still on its way as the screen turns
            // Asking for the editor after recreation asserts that it is still the current page.
            c.get().page<EditThreadFragment>()
        } finally { thread.uncaughtExceptionHandler = was }
    }

    /**
     * Walks every view under the fragment and keeps only those whose data binding is of type T.
     * The type is reified, so the as? check happens at runtime. Views without a binding, or with a
     * binding of another type, are dropped.
     */
    private inline fun <reified T : ViewDataBinding> bound(f: Fragment): List<T> = views(f.requireView()).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? T }.toList()

    @Test fun `K2 a member posts a comment in a topic`() {
        val id = topic()
        val thread = browse(PageType.Thread, id).page<ThreadFragment>()
        // Posting needs the topic loaded, so the test waits for threadInfo first.
        waitUntil { thread.threadInfo != null }
        TestHost.settle() // the page's own loads done: a post's refresh would be dropped during one
        (views(thread.requireView()).first { it.id == R.id.text_input } as EditText).setText("Page 12?")
        views(thread.requireView()).first { it.id == R.id.send }.performClick()
        // Both the stored comment and its display are checked, so a post that only saved, or only
        // showed, fails.
        waitUntil { store.find("comment") { it["text"].asString == "Page 12?" && it["threadId"].asLong == id }.size == 1 }
        waitUntil { shown(thread, "Page 12?") != null }
    }

    @Test fun `K2 a like goes to the comment tapped after a newer one came in`() {
        val thread = browse(PageType.Thread, topic()).page<ThreadFragment>()
        waitUntil { thread.threadInfo != null }
        for (text in listOf("Page 12?", "Page 13?")) {
            // Settles before each post for the same reason as the single-post test.
            TestHost.settle()
            (views(thread.requireView()).first { it.id == R.id.text_input } as EditText).setText(text)
            views(thread.requireView()).first { it.id == R.id.send }.performClick()
            waitUntil { shown(thread, text) != null }
        }
        // Looks the card up again by its comment's text on every call, so the tap lands on a
        // comment and not on a list position that the newer comment shifted. single() also
        // requires exactly one card per text.
        fun like(text: String) = bound<CardViewThreadCommentBinding>(thread).single { it.comment?.comment?.text == text }.like
        like("Page 12?").performClick()
        // Counts of "1" on the tapped comment and "0" on the newer one show which comment received
        // the like.
        waitUntil { shown(thread, "Page 12?") != null && like("Page 12?").text == "1" && like("Page 13?").text == "0" }
    }

    @Test fun `K3 my topics list the topic the user watches`() {
        // The topic is created by the signed-in user and is expected on the My threads page under
        // its title.
        topic()
        val mine = browse(PageType.MY_THREADS).page<MyThreadsFragment>()
        waitUntil { shown(mine, "Homework help") != null }
    }
}
