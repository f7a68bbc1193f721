/*
 * Shows a list of books in a RecyclerView whose data comes from the parent fragment rather than
 * from this fragment. The adapter is created in onCreate and dropped in onDestroy, so it outlives
 * any one view built in onCreateView. In onStart the fragment checks what kind of parent it has,
 * subscribes to that parent's book stream on the main thread, and replaces the adapter's dataset
 * on each emission. The companion can hand out either a fresh instance or one cached, shared
 * instance.
 */
package com.ralvomex.view.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.view.node.NodeFragment
import com.ralvomex.view.search.SearchFragment
import com.ralvomex.view.search.SearchPageFragment
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class BookListFragment : MxFragment(), SearchPageFragment {

    companion object {

        fun new() = BookListFragment()

        /**
         * Returns the cached instance, creating and storing one on the first call; later calls
         * return that same object.
         */
        fun get(): BookListFragment {
            // Copying the field into a local means the null check and the return use the same
            // value.
            val instance = instance

            if (instance != null) {
                return instance
            } else {
                return BookListFragment().also { this.instance = it }
            }
        }

        /**
         * Only get() sets this; new() never reads or writes it.
         */
        var instance: BookListFragment? = null
    }

    /**
     * Null before onCreate and after onDestroy, so later emissions reach it through ?. and are
     * ignored.
     */
    private var adapter: BookListAdapter? = null

    private var binding: FragmentRefreshRecyclerViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = BookListAdapter(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentRefreshRecyclerViewBinding>(
                inflater,
                R.layout.fragment_refresh_recycler_view,
                container,
                false
        )
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // The swipe-to-refresh gesture is turned off because the list only changes through the
        // parent streams subscribed in onStart.
        binding?.refresh?.isEnabled = false
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        adapter = null
    }

    override fun onStart() {
        super.onStart()

        // If the parent is neither SearchFragment nor NodeFragment, no subscription is made and
        // the list stays empty.
        val parent = parentFragment

        if (parent is SearchFragment) {
            parent.books
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Each emission replaces the whole dataset rather than appending to it.
                        adapter?.setDataset(it)
                    }, {
                    })
                    .disposeBy(bag)
        } else if (parent is NodeFragment) {
            parent.getBooks()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        adapter?.setDataset(it)
                    }, {
                    })
                    .disposeBy(bag)
        }
    }

    /**
     * Scrolls back to the first item; does nothing if no view has been created yet.
     */
    override fun onTabClick() {
        binding
                ?.recyclerView
                ?.smoothScrollToPosition(0)
    }
}
