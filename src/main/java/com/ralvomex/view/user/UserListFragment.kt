/*
 * Shows a list of users that comes from a parent SearchFragment instead of being loaded here. It
 * uses the same refresh-and-list layout with pull-to-refresh turned off. On each start it
 * subscribes to the parent's users and replaces the adapter's list with each emission. Every
 * subscription is added to bag.
 */
package com.ralvomex.view.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.search.SearchFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class UserListFragment: BrowserContent() {
    private var binding: FragmentRefreshRecyclerViewBinding? = null

    private var adapter: UserListAdapter? = null

    companion object {
        /**
         * get() creates one shared fragment the first time and returns it on every later call,
         * while newInstance() always builds a new one.
         */
        var instance: UserListFragment? = null

        fun get(): UserListFragment {
            if (instance == null) {
                instance = UserListFragment()
            }
            return instance!!
        }

        fun newInstance(): UserListFragment {
            return UserListFragment()
        }
    }

    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = UserListAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentRefreshRecyclerViewBinding? = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_refresh_recycler_view,
            container,
            false
        )
        this.binding = binding

        binding?.recyclerView?.setLayoutManager(LinearLayoutManager(context))
        binding?.recyclerView?.setAdapter(adapter)

        val animator = binding?.recyclerView?.getItemAnimator()
        if (animator is SimpleItemAnimator) {
            animator.setSupportsChangeAnimations(false)
        }

        // Refresh is disabled because this fragment has no loader of its own; new data arrives
        // only through the parent's stream.
        binding?.refresh?.setEnabled(false)

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        adapter = null
    }

    override fun onStart() {
        super.onStart()

        // Outside a SearchFragment nothing is subscribed, so the list stays empty.
        val parent = parentFragment

        if (parent is SearchFragment) {
            // Each onStart adds a new subscription to bag.
            parent.getUsers().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    adapter?.users = it
                    // The whole list is redrawn for each emission, since no per-item changes are
                    // worked out.
                    adapter?.notifyDataSetChanged()
                }, {})
                .disposeBy(bag)
        }
    }
}
