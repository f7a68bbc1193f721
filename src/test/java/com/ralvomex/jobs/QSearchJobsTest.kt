/*
 * Exercises search and tag browsing through SearchActivity and BrowserActivity against the
 * TestHost server. Every test first calls signUpWithBook, which signs a user up, waits for a book
 * collection and saves one public book through bm(); some tests then tag that book with
 * addTagToBook. The search tests set the query on the SearchView or pass it in the launch intent,
 * wait until the book tab can be selected, tap the book title, and then check the started intent
 * and the search history. The tag tests open BrowserActivity on its TAG page and poll for text.
 * texts, shows and tap are this file's own view-tree helpers, written to be polled by waitUntil.
 */
package com.ralvomex.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.google.android.material.tabs.TabLayout
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.core.Node
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.search.SearchActivity
import com.ralvomex.view.search.SearchFragment
import com.ralvomex.view.util.Mx
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Search with its history, and the tag page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QSearchJobsTest {
    private val mx = object : Mx {}

    @Before fun start() { TestHost.start() }
    @After fun stop() = TestHost.stop()

    @Test fun `Q1 search finds a book and the tags its words name, and keeps the query in the history`() {
        val id = signUpWithBook("alice", "Animals")
        // blockingFirst holds the test until the tag is added, so the search below can find it.
        mx.bm().addTagToBook("animals", id).blockingFirst()
        val search = TestHost.launch(SearchActivity::class.java)
        // Passing false only fills the field without submitting, so the results must follow from
        // the query text alone.
        search.findViewById<SearchView>(R.id.search_view)!!.setQuery("animals", false)
        // select() returns Unit, so the condition becomes true once the tab exists and is
        // selected; it stays null while the layout or the tab is missing.
        waitUntil { search.findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(SearchFragment.BOOK_LIST_INDEX)?.select() != null }
        // tap keeps returning false until the book list shows the title.
        waitUntil { tap(search.window.decorView, "Animals") }
        val next = shadowOf(search).nextStartedActivity
        // The opened page receives the book's id as arg0; -1 is only the fallback for a missing
        // extra.
        assertEquals(id, next.getLongExtra(BrowserActivity.arg0, -1))
        // No tab lists multiTag: the search page holds it with its results (and saves it with its state).
        val results = search.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single().results.value!!
        // Only the tag text is compared, and the list must hold exactly the one tag added above.
        assertEquals(listOf("animals"), results.multiTag.map { it.tag })
        // Polled because the history can be written after the search; it must hold this query
        // exactly once.
        waitUntil { mx.hm().getSearchHistory(null).map { it.query } == listOf("animals") }
    }

    @Test fun `Q1 the query of a search whose result is opened is in the in-memory search history`() {
        signUpWithBook("alice", "Animals")
        val search = TestHost.launch(SearchActivity::class.java)
        search.findViewById<SearchView>(R.id.search_view)!!.setQuery("animals", false)
        waitUntil { search.findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(SearchFragment.BOOK_LIST_INDEX)?.select() != null }
        waitUntil { tap(search.window.decorView, "Animals") }
        // There is no wait here: the query must already be in the no-argument getSearchHistory()
        // by the time the result is opened.
        assertEquals(listOf("animals"), mx.hm().getSearchHistory().map { it.query })
    }

    @Test fun `Q1 search opened with a query shows its results`() {
        val id = signUpWithBook("alice", "Animals")
        // The query arrives through SEARCH_QUERY_KEY in the launch intent, with no typing into the
        // SearchView.
        val search = TestHost.launch(SearchActivity::class.java, Intent(MxApp.context, SearchActivity::class.java).putExtra(SearchActivity.SEARCH_QUERY_KEY, "animals"))
        waitUntil { search.findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(SearchFragment.BOOK_LIST_INDEX)?.select() != null }
        waitUntil { tap(search.window.decorView, "Animals") }
        assertEquals(id, shadowOf(search).nextStartedActivity.getLongExtra(BrowserActivity.arg0, -1))
    }

    @Test fun `Q2 tag page shows the tagged books' new updates`() {
        val id = signUpWithBook("alice", "Animals")
        mx.bm().addTagToBook("pets", id).blockingFirst()
        // The TAG page takes its tags as an ArrayList of strings under arg0, here the single tag
        // pets.
        val page = TestHost.launch(BrowserActivity::class.java, Intent(MxApp.context, BrowserActivity::class.java)
            .putExtra(BrowserActivity.initialPage, BrowserActivity.PageType.TAG).putExtra(BrowserActivity.arg0, arrayListOf("pets")))
        // Only the new_updates heading is checked, as a substring of any text on the page.
        waitUntil { shows(page, MxApp.context.getString(R.string.new_updates)) }
    }

    @Test fun `Q2 tag page lists the tagged books`() {
        val id = signUpWithBook("alice", "Animals")
        mx.bm().addTagToBook("pets", id).blockingFirst()
        val page = TestHost.launch(BrowserActivity::class.java, Intent(MxApp.context, BrowserActivity::class.java)
            .putExtra(BrowserActivity.initialPage, BrowserActivity.PageType.TAG).putExtra(BrowserActivity.arg0, arrayListOf("pets")))
        // shows matches substrings, so any text containing Animals is enough.
        waitUntil { shows(page, "Animals") }
    }

    /** Signs [atId] up and makes a public book of one pair through the app's BookManager, as SignUpIdFragment and the editor's save do. */
    private fun signUpWithBook(atId: String, name: String): Long {
        TestHost.signUp(atId)
        // didExplicitLogin is not waited on directly; the poll below waits for its effect.
        mx.am().managers().didExplicitLogin()
        // The book is built only after this collection is found.
        waitUntil { mx.bm().bookCollections.find(-2L) != null }
        val b = BookBuilder().setOwner(mx.user).setTitle(name)
        // Public visibility is set on the builder's book before it is saved.
        b.book.visibility = Book.VISIBILITY_PUBLIC
        b.addContent(BookContent(-1, Node().apply { text = "cat"; langId = 1 }, Node().apply { text = "猫"; langId = 2 }, 0))
        // update's return value is the book id that the tests compare against.
        return mx.bm().update(b)
    }
}

/**
 * Gathers the text of each TextView under v depth-first; null and any other view add nothing.
 */
private fun texts(v: View?): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * True when any text on the activity's window contains s as a substring.
 */
private fun shows(a: Activity, s: String) = texts(a.window.decorView).any { it.contains(s) }

/** Clicks the nearest clickable view holding a text that is [s]; false while there is none. */
private fun tap(root: View, s: String): Boolean {
    fun find(v: View): View? = when {
        // Only a whole-text match counts here, unlike the substring check in shows.
        v is TextView && v.text.toString() == s -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // Returns false straight away while no view holds the text.
    var v: View? = find(root) ?: return false
    // Climbs parents until one has a click listener; if the root is passed with none found, v ends
    // null.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    // A null v or a click with no listener gives false, which makes waitUntil try again.
    return v?.performClick() == true
}
