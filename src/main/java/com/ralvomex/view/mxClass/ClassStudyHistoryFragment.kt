/*
 * Shows a class's study history in a pull-to-refresh list, fetched through scm() into a
 * StudyHistoriesAdapter that the recycler sees through a StudyHistoriesAdapterWrapper. load
 * fetches the newest entries and either replaces the list or prepends the unseen ones, while
 * loadTail pages older entries starting after the ones already held; both drop entries whose state
 * id is already present. The inherited loading flag lets only one request run at a time, and
 * onCreate builds the adapters before onCreateView attaches them and onStart starts the first
 * load.
 */
package com.ralvomex.view.mxClass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBinding
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

class ClassStudyHistoryFragment : BrowserContent() {

    /**
     * Read from the arguments in onCreate; it is INVALID_ID before that and again after onDestroy.
     */
    var classId = MxClass.INVALID_ID
    private var adapter: StudyHistoriesAdapter? = null
    private var adapterWrapper : StudyHistoriesAdapterWrapper? = null
    private var binding: FragmentRefreshFabRecyclerBinding? = null

    companion object {

        val ARG_CLASS_ID = "class_id"

        fun get(classId: Long): BrowserContent =
                ClassStudyHistoryFragment().apply {
                    arguments = Bundle().apply {
                        putLong(ARG_CLASS_ID, classId)
                    }
                }

    }

    private fun load(force: Boolean = false) {
        // A non-forced call, as from onStart, skips the fetch when entries are already held;
        // pull-to-refresh passes force.
        if (!force && adapter?.histories?.isNotEmpty() == true) return
        // getAndSet claims the shared flag; if it was already set, another load or loadTail is
        // running and this call returns.
        if (loading.getAndSet(true)) return

        binding?.refresh?.isRefreshing = true

        scm().getStudyHistoryForClass(classId)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding?.refresh?.isRefreshing = false
                    loading.set(false)
                }
                .subscribe({
                    val old = adapter?.histories?.map { it.state.id }?.toSet() ?: setOf()
                    val new = it.filter { !old.contains(it.state.id) }
                    // Every item is new when the adapter is empty or the response is empty, and
                    // the list is then replaced. For example, old ids {5,4,3} and response ids
                    // [7,6,5,4] give new [7,6], which is prepended to make [7,6,5,4,3].
                    if (new.size == it.size) {
                        adapter?.histories = ArrayList(new)
                        adapterWrapper?.notifyDataSetChanged()
                    } else if (new.isNotEmpty()) {
                        adapter?.histories?.addAll(0,new)
                        adapterWrapper?.notifyDataAddedToHead()
                    }
                }, { th ->
                    showToast(th,getString(R.string.couldnt_get_study_history))
                })
                .disposeBy(bag)
    }

    fun loadTail() {
        if (loading.getAndSet(true)) return
        // Pages by count: with 40 entries held, the next 20 are requested from offset 40.
        val offset = adapter?.histories?.size ?: 0

        scm().getStudyHistoryForClass(classId, offset, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { loading.set(false) }
                .subscribe({
                    val old = adapter?.histories?.map { it.state.id }?.toSet() ?: setOf()
                    val new = it.filter { !old.contains(it.state.id) }
                    if (!new.isEmpty()) {
                        adapter?.histories?.addAll(new)
                        adapterWrapper?.notifyDataSetChanged()
                    } else {
                        // No unseen entries came back, so the wrapper's hasLoading flag is
                        // cleared.
                        adapterWrapper?.hasLoading = false
                    }
                }, { th ->
                    showToast(th,getString(R.string.couldnt_get_study_history))
                })
                .disposeBy(bag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        classId = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        adapter = StudyHistoriesAdapter(this)
        // adapter was assigned on the line above, so the !! cannot fail here.
        adapterWrapper = StudyHistoriesAdapterWrapper(this, adapter!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentRefreshFabRecyclerBinding>(
                inflater, R.layout.fragment_refresh_fab_recycler, container, false)

        binding?.apply {

            // The wrapper, not the bare adapter, is attached, so the notify calls made on it in
            // load and loadTail reach this recycler.
            recyclerView?.adapter = adapterWrapper
            recyclerView?.layoutManager = LinearLayoutManager(context)
            (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            refresh?.setOnRefreshListener { load(force = true) }

            fab?.hide()

        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        classId = MxClass.INVALID_ID
        adapter = null
        adapterWrapper = null
    }

    override fun onStart() {
        super.onStart()

        browser?.setTitle(R.string.test_history)
        // The call is non-forced, so returning to the fragment keeps the list already held instead
        // of fetching again.
        load()

    }

}
