/*
 * Shows the threads of a school or a class in a pull-to-refresh list, with a floating button for
 * starting a new thread. onCreate reads the arguments set by get into targetId and targetType,
 * which choose both the data source in load and the create action of the button. load fetches the
 * owner, shows the button for members, then resolves the full thread list and hands it to
 * ThreadsAdapter. A shared loading flag allows one load at a time, and every finish path clears it
 * and stops the spinner.
 */
package com.ralvomex.view.thread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBinding
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ThreadListFragment : BrowserContent() {
    var adapter : ThreadsAdapter? = null
    var binding : FragmentRefreshFabRecyclerBinding? = null
    var targetType : Int = 0
    var targetId : Long = -1
    
    private fun load() {
        // Atomically claims the loading flag, so a call made while a fetch is in flight returns
        // without subscribing and requests never stack.
        if (loading.getAndSet(true)) return
        // Target type 7 is a school, anything else a class
        if (targetType == 7) {
            scm().getSchool(targetId)
                    .observeOn( AndroidSchedulers.mainThread())
                    .doFinally {
                        loading.set(false)
                        binding?.refresh?.isRefreshing = false
                    }
                    .doOnNext {
                        // The button starts hidden in onCreateView and appears only once the
                        // fetched role reports membership.
                        if (it.role.hasMembership()) binding?.fab?.show()
                    }
                    .flatMap {
                        // Reuses the threads embedded in the school when they already cover
                        // threadCount. For example, 10 embedded of 25 counted triggers
                        // getSchoolThreads, while 0 of 0 passes the empty list straight through.
                        if (it.threads.size >= it.threadCount)
                            Observable.just(it.threads)
                        else scm().getSchoolThreads(targetId)
                    }
                    .subscribe({
                        adapter?.threads = it
                        adapter?.notifyDataSetChanged()
                    },{
                        showError(it, getString(R.string.couldnt_get_topics), "")
                    }).disposeBy(bag)
        }
        else {
            // Same chain as the school branch, with the role taken from getClassRoleType and the
            // full list from getClassThreads.
            scm().getClass(targetId)
                    .observeOn( AndroidSchedulers.mainThread())
                    .doFinally {
                        loading.set(false)
                        binding?.refresh?.isRefreshing = false
                    }
                    .doOnNext {
                        if (it.getClassRoleType().hasMembership()) binding?.fab?.show()
                    }
                    .flatMap {
                        if (it.threads.size >= it.threadCount)
                            Observable.just(it.threads)
                        else scm().getClassThreads(targetId)
                    }
                    .subscribe({
                        adapter?.threads = it
                        adapter?.notifyDataSetChanged()
                    },{
                        showError(it, getString(R.string.couldnt_get_topics), "")
                    }).disposeBy(bag)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to id -1 and type 7, so a fragment without arguments takes
        // the school path.
        targetId = arguments?.getLong(ARG_TARGET_ID, -1) ?: -1
        targetType = arguments?.getInt(ARG_TARGET_TYPE, 7) ?: 7
        adapter = ThreadsAdapter(fragment = this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        browser?.setTitle(getString(R.string.topics))
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_refresh_fab_recycler, container, false)

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The spinner shows from the start until the first load's doFinally turns it off.
        binding?.refresh?.isRefreshing = true
        
        binding?.fab?.setOnClickListener {
            if (targetType == 7) browser?.openCreateSchoolThread(targetId)
            else browser?.openCreateClassThread(targetId)
        }
        binding?.fab?.hide()

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        targetId = -1
        targetType = 7
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        binding?.refresh?.setOnRefreshListener { load() }
        // Runs on every start, so coming back to this screen reloads the list.
        load()
    }
    
    companion object {
        val ARG_TARGET_ID = "arg_target_id"
        val ARG_TARGET_TYPE = "arg_target_type"

        fun get(id : Long, type : Int) : BrowserContent {
            val fragment = ThreadListFragment()
            val args = Bundle()
            args.putLong(ARG_TARGET_ID, id)
            args.putInt(ARG_TARGET_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

}
