/*
 * Shows a scrolling list of books for one BookSourceType inside the browser. get stores the type
 * in the fragment arguments, and onCreate reads it back before it builds a BooksAdapter wrapped in
 * a BooksAdapterWrapper. onCreateView sets the browser title for the type, inflates the layout and
 * attaches the wrapper to the RecyclerView. Tapping the bar scrolls back to the first row.
 * onDestroy releases both adapters.
 */
package com.ralvomex.view.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentTopBinding
import com.ralvomex.view.browser.BrowserContent
import icepick.Icepick

class BooksFragment : BrowserContent() {

    companion object {
        /**
         * This is the only path shown that puts "sourceType" into the arguments, which onCreate
         * needs.
         */
        fun get(sourceType: BookSourceType): BooksFragment {
            return BooksFragment().also {
                it.arguments = Bundle().also { it.putSerializable("sourceType", sourceType) } }
        }
    }

    /**
     * Kept only until onCreate overwrites it with the value from the arguments.
     */
    var bookSourceType: BookSourceType = BookSourceType.NEW_UPDATES
    var adapter: BooksAdapter? = null
    var adapterWrapper: BooksAdapterWrapper? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    var binding: FragmentTopBinding? = null

    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null cast throws if the fragment was created without get, because the argument
        // would then be null.
        bookSourceType = arguments?.getSerializable("sourceType") as BookSourceType

        adapter = BooksAdapter(browser)
        // The wrapper receives the type and the fragment's bag along with the inner adapter, which
        // was assigned just above.
        adapterWrapper = BooksAdapterWrapper(adapter!!, bookSourceType, bag)

        // if offline, tell user and go back
        if (offline()) {
            // Offline only triggers a toast and a back press; the rest of onCreate has already run
            // by this point.
            showToast(getString(R.string.cannot_access_internet))
            browser?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Icepick.restoreInstanceState(this, savedInstanceState)
        // Any other source type leaves the browser title unchanged.
        when (bookSourceType) {
            BookSourceType.NEW_UPDATES -> {
                browser?.setTitle(getString(R.string.new_updates))
            }
            BookSourceType.FOLLOWING_UPDATES -> {
                browser?.setTitle(getString(R.string.following_updates))
            }
            else -> { }
        }

        layoutManager = LinearLayoutManager(context)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top, container, false)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapterWrapper
        binding?.recyclerView?.setHasFixedSize(true)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Pull-to-refresh is switched off for this list.
        binding?.refresh?.isEnabled = (false)

        return binding?.root
    }

    /**
     * Only the adapters are cleared here; binding and layoutManager keep their references.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        adapterWrapper = null
    }
}
