/*
 * Shows the history of point conversions inside a browser container. get hands out one shared
 * instance. onCreate builds the adapter, and onCreateView attaches it to an inflated recycler view
 * and turns the browser's loading indicator on. Each onStart fetches the history, fills the
 * adapter on the main thread and clears the loading state when the request ends. A failed fetch
 * shows a toast and navigates back.
 */
package com.ralvomex.view.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

import androidx.databinding.DataBindingUtil

class RedeemPointHistoryFragment : BrowserContent() {

    companion object {
        private var instance: RedeemPointHistoryFragment? = null

        fun get(): RedeemPointHistoryFragment {
            // Creates the instance on the first call, and later calls return that same object;
            // nothing here resets it.
            return instance ?: RedeemPointHistoryFragment().also { instance = it }
        }
    }

    private var binding: FragmentRefreshRecyclerViewBinding? = null
    private var adapter: RedeemPointHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = RedeemPointHistoryAdapter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onDestroyView() {
        // The adapter lives until onDestroy, so detaching it here stops it from staying tied to
        // the discarded recycler view.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        browser?.setTitle(getString(R.string.exchange_points_history))

        binding = DataBindingUtil.inflate<FragmentRefreshRecyclerViewBinding>(
            inflater, R.layout.fragment_refresh_recycler_view, container, false
        )?.apply {
            recyclerView?.layoutManager =
                LinearLayoutManager(context)
            recyclerView?.adapter = adapter

            (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Pull-to-refresh is switched off, so the list reloads only when onStart runs again.
            refresh?.isEnabled = false
        }

        browser?.setLoading(true)

        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        pm().getConvertHistory()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { browser?.setLoading(false) }
            .subscribe({
                adapter?.histories = it
                adapter?.notifyDataSetChanged()
            }, {
                showToast(it, getString(R.string.cannot_access_internet))
                browser?.onBackPressed()
            })
            .disposeBy(bag)
    }

}
