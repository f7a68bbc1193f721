/*
 * Shows the saved search history as a list and turns a tapped entry into the current query of the
 * hosting SearchActivity, which then pushes the results page. The adapter is built in onCreate and
 * reattached to each new view. On every start the list is loaded for the current org right away,
 * and again each time hm() reports a history update.
 */
package com.ralvomex.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvomex.R
import com.ralvomex.databinding.FragmentSearchHistoryBinding
import com.ralvomex.models.search.SearchHistory
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchHistoryFragment : MxFragment() {

    private var binding: FragmentSearchHistoryBinding? = null

    private var adapter: SearchHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here instead of in onCreateView, so the same adapter outlives view recreation
        // until onDestroy.
        adapter = SearchHistoryAdapter(object : SearchHistoryAdapter.OnSelectedListener {
            override fun onSelected(history: SearchHistory) {
                onItemSelected(history)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_history, container, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = adapter
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Assumes the host is SearchActivity; with any other host the cast throws.
     */
    private fun onItemSelected(history: SearchHistory) {
        (activity as SearchActivity).setQuery(history.query)
    }

    override fun onStart() {
        super.onStart()
        // The subscription is handed to bag through disposeBy; the direct load below fills the
        // list without waiting for an update event.
        hm().searchHistoryUpdated
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter?.also {
                    it.setDataset(hm().getSearchHistory(orm().getCurrentOrg()?.id))
                }
                adapter?.notifyDataSetChanged()
            }
            .disposeBy(bag)

        adapter?.also {
            it.setDataset(hm().getSearchHistory(orm().getCurrentOrg()?.id))
        }

        adapter?.notifyDataSetChanged()
    }
}
