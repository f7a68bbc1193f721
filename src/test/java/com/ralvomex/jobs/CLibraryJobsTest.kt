/*
 * Robolectric tests for the library, a book's page and owner actions, the card deck and the memory
 * status, run against TestHost's in-process server. Books are made directly through
 * BookManager.update. Pages open in BrowserActivity from intents that carry a page type and an id,
 * and dialogs are found by comparing ShadowDialog's latest dialog before and after an action.
 * Connectivity is toggled by calling the ConnectivityManager callbacks. The file-level helpers
 * search the window's view tree by exact text, by substring or by binding class, and each returns
 * false while its target is missing, so it can be polled inside waitUntil.
 */
package com.ralvomex.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.databinding.ButtonBookTagAddBinding
import com.ralvomex.databinding.CardViewBookCollectionAddCollectionBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.models.core.Node
import com.ralvomex.util.MxUrlUtil
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.collection.CollectionFragment
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.main.MainPagerAdapter
import com.ralvomex.view.memory.MemoryStateFragment
import com.ralvomex.view.study.ChoiceQuestionFragment
import com.ralvomex.view.study.QuestionFragment
import com.ralvomex.view.util.Mx
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The library, the book page and its owner's actions, the card deck and the memory status. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CLibraryJobsTest {
    /**
     * An empty Mx implementation, used for its default members user, bm(), om() and am().
     */
    private val mx = object : Mx {}

    // A new process each time: the main screen keeps one library page per user id for the life of the process.
    @Before fun start() { TestHost.start(); CollectionFragment.instance.clear() }
    /**
     * Ends each test's TestHost run, after start reset it and the library page cache.
     */
    @After fun stop() = TestHost.stop()

    @Test fun `C1 another user's library shows their public books only`() {
        signUpWithBook("bob", "Birds")
        // A null at id keeps bob signed in, so the private book is bob's too.
        signUpWithBook(null, "Secrets", Book.VISIBILITY_PRIVATE)
        // bob's id is read before logging out, because mx.user becomes alice after the next
        // sign-up.
        val bob = mx.user.id
        TestHost.logOut()
        TestHost.signUp("alice")
        val profile = browse(BrowserActivity.PageType.USER, bob)
        // The profile first needs its created books layout clicked; the retry waits until that
        // view exists and takes the click.
        waitUntil { profile.findViewById<View>(R.id.created_books_layout)?.performClick() == true }
        waitUntil { tap(profile, MxApp.context.getString(R.string.created_books)) }
        waitShows(profile, "Birds")
        // Checked only after Birds appears, so an empty, still-loading list cannot pass.
        assertFalse(shows(profile, "Secrets"))
    }

    @Test fun `C2 a book added offline to the collection picked is in it on the server after reconnection`() {
        val id = signUpWithBook("alice", "Animals")
        val main = TestHost.launch(MainActivity::class.java)
        main.findViewById<ViewPager>(R.id.pager)!!.currentItem = MainPagerAdapter.LIBRARY
        for (title in listOf("Pets", "Wild")) {
            // Each collection comes from the add-collection card's dialog and is awaited on the
            // server before the next is made.
            val create = dialogAfter { clickBinding<CardViewBookCollectionAddCollectionBinding>(main) }
            create.findViewById<TextView>(R.id.edit_text_title)!!.text = title
            create.findViewById<View>(R.id.create_button)!!.performClick()
            waitUntil { collection(title) != null }
        }

        // Offline before the book page opens, so the add can only be queued.
        network(false)
        val book = openBook(id)
        val select = dialogAfter { tap(book, MxApp.context.getString(R.string.add_to_library)) }
        val spinner = select.findViewById<Spinner>(R.id.spinner)!!
        // Picks the spinner index whose item is the "Wild" collection; first throws if there is
        // none.
        spinner.setSelection((0 until spinner.count).first { spinner.adapter.getItem(it).let { c -> c is BookCollection && c.info.title == "Wild" } })
        select.findViewById<View>(R.id.button_ok)!!.performClick()
        // The add sits in the operation manager's pending queue, and the server entry stays empty
        // until reconnection.
        waitUntil { mx.om().pendingOps.isNotEmpty() }
        assertEquals(0, collection("Wild")!!.getAsJsonArray("entries").size())
        network(true)
        // After reconnection the queued add reaches the server as an entry holding this book's id.
        waitUntil { collection("Wild")!!.getAsJsonArray("entries").any { it.asJsonObject.getAsJsonObject("info")["bookId"].asLong == id } }
        // Pets stays empty, which shows that the spinner's choice was the one applied.
        assertEquals(0, collection("Pets")!!.getAsJsonArray("entries").size())
    }

    @Test fun `C3 the book page shows its owner, tags, related books and share, and takes a tag`() {
        val id = signUpWithBook("alice", "Animals")
        // A second book by the same user, since a null at id signs no one up.
        val dogs = signUpWithBook(null, "Dogs")
        // Both books carry "pets"; the page is then expected to list Dogs under the related books
        // header.
        for (b in listOf(id, dogs)) mx.bm().addTagToBook("pets", b).blockingFirst()
        val page = openBook(id)
        waitUntil { listOf("Animals", "alice", "pets", MxApp.context.getString(R.string.related_books), "Dogs").all { shows(page, it) } }
        val dialog = dialogAfter { clickBinding<ButtonBookTagAddBinding>(page) }
        // Entered with a leading '#', which the stored tag no longer has, as the assertion below
        // shows.
        dialog.findViewById<TextView>(R.id.text_ipnut)!!.text = "#cute"
        dialog.findViewById<View>(R.id.button_ok)!!.performClick()
        waitShows(page, "cute")
        // Tags are kept in the order they were added: the earlier "pets", then "cute".
        assertEquals(listOf("pets", "cute"), TestHost.server.store.get("book", id).getAsJsonArray("tags").map { it.asJsonObject.getAsJsonObject("tag")["tag"].asString })
        page.findViewById<View>(R.id.share_button)!!.performClick()
        // The share intent is started from the application context, so it is taken from the
        // Application's shadow, not the page's.
        val share = shadowOf(MxApp.context as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(MxUrlUtil.getBookUrl(id)))
    }

    @Test fun `C4 the owner deletes a book`() {
        val id = signUpWithBook("alice", "Animals")
        val page = openBook(id)
        waitShows(page, "Animals")
        // The delete menu item is clicked through the shadow, and its confirmation dialog is
        // captured.
        val ask = dialogAfter { shadowOf(page).clickMenuItem(R.id.menu_delete) }
        (ask as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { TestHost.server.store.get("book", id) == null }
        // Beyond the server, the book's entry is gone from the local collections too.
        assertNull(mx.bm().bookCollections.findBookEntry(id))
    }

    @Test fun `C4 the copy the owner's sync sends keeps the book's tags`() {
        val id = signUpWithBook("alice", "Animals")
        mx.bm().addTagToBook("pets", id).blockingFirst()
        // Rebuilding the local book with BookBuilder must keep the tag added through the manager.
        assertEquals(listOf("pets"), BookBuilder(mx.bm().getLocalBook(id)!!).build().tags.map { it.tag.tag })
    }

    @Test fun `C4 the copy the owner's sync sends keeps the book's edit right and stars`() {
        val id = signUpWithBook("alice", "Animals")
        // stared is set on the local book before the copy is built, so the copy must carry 3.
        val copy = BookBuilder(mx.bm().getLocalBook(id)!!.apply { stared = 3 }).build()
        assertTrue(copy.canEdit)
        assertEquals(3, copy.stared)
    }

    @Test fun `C5 a card of the deck shows one side, and the other once flipped`() {
        val id = signUpWithBook("alice", "Animals")
        val deck = browse(BrowserActivity.PageType.BOOK_CONTENTS, id)
        waitUntil { text(deck, "cat")?.isShown == true }
        // Before the flip, only the front side is shown.
        assertFalse(text(deck, "猫")!!.isShown)
        waitUntil { tap(deck, "cat") }
        // After one tap the sides swap: the back is shown and the front is hidden.
        waitUntil { text(deck, "猫")?.isShown == true && text(deck, "cat")?.isShown == false }
    }

    @Test fun `C6 the memory status shows the memory a study session left`() {
        val words = mapOf("cat" to "猫", "dog" to "犬", "bird" to "鳥", "fish" to "魚", "cow" to "牛")
        val id = signUpWithBook("alice", "Animals", words = words)
        val page = openBook(id) as FragmentActivity
        // Clicked once the button exists; the study screen it opens is taken next.
        waitUntil { page.findViewById<View>(R.id.start_test)?.performClick() == true }
        val study = TestHost.follow(page) as FragmentActivity
        waitUntil { (study.supportFragmentManager.findFragmentById(R.id.question_content) as? QuestionFragment)?.setuped == true }
        // The first question is expected to be a choice question; the cast fails otherwise.
        val q = study.supportFragmentManager.findFragmentById(R.id.question_content) as ChoiceQuestionFragment
        val asked = q.question!!.content!!.primary.text
        // The position of the answer node among the choice nodes picks the button: 0 to 3 are
        // choice1 to choice4, and 4 is none of the above.
        val right = q.questionData!!.result.nodes.indexOfFirst { it.id == q.question!!.answerNodeId }
        q.requireView().findViewById<View>(listOf(R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4, R.id.choice_none_of_above)[right])!!.performClick()
        // A new question replacing q shows that the answer was recorded.
        waitUntil { study.supportFragmentManager.findFragmentById(R.id.question_content) !== q }
        // Going back leaves the study, which returns the test to the book page.
        study.onBackPressed()
        waitUntil { page.findViewById<View>(R.id.memory)?.performClick() == true }
        waitUntil { page.supportFragmentManager.fragments.any { it is MemoryStateFragment && it.isResumed } }
        val list = page.supportFragmentManager.fragments.first { it is MemoryStateFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Six items: the five words plus one leading item, which is why the scroll below adds 1;
        // it assumes the list follows the map's insertion order.
        waitUntil { list.adapter!!.itemCount == 6 }
        list.scrollToPosition(1 + words.keys.indexOf(asked))
        // the word studied shows a fuller memory bar than the words beside it
        fun bars() = all(list).filter { it.id == R.id.card_view }.mapNotNull { r -> words.keys.firstOrNull { it in texts(r) }?.to(r.findViewById<ProgressBar>(R.id.progress)!!.progress) }.toMap()
        // At least two word cards must be visible, and the studied word's progress must be
        // strictly higher than each other one's: {cat 40, dog 0} passes, while {cat 0, dog 0} does
        // not.
        waitUntil { bars().let { b -> b.size > 1 && b[asked]?.let { a -> b.all { (w, p) -> w == asked || p < a } } == true } }
    }

    /** Signs [atId] up (unless null) and makes a book of one pair through the app's BookManager, as SignUpIdFragment and the editor's save do. */
    private fun signUpWithBook(atId: String?, name: String, visibility: Int = Book.VISIBILITY_PUBLIC, words: Map<String, String> = mapOf("cat" to "猫")): Long {
        if (atId != null) {
            TestHost.signUp(atId)
            // Marks the sign-up as an explicit login, then waits until the collection looked up by
            // -2L exists before making the book.
            mx.am().managers().didExplicitLogin()
            waitUntil { mx.bm().bookCollections.find(-2L) != null }
        }
        val b = BookBuilder().setOwner(mx.user).setTitle(name)
        b.book.visibility = visibility
        for ((p, q) in words) b.addContent(BookContent(-1, Node().apply { text = p; langId = 1 }, Node().apply { text = q; langId = 2 }, 0))
        // update's return value serves as the book's id, for the server store and for the pages
        // alike.
        return mx.bm().update(b)
    }

    /**
     * The first stored collection with this title, or null while there is none.
     */
    private fun collection(title: String) = TestHost.server.store.first("coll") { it.getAsJsonObject("info")["title"].asString == title }

    /** The system's network callbacks: the device loses or regains its network. */
    private fun network(up: Boolean) {
        val cm = MxApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the registered callbacks are told, and activeNetwork must be non-null for either
        // direction.
        shadowOf(cm).networkCallbacks.forEach { if (up) it.onAvailable(cm.activeNetwork!!) else it.onLost(cm.activeNetwork!!) }
        // Runs queued work so that reactions to the network change happen before the test goes on.
        TestHost.idle()
    }

    /**
     * The page type and its argument travel as the extras BrowserActivity reads for its first
     * page.
     */
    private fun browse(page: BrowserActivity.PageType, arg: Long): Activity = TestHost.launch(BrowserActivity::class.java,
        Intent(MxApp.context, BrowserActivity::class.java).putExtra(BrowserActivity.initialPage, page).putExtra(BrowserActivity.arg0, arg))

    private fun openBook(id: Long) = browse(BrowserActivity.PageType.BOOK, id)

    /** The dialog that [action] shows, once [action] has held. */
    private fun dialogAfter(action: () -> Boolean): Dialog {
        // The dialog shown before the action is remembered, so a stale dialog is never returned.
        val before = ShadowDialog.getLatestDialog()
        waitUntil { action() }
        // Waits for a dialog that differs from the earlier one and is showing.
        waitUntil { ShadowDialog.getLatestDialog().let { it != before && it?.isShowing == true } }
        return ShadowDialog.getLatestDialog()
    }

}

/**
 * Same depth-first text collection as the main screen tests use.
 */
private fun texts(v: View?): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The TextView of [a] whose text is [s]. */
private fun text(a: Activity, s: String): TextView? {
    // The first exact match in depth-first order, or null.
    fun find(v: View): TextView? = if (v is TextView && v.text.toString() == s) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(a.window.decorView)
}

/**
 * Pre-order list of v and every view below it.
 */
private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

/**
 * A substring test over all the texts in the window.
 */
private fun shows(a: Activity, s: String) = texts(a.window.decorView).any { it.contains(s) }

/** Waits until [a] shows [s]; the failure names what it shows instead. */
private fun waitShows(a: Activity, s: String) = try { waitUntil { shows(a, s) } } catch (e: AssertionError) { throw AssertionError("no '$s' in ${texts(a.window.decorView)}") }

/** Clicks the nearest clickable view holding a text that is [s]; false while there is none. */
private fun tap(root: View, s: String): Boolean {
    // The first exact text match, depth-first.
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == s -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // No match gives false, so the caller can keep polling.
    var v: View? = find(root) ?: return false
    // Climbs to the nearest ancestor that has a click listener; with none, the result is false.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    return v?.performClick() == true
}

/**
 * Searches the activity's whole window.
 */
private fun tap(a: Activity, s: String) = tap(a.window.decorView, s)
/**
 * Searches the dialog's window; the dialog must have one.
 */
private fun tap(d: Dialog, s: String) = tap(d.window!!.decorView, s)

/** Clicks the root of the first shown view bound by a [B]; false while there is none. */
private inline fun <reified B : ViewDataBinding> clickBinding(a: Activity) = clickBinding(a, B::class.java)

/**
 * DataBindingUtil.getBinding gives the binding whose root is v, and isInstance matches it against
 * b. The first match in depth-first order is clicked, and the result is false when none is found
 * or the click is not handled.
 */
private fun clickBinding(a: Activity, b: Class<out ViewDataBinding>): Boolean {
    fun find(v: View): View? = if (b.isInstance(DataBindingUtil.getBinding<ViewDataBinding>(v))) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(a.window.decorView)?.performClick() == true
}
