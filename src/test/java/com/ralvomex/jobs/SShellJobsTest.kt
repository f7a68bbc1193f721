/*
 * Drives the app under Robolectric against TestHost's server to check flows a user meets: page
 * navigation in BrowserActivity, book deletions and study states held while offline and sent once
 * a network is reported, the background upload after a study session is left, caching of a class
 * task's book, and the pending-operations screen. Each test runs between TestHost.start() and
 * TestHost.stop(). The private helpers fake connectivity by calling the ConnectivityManager
 * shadow's registered callbacks, sign a user up with one synced book, and find or tap views by
 * their text. Results are read back from the server's store or from the app's managers.
 */
package com.ralvomex.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.BookNodeAttributes
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.core.Node
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.study.StudyState
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.op.OperationActivity
import com.ralvomex.view.util.Mx
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import androidx.work.WorkManager
import com.ralvomex.view.study.QuestionFragment
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.work.UploadStudyStateWorker
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.annotation.experimental.LazyApplication
import org.joda.time.DateTime

/** The page browser, background sync and the pending-operations viewer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SShellJobsTest {
    /**
     * An empty Mx object with no overrides, so bm(), om(), ssm() and user come from Mx's own
     * defaults rather than from any activity.
     */
    private val mx = object : Mx {}

    @Before fun start() { TestHost.start() }
    @After fun stop() = TestHost.stop()

    @Test fun `S1 the browser stacks pages, goes back and returns to the top`() {
        TestHost.server.seedNotice("Maintenance", "The service stops on Sunday.", false)
        TestHost.signUp("alice")
        // The initialPage extra opens the browser on the notice page, where the notice seeded
        // before sign-up must appear.
        val b = TestHost.launch(BrowserActivity::class.java, Intent(MxApp.context, BrowserActivity::class.java)
            .putExtra(BrowserActivity.initialPage, BrowserActivity.PageType.NOTICE)) as BrowserActivity
        // tap returns false until a view with that exact title exists, so waitUntil keeps retrying
        // it.
        waitUntil { tap(b.window.decorView, "Maintenance") }
        // The click must push a second back-stack entry that shows the notice's body.
        waitUntil { b.supportFragmentManager.backStackEntryCount == 2 && shows(b, "The service stops on Sunday.") }
        // Back pops one entry, leaving only the first page.
        b.onBackPressed()
        waitUntil { b.supportFragmentManager.backStackEntryCount == 1 }
        shadowOf(b).clickMenuItem(R.id.menu_top)
        val top = shadowOf(b).nextStartedActivity
        assertEquals(MainActivity::class.java.name, top.component!!.className)
        // Masking with the flag checks that single bit, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, top.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test fun `S2 a book deleted offline is deleted on the server on reconnection`() {
        val id = signUpWithBook("alice", "Animals")
        network(false)
        mx.bm().delete(id)
        TestHost.idle()
        // With the network reported lost, the delete is held: after idling the server still has
        // the book.
        assertNotNull(TestHost.server.store.get("book", id))
        network(true)
        // Both conditions are needed: the book gone from the server and the pending list empty, so
        // the queued delete was sent and then cleared.
        waitUntil { TestHost.server.store.get("book", id) == null && mx.om().pendingOps.isEmpty() }
    }

    @Test fun `S2 a session left with Home is uploaded in the background, once`() {
        val id = signUpWithBook("alice", "Animals", mapOf("cat" to "猫", "dog" to "犬", "bird" to "鳥", "fish" to "魚", "cow" to "牛"))
        val main = TestHost.keep(Robolectric.buildActivity(MainActivity::class.java)).setup()
        StudyActivity.startForBook(main.get(), id)
        // The lifecycle is driven by hand in a real switch's order: main pauses, the StudyActivity
        // built from the intent startForBook fired is set up, then main stops.
        main.pause()
        val study = TestHost.keep(Robolectric.buildActivity(StudyActivity::class.java, shadowOf(main.get()).nextStartedActivity)).setup()
        main.stop()
        waitUntil { (study.get().supportFragmentManager.findFragmentById(R.id.question_content) as? QuestionFragment)?.setuped == true }
        study.pause().stop() // Home
        // The state must reach the server with endAt null, a session not yet finished.
        waitUntil { TestHost.server.store.all("studyState").any { it["bookId"].asLong == id && it["endAt"].isJsonNull } }
        val uploads = WorkManager.getInstance(MxApp.context).getWorkInfosByTag(UploadStudyStateWorker::class.java.name).get()
        // One work item under the worker's tag means pause and stop together queued a single
        // upload.
        assertEquals(1, uploads.size)
    }

    @Test fun `S2 a study session finished offline is uploaded on reconnection`() {
        val id = signUpWithBook("alice", "Animals")
        network(false)
        // A finished state (endAt = startAt) is put straight into the manager, with the book taken
        // from getBook's first emission.
        mx.ssm().put(StudyState().apply { bookId = id; userId = mx.user.id; book = mx.bm().getBook(id).blockingFirst().book; endAt = startAt })
        // Waiting for isSyncing to turn false lets any offline sync attempt end, so the empty list
        // checked next is a settled result.
        waitUntil { !mx.ssm().isSyncing }
        assertTrue(TestHost.server.store.all("studyState").isEmpty())
        network(true)
        waitUntil { TestHost.server.store.all("studyState").any { it["bookId"].asLong == id } }
    }

    @Test fun `S2 a book deleted after the Wi-Fi gave way to the mobile network is deleted on the server at once`() {
        val id = signUpWithBook("alice", "Animals")
        // The Wi-Fi's loss arrives while the mobile network, which took over, stays active
        val cm = MxApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The lost network's netId is the active one's plus one, so it differs from
        // cm.activeNetwork, which stays in place.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(shadowOf(cm.activeNetwork!!).netId + 1)) }
        TestHost.idle()
        mx.bm().delete(id)
        // No onAvailable follows, so the delete has to go through on the still-active network
        // alone.
        waitUntil { TestHost.server.store.get("book", id) == null && mx.om().pendingOps.isEmpty() }
    }

    @Test fun `S2 a student's first class list brings the class task's book into the offline cache`() {
        TestHost.signUp("alice")
        val (sid, cid) = schoolWithClass(open = true)
        val bookId = book("Verbs")
        scm.createTask(ClassTask(classId = cid, bookId = bookId, comment = "Read it")).blockingFirst()
        // alice makes the school, open class and task for the book; bob then joins both, and the
        // book must reach bob's local cache without bob opening it.
        TestHost.logOut()
        TestHost.signUp("bob")
        scm.joinSchool(sid).blockingFirst()
        scm.joinClass(cid).blockingFirst()
        waitUntil { mx.bm().getLocalBook(bookId) != null }
    }

    @Test fun `S2 a full book cache keeps the books used last in memory`() {
        TestHost.signUp("alice")
        val books = cacheBooks(1L..101L)
        // books[99] is id 100, the second newest of 101; assertSame requires the very instance
        // that was put, so it is still held in memory.
        assertSame(books[99], mx.bm().getLocalBook(100))
    }

    @Test fun `S2 a pair's kanji writing nodes come back from the offline cache`() {
        TestHost.signUp("alice")
        val kanji = BookContent().apply { primaryAttributes = BookNodeAttributes(listOf(Node().apply { id = 7; text = "十" })) }
        mx.bm().putBook(BookWithContents().apply { book.id = 1; book.updatedAt = DateTime.now(); contents.add(kanji) }, 1)
        // The pause keeps book 1's updatedAt strictly earlier than every later book's.
        Thread.sleep(2)
        cacheBooks(2L..101L) // the cache is full: the book used first goes to Realm
        // The node stored as primary attributes must come back through writingNodes with its text
        // intact.
        assertEquals("十", mx.bm().getLocalBook(1)!!.contents.single().primaryAttributes.writingNodes!!.single().text)
    }

    @Test fun `S3 the operations viewer lists a pending operation`() {
        val id = signUpWithBook("alice", "Animals")
        network(false)
        mx.bm().delete(id)
        val ops = TestHost.launch(OperationActivity::class.java)
        // While offline the queued delete must appear in OperationActivity as "Delete book".
        waitUntil { shows(ops, "Delete book") }
    }

    /** The system's network callbacks: the device loses or regains its network. */
    private fun network(up: Boolean) {
        val cm = MxApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // cm.activeNetwork itself is not changed here; only the registered callbacks hear of the
        // loss or return.
        shadowOf(cm).networkCallbacks.forEach { if (up) it.onAvailable(cm.activeNetwork!!) else it.onLost(cm.activeNetwork!!) }
        TestHost.idle()
    }

    /** Signs [atId] up and makes a public book of one pair through the app's BookManager, as the editor's save does. */
    private fun signUpWithBook(atId: String, name: String, pairs: Map<String, String> = mapOf("cat" to "猫")): Long {
        TestHost.signUp(atId)
        // The title is later the key for finding the book on the server, so names must differ
        // within one test.
        val b = BookBuilder().setOwner(mx.user).setTitle(name)
        b.book.visibility = Book.VISIBILITY_PUBLIC
        for ((p, q) in pairs) b.addContent(BookContent(-1, Node().apply { text = p; langId = 1 }, Node().apply { text = q; langId = 2 }, 0))
        mx.bm().update(b)
        // Polls the server's book records until one's nested book.name equals name, then reads its
        // server id.
        val id = waitFor { TestHost.server.store.first("book") { it["book"].asJsonObject["name"].asString == name } }["book"].asJsonObject["id"].asLong
        // Returns only once the app also holds the book locally, so callers can use it at once.
        waitUntil { mx.bm().getLocalBook(id) != null }
        return id
    }

    /** Puts a book of each id into the app's book cache, a millisecond apart, as synced books come in; returns them. */
    private fun cacheBooks(ids: LongRange) = ids.map { i ->
        BookWithContents().apply { book.id = i; book.updatedAt = DateTime.now() }.also { mx.bm().putBook(it, i); Thread.sleep(2) }
    }

    /**
     * Relies on waitUntil returning only after the lambda returned true, when t holds the non-null
     * value.
     */
    private fun <T : Any> waitFor(get: () -> T?): T { var t: T? = null; waitUntil { t = get(); t != null }; return t!! }
}

/**
 * Collects the text of every TextView under v, depth first; other leaf views and null add nothing.
 */
private fun texts(v: View?): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * A substring match, so s may be part of a longer text.
 */
private fun shows(a: Activity, s: String) = texts(a.window.decorView).any { it.contains(s) }

/** Clicks the nearest clickable view holding a text that is [s]; false while there is none. */
private fun tap(root: View, s: String): Boolean {
    // Unlike shows, an exact full-text match; the first one found depth first wins.
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == s -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // No matching view yet gives false, which lets a surrounding waitUntil retry.
    var v: View? = find(root) ?: return false
    // Climbs parents to the first view with a click listener, so text inside a clickable row
    // clicks the row.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    // False if no ancestor has a listener or performClick reports no click handled.
    return v?.performClick() == true
}
