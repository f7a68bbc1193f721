package com.ralvomex.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.app.Dialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralvomex.databinding.ButtonBookTagAddBinding
import com.ralvomex.databinding.CardViewBookCollectionAddCollectionBinding
import org.robolectric.shadows.ShadowDialog
import androidx.viewpager.widget.ViewPager
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.core.Node
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.collection.CollectionFragment
import com.ralvomex.view.memory.MemoryStateFragment
import androidx.fragment.app.FragmentActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.main.MainPagerAdapter
import com.ralvomex.view.util.Mx
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** C1-C6: the library, the book page and its owner's actions, the card deck and the memory status. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CLibraryJobsTest {
    private val mx = object : Mx {}

    // A new process each time: the main screen keeps one library page per user id for the life of the process.
    @Before fun start() { TestHost.start(); CollectionFragment.instance.clear() }
    @After fun stop() = TestHost.stop()

    @Test fun `C1 browse my library`() {
        val id = signUpWithBook("alice", "Animals")
        val main = TestHost.launch(MainActivity::class.java)
        main.findViewById<ViewPager>(R.id.pager)!!.currentItem = MainPagerAdapter.LIBRARY
        waitShows(main, MxApp.context.getString(R.string.created_books))
        tap(main, MxApp.context.getString(R.string.created_books))
        waitShows(main, "Animals")
        assertTrue(mx.bm().bookCollections.find(-2L)!!.entries.any { it.book.id == id })
    }

    @Test fun `C2 create a collection and add a book to it`() {
        val id = signUpWithBook("alice", "Animals")
        val main = TestHost.launch(MainActivity::class.java)
        main.findViewById<ViewPager>(R.id.pager)!!.currentItem = MainPagerAdapter.LIBRARY
        val dialog = dialogAfter { clickBinding<CardViewBookCollectionAddCollectionBinding>(main) }
        dialog.findViewById<TextView>(R.id.edit_text_title)!!.text = "Pets"
        dialog.findViewById<View>(R.id.create_button)!!.performClick()
        waitUntil { TestHost.server.store.find("coll") { it.getAsJsonObject("info")["title"].asString == "Pets" }.isNotEmpty() }

        val book = openBook(id)
        val select = dialogAfter { tap(book, MxApp.context.getString(R.string.add_to_library)) }
        select.findViewById<View>(R.id.button_ok)!!.performClick()
        waitUntil { TestHost.server.store.find("coll") { it.getAsJsonObject("info")["title"].asString == "Pets" && it.getAsJsonArray("entries").size() == 1 }.isNotEmpty() }
    }

    @Test fun `C3 book page shows the book and takes a tag`() {
        val id = signUpWithBook("alice", "Animals")
        val page = openBook(id)
        val dialog = dialogAfter { shows(page, "Animals") && clickBinding<ButtonBookTagAddBinding>(page) }
        dialog.findViewById<TextView>(R.id.text_ipnut)!!.text = "#pets"
        dialog.findViewById<View>(R.id.button_ok)!!.performClick()
        waitShows(page, "pets")
        assertEquals("pets", TestHost.server.store.get("book", id).getAsJsonArray("tags")[0].asJsonObject.getAsJsonObject("tag")["tag"].asString)
    }

    @Test fun `C4 the owner deletes a book`() {
        val id = signUpWithBook("alice", "Animals")
        val page = openBook(id)
        waitShows(page, "Animals")
        val ask = dialogAfter { shadowOf(page).clickMenuItem(R.id.menu_delete) }
        (ask as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { TestHost.server.store.get("book", id) == null }
        assertNull(mx.bm().bookCollections.findBookEntry(id))
    }

    @Test fun `C5 the card deck shows the entries`() {
        val id = signUpWithBook("alice", "Animals")
        val deck = TestHost.launch(BrowserActivity::class.java, Intent(MxApp.context, BrowserActivity::class.java)
            .putExtra(BrowserActivity.initialPage, BrowserActivity.PageType.BOOK_CONTENTS).putExtra(BrowserActivity.arg0, id))
        waitShows(deck, "cat")
    }

    @Test fun `C6 memory status of a book`() {
        val id = signUpWithBook("alice", "Animals")
        val page = openBook(id)
        waitUntil { page.findViewById<View>(R.id.memory)?.performClick() == true }
        waitUntil { (page as FragmentActivity).supportFragmentManager.fragments.any { it is MemoryStateFragment && "cat" in texts(it.view) } }
    }

    /** Signs [atId] up and makes a public book of one pair through the app's BookManager, as SignUpIdFragment and the editor's save do. */
    private fun signUpWithBook(atId: String, name: String): Long {
        TestHost.signUp(atId)
        mx.am().managers().didExplicitLogin()
        waitUntil { mx.bm().bookCollections.find(-2L) != null }
        val b = BookBuilder().setOwner(mx.user).setTitle(name)
        b.book.visibility = Book.VISIBILITY_PUBLIC
        b.addContent(BookContent(-1, Node().apply { text = "cat"; langId = 1 }, Node().apply { text = "猫"; langId = 2 }, 0))
        return mx.bm().update(b)
    }

    private fun openBook(id: Long): Activity = TestHost.launch(BrowserActivity::class.java, Intent(MxApp.context, BrowserActivity::class.java)
        .putExtra(BrowserActivity.initialPage, BrowserActivity.PageType.BOOK).putExtra(BrowserActivity.arg0, id))

    /** The dialog that [action] shows, once [action] has held. */
    private fun dialogAfter(action: () -> Boolean): Dialog {
        val before = ShadowDialog.getLatestDialog()
        waitUntil { action() }
        waitUntil { ShadowDialog.getLatestDialog().let { it != before && it?.isShowing == true } }
        return ShadowDialog.getLatestDialog()
    }

}

private fun texts(v: View?): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

private fun shows(a: Activity, s: String) = texts(a.window.decorView).any { it.contains(s) }

/** Waits until [a] shows [s]; the failure names what it shows instead. */
private fun waitShows(a: Activity, s: String) = try { waitUntil { shows(a, s) } } catch (e: AssertionError) { throw AssertionError("no '$s' in ${texts(a.window.decorView)}") }

/** Clicks the nearest clickable view holding a text that is [s]; false while there is none. */
private fun tap(root: View, s: String): Boolean {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == s -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View? = find(root) ?: return false
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    return v?.performClick() == true
}

private fun tap(a: Activity, s: String) = tap(a.window.decorView, s)
private fun tap(d: Dialog, s: String) = tap(d.window!!.decorView, s)

/** Clicks the root of the first shown view bound by a [B]; false while there is none. */
private inline fun <reified B : ViewDataBinding> clickBinding(a: Activity) = clickBinding(a, B::class.java)

private fun clickBinding(a: Activity, b: Class<out ViewDataBinding>): Boolean {
    fun find(v: View): View? = if (b.isInstance(DataBindingUtil.getBinding<ViewDataBinding>(v))) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(a.window.decorView)?.performClick() == true
}
