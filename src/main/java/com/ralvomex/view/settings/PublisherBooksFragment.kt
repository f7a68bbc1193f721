/*
 * Shows the user's publisher items and their books through a PublisherBookAdapter inside a
 * pull-to-refresh list. The adapter is created once in onCreate and attached in onCreateView.
 * onStart and pull-to-refresh both call load, which fetches items from mpm(), observes them on the
 * main thread and passes them to the adapter. A shared loading flag stops a second fetch from
 * starting while one is in flight.
 */
package com.ralvomex.view.settings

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
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

class PublisherBooksFragment: BrowserContent() {
    companion object {
        fun get(): PublisherBooksFragment {
            return PublisherBooksFragment()
        }
    }

    private var binding: FragmentRefreshRecyclerViewBinding? = null
    private var adapter: PublisherBookAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here rather than in onCreateView, so a recreated view gets the same adapter and
        // its data.
        this.adapter = PublisherBookAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding?.refresh?.setOnRefreshListener {
            load()
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        browser?.setTitle(getString(R.string.publisher_books))
    }

    override fun onStart() {
        browser?.setTitle(getString(R.string.publisher_books))
        super.onStart()
        load()
    }

    private fun load() {
        // getAndSet returns the previous value, so true means a fetch is already running and this
        // call returns.
        if (loading.getAndSet(true)) {
            return
        }

        mpm().getMyPublisherItems()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.setRowData(it)
                adapter?.reload()
            }, {
                // On failure the user sees a toast and the browser navigates back.
                showToast(it, getString(R.string.couldnt_get_publisher_books))
                browser?.onBackPressed()
            }, {
                // Completion ends both the loading flag and the refresh spinner.
                loading.set(false)
                binding?.refresh?.isRefreshing = false
            }).disposeBy(bag)
    }

}
