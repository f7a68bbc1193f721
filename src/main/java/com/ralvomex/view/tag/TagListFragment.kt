/*
 * Lists the tags supplied by the parent SearchFragment, one tag per row, through a TagListAdapter.
 * The adapter lives from onCreate to onDestroy. onStart subscribes to the parent's getTags stream
 * on the main thread and replaces the rows on each emission. Pull-to-refresh is disabled, and the
 * rows change only through that stream.
 */
package com.ralvomex.view.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.view.search.SearchFragment
import com.ralvomex.view.search.SearchPageFragment
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class TagListFragment: MxFragment(), SearchPageFragment {

    companion object {
        var instance: TagListFragment? = null

        /**
         * Returns the instance held in the companion, creating and storing one on the first call,
         * so later calls reuse the same fragment.
         */
        fun get(): TagListFragment {
            val instance_ = instance
            if (instance_ != null) return instance_
            instance = TagListFragment()
            return instance!!
        }
    }

    private var binding: FragmentRefreshRecyclerViewBinding? = null
    private var adapter: TagListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.adapter = TagListAdapter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.adapter = null
    }

    override fun onStart() {
        super.onStart()

        ((this.parentFragment as? SearchFragment)?.getTags())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ tags ->
                this.adapter?.setDataset(
                    tags.map { tag -> listOf(tag) })
            })
            ?.disposeBy(this.bag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        this.binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context)
        this.binding?.recyclerView?.adapter = this.adapter
        this.binding?.refresh?.isEnabled = false
        (this.binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        return this.binding?.root
    }

    override fun onTabClick() {
        this.binding?.recyclerView?.smoothScrollToPosition(0)
    }
}
