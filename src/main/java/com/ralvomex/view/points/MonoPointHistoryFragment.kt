/*
 * Shows the point history list inside the browser container, fed by the shared `pm()` model.
 * `onCreate` builds the adapter once. Each `onCreateView` attaches it to a freshly inflated
 * recycler view. Each `onStart` subscribes to `pointAndHists` and pushes the histories into the
 * adapter on the main thread, handing the subscription to `bag`. A failed load shows a toast and
 * leaves the screen, and the companion hands out one cached fragment.
 */
package com.ralvomex.view.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.points.PointAndHists
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

class MonoPointHistoryFragment : BrowserContent() {
    private var binding: FragmentRefreshRecyclerViewBinding? = null
    private var adapter: MonoPointHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is made here rather than in `onCreateView`, so the same adapter is
        // reattached to every new view and is dropped only in `onDestroy`.
        adapter = MonoPointHistoryAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        browser?.setTitle(getString(R.string.mono_point_history))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)

        // Swipe-to-refresh is switched off, so the list is filled only by the subscription started
        // in `onStart`.
        binding?.refresh?.isEnabled = false

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // A new subscription is made on each start, and `disposeBy(bag)` gives its disposable to
        // the base class.
        pm().pointAndHists
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: PointAndHists ->
                    adapter?.histories = t.histories

                    // The whole list is replaced, so a full redraw is requested instead of
                    // per-item change notices.
                    adapter?.notifyDataSetChanged()
                }, { t: Throwable ->
                    showToast(t, getString(R.string.cannot_access_internet))

                    // On any load error the user is sent back out of this screen.
                    browser?.onBackPressed()
                }).disposeBy(bag)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onBarTap() {
        // Tapping the bar scrolls the history back to the first row.
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    companion object {
        private var instance: MonoPointHistoryFragment? = null

        /**
         * Creates the fragment on the first call only; every later call returns that same
         * instance.
         */
        fun get(): MonoPointHistoryFragment {
            if (instance != null) {
                return instance!!
            }
            instance = MonoPointHistoryFragment()
            return instance!!
        }
    }
}
