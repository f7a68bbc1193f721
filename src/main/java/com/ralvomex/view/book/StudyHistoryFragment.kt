/*
 * Shows the user's study history as a list with pull-to-refresh, and offers a menu action that
 * starts a sync. The list is filled by load(), which fetches study states on a background
 * scheduler, wraps each one in StudyStateData and hands the whole list to the adapter on the main
 * thread. load() runs on start, on a swipe and whenever a sync ends. A shared loading flag
 * collapses overlapping triggers into one fetch.
 */
package com.ralvomex.view.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.main.StudyStateData
import com.ralvomex.view.util.disposeBy
import com.ralvomex.view.util.MxSchedulers

import icepick.Icepick

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class StudyHistoryFragment : BrowserContent() {
    companion object {
        fun get(): BrowserContent = StudyHistoryFragment()
    }
    var binding: FragmentRefreshRecyclerViewBinding? = null
    var adapter: StudyHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here rather than with the view, so it survives view recreation.
        // It is released only in onDestroy.
        adapter = StudyHistoryAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Icepick.restoreInstanceState(this, savedInstanceState)

        browser?.setTitle(getString(R.string.test_history))

        binding = DataBindingUtil.inflate<FragmentRefreshRecyclerViewBinding>(inflater, R.layout.fragment_refresh_recycler_view, container, false)

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        val animator = binding?.recyclerView?.itemAnimator
        // Change animations are off, so rows rebound by a full notifyDataSetChanged are redrawn in
        // place instead of cross-fading.
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }

        // The spinner shows from the first frame. It is cleared only in load()'s doAfterTerminate.
        binding?.refresh?.isRefreshing = true

        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.history_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_sync -> {
                // A sync starts only when none is running. The toast still shows when one already
                // is.
                if (!ssm().isSyncing) {
                    ssm().sync()
                            .subscribe({}, {})
                            .disposeBy(bag)
                }
                showToast("Syncing...")
                return true
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()

        binding?.refresh?.setOnRefreshListener {
            load()
        }

        load()
        // The list reloads after each sync end. The result is moved to the main thread because
        // load() touches the views.
        ssm().syncEnd
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    load()
                }
                .disposeBy(bag)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    private fun load() {
        // getAndSet returns the old value. If a load is in flight (true), this trigger is dropped.
        // For example, a swipe during the onStart load does nothing, and the running load clears
        // the spinner.
        if (loading.getAndSet(true)) {
            return
        }

        // The fetch runs off the main thread. It passes 0 and 100, plus the current org's id, or
        // null when there is no current org.
        Observable.fromCallable { ssm().get(0, 100, orm().getCurrentOrg()?.id) }
                .subscribeOn(MxSchedulers.concurrent)
                .map {
                    val states = arrayListOf<StudyStateData>()
                    it.mapTo(states) { StudyStateData(it) }
                    states
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                }
                .subscribe({
                    // The adapter's list is replaced as a whole, so every row is rebound.
                    adapter?.states = it
                    adapter?.notifyDataSetChanged()
                }, {})
                .disposeBy(bag)
    }
}
