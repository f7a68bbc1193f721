/*
 * Shows one pager page's list of mini tests, whose data is owned by the parent MyMiniTestsFragment
 * and picked by this page's index. onCreate reads the index from the arguments and creates the
 * adapter. onCreateView wires the adapter and the pull-to-refresh control, which asks the parent
 * to reload. onStart fills the list at once and then refills it, on the main thread, every time
 * the parent's updated stream emits; that subscription is handed to bag.
 */
package com.ralvomex.view.miniTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBinding
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

class MiniTestListFragment : MxFragment() {

    companion object {
        val ARG_INDEX = "INDEX"

        /**
         * Stores the index in the arguments bundle rather than a field, so the framework can
         * restore it when it recreates the fragment.
         */
        fun get(index: Int): MiniTestListFragment {
            return MiniTestListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INDEX, index)
                }
            }
        }
    }

    private var index = 0
    private var adapter: MiniTestsAdapter? = null
    private var binding: FragmentRefreshFabRecyclerBinding? = null

    /**
     * Stops the refresh spinner first. It then swaps in the parent's whole list for this index and
     * redraws everything. Outside a MyMiniTestsFragment, only the spinner stops.
     */
    private fun load() {
        binding?.refresh?.isRefreshing = false
        val fragment = parentFragment as? MyMiniTestsFragment
        if (fragment != null) {
            val miniTests = fragment.getMiniTests(index)
            adapter?.miniTests = miniTests
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument or missing bundle falls back to index 0.
        index = arguments?.getInt(ARG_INDEX, 0) ?: 0
        adapter = MiniTestsAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_fab_recycler, container, false)

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)

        // Adds 2dp of vertical padding; with density 3.0 that is 6px. clipToPadding false lets
        // rows scroll through the padding. Without a context, the padding is skipped.
        binding?.recyclerView?.apply {
            clipToPadding = false
            val density = this@MiniTestListFragment.context?.resources?.displayMetrics?.density ?: return@apply
            setPadding(0, (2 * density).toInt(), 0, (2 * density).toInt())
        }

        binding?.refresh?.apply {
            isEnabled = true
            // The spinner stays on until load runs, which happens on the next updated emission.
            setOnRefreshListener {

                index = arguments?.getInt(ARG_INDEX, 0) ?: 0
                (parentFragment as? MyMiniTestsFragment)?.reload(index)
            }
        }

        // This page has no use for the button in the shared layout.
        binding?.fab?.hide()

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        index = 0
        adapter = null
    }

    override fun onStart() {
        super.onStart()

        // Shows the parent's current data right away instead of waiting for the first emission.
        // Errors go to an empty handler, so the list simply stops updating.
        load()

        (parentFragment as? MyMiniTestsFragment)
            ?.updated
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    load()
                },
                {}
            )
            ?.disposeBy(bag)
    }
}
