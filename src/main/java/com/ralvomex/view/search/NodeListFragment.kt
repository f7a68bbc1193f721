/*
 * Shows a list of nodes in a recycler view inside a search or node page, taking its data from
 * whichever parent fragment hosts it. onCreate builds the adapter from the arguments bundle,
 * onCreateView attaches it to the inflated list, and onStart subscribes to the parent's node
 * stream, pushing each emitted list into the adapter on the main thread. Subscriptions are handed
 * to the inherited bag, and the companion hands out either a cached instance or a new one carrying
 * a title.
 */
package com.ralvomex.view.search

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
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import icepick.Icepick
import io.reactivex.android.schedulers.AndroidSchedulers

class NodeListFragment : MxFragment(), SearchPageFragment {
    /**
     * Created in onCreate and cleared in onDestroy; the subscription callbacks use a safe call, so
     * emissions that arrive after destruction do nothing.
     */
    private var adapter: NodesAdapter? = null

    /**
     * Passed to NodeFragment.getNodes to choose which list this page shows; empty when the
     * arguments carry no title, as with instances made by get.
     */
    var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key defaults to false, which hides the strip of next nodes in every
        // row.
        val showNextNodes = arguments?.getBoolean("showNextNodes") ?: false
        adapter = NodesAdapter(this, showNextNodes)
        title = arguments?.getString("title") ?: ""
    }

    internal var binding: FragmentRefreshRecyclerViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Icepick.restoreInstanceState(this, savedInstanceState)

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_refresh_recycler_view,
                container,
                false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = adapter
        // The layout includes a refresh container, but pulling to refresh is switched off here.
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

        val parentFragment = parentFragment

        // Only SearchFragment and NodeFragment parents feed data; under any other parent the list
        // stays empty.
        when (parentFragment) {
            is SearchFragment -> {
                parentFragment.getNodes()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { nodes -> adapter?.setNodes(nodes) }
                        .disposeBy(bag)
            }
            is NodeFragment -> {
                parentFragment.getNodes(title)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { nodes -> adapter?.setNodes(nodes) }
                        .disposeBy(bag)
            }
            else -> {
                print("")
            }
        }
    }

    override fun onTabClick() {
        // scroll to top
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    companion object {
        var instance: NodeListFragment? = null

        /**
         * Returns the cached instance when one exists, so showNextNodes takes effect only on the
         * first call and every later call gets the same fragment with its original arguments.
         */
        fun get(showNextNodes: Boolean): NodeListFragment {
            if (instance != null)
                return instance!!

            instance = NodeListFragment()
            val args = Bundle()
            args.putBoolean("showNextNodes", showNextNodes)
            instance!!.arguments = args

            return instance!!
        }

        /**
         * Always builds a new fragment, so several pages with different titles can exist side by
         * side.
         */
        fun new(showNextNodes: Boolean, title: String = ""): NodeListFragment {
            val f = NodeListFragment()
            val args = Bundle()
            args.putBoolean("showNextNodes", showNextNodes)
            args.putString("title", title)
            f.arguments = args

            return f
        }
    }
}
