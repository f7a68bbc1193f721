/*
 * Shows the limited point balances and their history in one list, filled from two streams that are
 * subscribed on each onStart. The adapter is made in onCreate and kept until onDestroy, while the
 * binding exists only between onCreateView and onDestroyView, so every use of the view goes
 * through a null-safe call. Each stream result is handed to the main thread, stored in the adapter
 * and followed by a reload of only its own section. A failed history load shows a toast and leaves
 * the screen, while a failed points load is ignored.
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
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class LimitedPointHistoryFragment: BrowserContent() {

    private var adapter: LimitedPointHistoryAdapter? = null
    private var binding: FragmentRefreshRecyclerViewBinding? = null

    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = LimitedPointHistoryAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        browser?.setTitle(getString(R.string.limited_point_name))

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_refresh_recycler_view,
            container,
            false
        )

        binding?.recyclerView?.setLayoutManager(LinearLayoutManager(context))
        binding?.recyclerView?.setAdapter(adapter)
        (binding?.recyclerView?.getItemAnimator() as? SimpleItemAnimator)?.let { it.setSupportsChangeAnimations(false) }
        // Pull-to-refresh is turned off; data arrives only through the subscriptions made in
        // onStart.
        binding?.refresh?.setEnabled(false)

        return binding?.getRoot()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets it, since it outlives the view, drop its link to the
        // discarded RecyclerView.
        binding?.recyclerView?.setAdapter(null)
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onStart() {
        super.onStart()

        pm().getPoints()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            {
              adapter?.limitedPoints = it.limitedPoints
              adapter?.reloadSection(LimitedPointHistoryAdapter.Section.POINTS.rawValue)
            },
            { }
          )
          .disposeBy(bag)

        pm().limitedPointsHistory
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            {
              adapter?.histories = it
              adapter?.reloadSection(LimitedPointHistoryAdapter.Section.HISTORIES.rawValue)
            },
            {
              showToast(it, getString(R.string.cannot_access_internet))
              browser?.onBackPressed()
            }
          )
          .disposeBy(bag)
    }

    companion object {
        private var instance: LimitedPointHistoryFragment? = null

        /**
         * Returns one shared instance and creates it only on the first call; if that instance is
         * created again after onDestroy, onCreate builds a fresh adapter.
         */
        fun get(): LimitedPointHistoryFragment {
            if (instance != null) return instance!!
            instance = LimitedPointHistoryFragment()
            return instance!!
        }
    }
}
