/*
 * Hosts the search screen: a toolbar SearchView above a fragment container, with the search
 * history fragment at the base and the results fragment pushed onto the back stack above it.
 * Typing a non-empty query pushes the results through showResults. Clearing the query or pressing
 * back pops them through prev. Each query change and submit is then passed to one optional
 * listener registered with setSearchQueryListener. Launching any other activity from here saves
 * the current non-empty query as history.
 */
package com.ralvomex.view.search

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.ActivitySearchBinding
import com.ralvomex.models.search.SearchHistory
import com.ralvomex.view.util.MxActivity
import org.joda.time.DateTime

class SearchActivity : MxActivity() {

    companion object {
        /**
         * Intent extra keys: the starting query text and the tab index the results open on.
         */
        val SEARCH_QUERY_KEY = "SEARCH_QUERY_KEY"
        val INITIAL_TAB_KEY = "INITIAL_TAB_KEY"
    }

    private var query: String = ""
    /**
     * Tab index passed to SearchFragment.get when results are first shown; it is read from the
     * intent only on a fresh start.
     */
    private var initialTab: Int = SearchFragment.NODE_LIST_INDEX

    var binding: ActivitySearchBinding? = null

    /**
     * Receives each query change and submit after this activity has handled it; null when no
     * listener is registered.
     */
    private var mSearchQuesryListener: SearchView.OnQueryTextListener ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)

        setSupportActionBar(binding?.toolbar)

        // Up navigation first tries to pop the results back to history, and finishes only when
        // there was nothing on the back stack.
        binding?.toolbar?.setNavigationOnClickListener { _ ->
            if (!this.prev()) {
                finish()
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Expanded so the text field shows at once instead of just a search icon.
        binding?.searchView?.isIconified = false

        // Hide the magnifier icon inside the search field.
        val magImage = binding?.searchView?.findViewById<ImageView>(R.id.search_mag_icon)
        magImage?.adjustViewBounds = true
        magImage?.maxWidth = 0
        magImage?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        magImage?.setImageDrawable(null)

        // Fragments and intent extras are applied only on a fresh start; after recreation the
        // fragment manager restores its own stack.
        if (savedInstanceState == null) {
            val q = intent.getStringExtra(SEARCH_QUERY_KEY)
            query = q ?: ""

            initialTab = intent.getIntExtra(INITIAL_TAB_KEY, SearchFragment.NODE_LIST_INDEX);

            // The query listener is attached further down, so this call fires no callbacks; for a
            // non-empty query the results are pushed explicitly below.
            binding?.searchView?.setQuery(query, true)

            // History always goes in first with no back stack entry, so popping the results page
            // returns to it.
            if (TextUtils.isEmpty(query)) {
                val fragment = SearchHistoryFragment()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fragment, fragment)
                transaction.commit()
            } else {
                val fragment = SearchHistoryFragment()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fragment, fragment)
                transaction.commit()
                showResults()
            }

        }

        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                query = newText
                if (TextUtils.isEmpty(query)) {
                    // Clearing the text pops the results page and leaves history visible.
                    prev()
                } else {
                    showResults()
                }

                mSearchQuesryListener?.onQueryTextChange(newText)

                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // The parameter shadows the field, hence the qualified assignment; showing the
                // results is left to the text change handler.
                this@SearchActivity.query = query
                mSearchQuesryListener?.onQueryTextSubmit(query)

                return true
            }
        })

        // The check runs after setup, so with no connection the screen is built, a toast is shown
        // and the activity closes at once.
        if (offline()) {
            showToast(getString(R.string.cannot_access_internet))
            finish()
        }
    }

    override fun onBackPressed() {
        if (!prev()) {
            finish()
        }
    }

    /**
     * Returns true when a results page was popped; false means the back stack is empty and the
     * caller should finish. A non-empty query is cleared without submitting, so the field matches
     * the history page now showing.
     */
    internal fun prev(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            val q = binding?.searchView?.query

            if (q?.isNotEmpty() == true) {
                binding?.searchView?.clearFocus()
                binding?.searchView?.setQuery("", false)
            }

            return true
        }

        return false
    }

    fun setQuery(query: String) {
        this.query = query
        binding?.searchView?.setQuery(query, true)
    }

    fun setSearchQueryListener(listener: SearchView.OnQueryTextListener ?) {
        mSearchQuesryListener = listener

        if (listener != null && binding != null) {
            // Replays the current query to a newly registered listener so it starts in step with
            // the text already in the field.
            listener.onQueryTextChange(binding?.searchView?.query?.toString())
        }
    }

    internal fun showResults() {
        // The empty check keeps repeated text changes from stacking more than one results page;
        // for example, typing "a" and then "ab" pushes only once.
        if (supportFragmentManager.backStackEntryCount == 0) {
            val fragment = SearchFragment.get(initialTab)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment, fragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)

        // Records the current query as search history whenever another screen is opened.
        val history = SearchHistory()
        // Saved after the other activity is launched; a blank field records nothing, otherwise the
        // text is stored with the current time through hm().
        history.query = binding?.searchView?.query?.toString()

        if (TextUtils.isEmpty(history.query)) {
            return
        }

        history.searchDateTime = DateTime.now()
        hm().addSearchHistory(history)
    }
}
