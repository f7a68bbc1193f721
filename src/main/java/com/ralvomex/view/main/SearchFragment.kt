/*
 * Shows the search page's list through a SearchAdapter, which it fills from network-state events
 * and the recommendation source. The adapter lives from onCreate to onDestroy, while the binding
 * lives only between onCreateView and onDestroyView, so both are nullable and are reached through
 * safe calls. On each start it subscribes to network state. Every emission reloads the message
 * section, and when the state is online it also fetches recommendations and keeps the first four.
 * All subscriptions are handed to bag for disposal, and the companion returns one shared instance
 * for normal use and another for guests.
 */
package com.ralvomex.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentTopBinding
import com.ralvomex.network.NetworkStateReceiver
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import icepick.Icepick
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchFragment : MxFragment(), MainPageFragment {
    private var binding: FragmentTopBinding? = null
    private var adapter: SearchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context!! call throws if the fragment is not attached when onCreate runs.
        adapter = SearchAdapter(context!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Icepick.restoreInstanceState(this, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top, container, false)
        binding?.recyclerView?.apply {
            adapter = this@SearchFragment.adapter
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The refresh control stays disabled; data reloads only through network-state events.
        binding?.refresh?.isEnabled = false

        return binding?.root
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the old view hierarchy be released while the adapter itself
        // survives until onDestroy.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()
        NetworkStateReceiver.get().rxState
            .observeOn((AndroidSchedulers.mainThread()))
            .subscribe({
                // The message row depends on offline(), so it is reloaded on every state, whether
                // online or not.
                adapter?.reloadSection(SearchAdapter.Section.MESSAGE.section)
                if (it.online())
                    loadAll()
            })
            .disposeBy(bag)

    }

    private fun loadAll() {
        um().getRecommend()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the first four recommendations are kept; a shorter list is kept whole.
                adapter?.recommend = it.take(4)
                adapter?.reloadSection(SearchAdapter.Section.RECOMMEND.section)
            }, {
                // errors are ignored
            })
            .disposeBy(bag)
    }

    override fun onTabClick() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    companion object {
        private var instance: SearchFragment? = null
        private var guestInstance: SearchFragment? = null

        /**
         * Creates the fragment lazily and returns the same object on every later call.
         */
        fun get(): SearchFragment {
            if (instance == null) {
                instance = SearchFragment()
            }
            return instance!!
        }

        fun getForGuest(): SearchFragment {
            if (guestInstance == null) {
                guestInstance = SearchFragment()
            }
            return guestInstance!!
        }
    }
}
