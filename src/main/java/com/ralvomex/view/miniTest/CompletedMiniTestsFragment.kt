/*
 * Shows completed mini tests in a pull-to-refresh list inside a MyMiniTestsFragment parent.
 * onCreate builds the adapter and its loading wrapper once, and onCreateView puts the wrapper into
 * the recycler and links the refresh gesture to fetchNew. onStart subscribes to the parent's
 * updated stream. update runs from that stream and after each load; it rebuilds the filtered list
 * from the parent's query and redraws through the wrapper.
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
import com.ralvomex.models.miniTest.MiniTestHeldTestInfo
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class CompletedMiniTestsFragment : MxFragment() {

    var adapter: CompletedMiniTestsAdapter? = null
    var adapterWrapper: CompletedMiniTestsAdapterWrapper? = null
    var binding: FragmentRefreshFabRecyclerBinding? = null

    companion object {
        fun get(): CompletedMiniTestsFragment {
            return CompletedMiniTestsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.adapter = CompletedMiniTestsAdapter(this)
        // The adapter must exist first, because the wrapper appends to its list and is handed it
        // here.
        this.adapterWrapper = CompletedMiniTestsAdapterWrapper(this, this.adapter!!, bag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_fab_recycler, container, false)
        this.binding?.recyclerView?.adapter = adapterWrapper
        this.binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        (this.binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.apply {
            setSupportsChangeAnimations(false)
        }

        this.binding?.recyclerView?.clipToPadding = false
        context?.resources?.displayMetrics?.let {
            // Adds 2dp of top and bottom padding in pixels, so a density of 3.0 gives 6px. With
            // clipToPadding off, items scroll through that padding.
            this.binding?.recyclerView?.setPadding(0, (2 * it.density).toInt(), 0, (2 * it.density).toInt())
        }

        this.binding?.refresh?.isEnabled = true
        this.binding?.refresh?.setOnRefreshListener {
            adapterWrapper?.fetchNew()
        }
        this.binding?.fab?.hide()

        return this.binding?.root
    }

    override fun onStart() {
        super.onStart()

        (parentFragment as? MyMiniTestsFragment)?.let {
            // Errors from the parent's stream are ignored.
            it.updated
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        update()
                    }, {

                    })
                    .disposeBy(bag)
        }
    }

    fun update() {
        // Returns without changes before onCreate, or when the parent is not a
        // MyMiniTestsFragment.
        val miniTests = this.adapter?.miniTests ?: return
        val fragment = parentFragment as? MyMiniTestsFragment ?: return
        val query = fragment.query.value ?: ""

        if (query.isEmpty()) {
            // An empty query shares the same list instance, so later appends by prefetch reach the
            // shown list directly.
            this.adapter?.filteredMiniTests = miniTests
        } else {
            val filtered = ArrayList<MiniTestHeldTestInfo>()
            miniTests.forEach {
                // The match is a case-sensitive substring and keeps load order: query "Alg"
                // matches "Algebra" but not "algebra".
                if (it.test.name.contains(query)) {
                    filtered.add(it)
                }
            }
            this.adapter?.filteredMiniTests = filtered
        }
        // Notifies the wrapper, which is the adapter attached to the recycler.
        this.adapterWrapper?.notifyDataSetChanged()
    }

}
