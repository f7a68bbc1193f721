/*
 * Hosts the event feed: a RecyclerView inside a pull-to-refresh layout, driven by an
 * ActivityAdapter wrapped in an ActivityAdapterWrapper. The adapters are created once in onCreate
 * rather than with the view, so a recreated view reuses the events already loaded. Pulling to
 * refresh calls fetchNew, and a tab click scrolls back to the top. The companion keeps a single
 * instance that get hands out.
 */
package com.ralvomex.view.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.view.main.MainPageFragment
import com.ralvomex.view.util.MxFragment
import icepick.Icepick

class ActivityFragment : MxFragment(), MainPageFragment {

    /**
     * Public so that ActivityAdapterWrapper can stop the refresh spinner. It is null until
     * onCreateView runs.
     */
    var binding: FragmentRefreshRecyclerViewBinding? = null

    private var adapter: ActivityAdapter? = null
    private var adapterWrapper: ActivityAdapterWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adapter = ActivityAdapter(this)

        this.adapter = adapter

        // Receives the fragment's bag, where the wrapper registers each request subscription.
        adapterWrapper = ActivityAdapterWrapper(
                this,
                adapter,
                bag
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Icepick.restoreInstanceState(this, savedInstanceState)

        binding = DataBindingUtil.inflate<FragmentRefreshRecyclerViewBinding>(
                inflater,
                R.layout.fragment_refresh_recycler_view,
                container,
                false
        )?.apply {
            recyclerView.adapter = adapterWrapper
            recyclerView.layoutManager = LinearLayoutManager(context)

            val itemAnimator = recyclerView.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                // Turning off change animations stops a card from cross-fading when it is rebound.
                itemAnimator.supportsChangeAnimations = false
            }

            refresh.setOnRefreshListener {
                adapterWrapper?.fetchNew()
            }
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        adapter = null
        adapterWrapper = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        Icepick.saveInstanceState(this, outState)
    }

    override fun onTabClick() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    companion object {

        /**
         * get creates the fragment on its first call and returns that same object after that.
         * onDestroy does not clear it.
         */
        var instance: ActivityFragment? = null

        fun get(): MxFragment {
            var fragment = instance
            if (fragment == null) {
                fragment = ActivityFragment()
                instance = fragment
            }
            return fragment
        }
    }
}
