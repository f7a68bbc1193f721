/*
 * Shows the history list for one scholarship and target, whose ids come from the fragment
 * arguments that newInstance writes. onCreate checks the two ids and creates the adapter.
 * onCreateView wires the list, fast scroller and pull-to-refresh to that adapter. load fetches the
 * history through sm() and hands the result to the adapter. load runs on every onStart and on each
 * refresh gesture, and the loading flag keeps a second request from starting while one is pending.
 */
package com.ralvomex.view.scholarship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvomex.R
import com.ralvomex.databinding.FragmentScholarshipHistBinding
import com.ralvomex.models.scholarship.Scholarship
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class ScholarshipHistFragment : BrowserContent() {
    /**
     * Created in onCreate rather than with the view, so it outlives view recreation and is dropped
     * only in onDestroy.
     */
    private var adapter: HistAdapter? = null
    private var binding: FragmentScholarshipHistBinding? = null

    internal var scholarshipId: Long = 0
    internal var targetId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle and a missing key both fall back to the same sentinel, so either case
        // takes the back-out path below.
        scholarshipId = arguments?.getLong(ARG_SCHOLARSHIP_ID, Scholarship.INVALID_ID) ?: Scholarship.INVALID_ID
        targetId = arguments?.getLong(ARG_TARGET_ID, -1) ?: -1
        if (scholarshipId == Scholarship.INVALID_ID || targetId == -1L) {
            browser?.onBackPressed()
        }

        adapter = HistAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_scholarship_hist,
            container,
            false)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.scroller?.setRecyclerView(binding?.recyclerView)
        binding?.refresh?.setOnRefreshListener {
            load()
        }

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        load()
    }

    private fun load() {
        // getAndSet returns the previous value, so a call made while a request is pending returns
        // here, for example a pull during the onStart load; doFinally clears the flag after both
        // success and error.
        if (loading.getAndSet(true)) {
            return
        }

        binding?.refresh?.isRefreshing = true
        sm().getScholarshipHist(scholarshipId, targetId)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                binding?.refresh?.isRefreshing = false
                loading.set(false)
            }
            .subscribe({
                // The title comes from the first entry, so an empty result passes null.
                browser?.setTitle(it.firstOrNull()?.scholarship?.title)
                adapter?.setDataset(it)
            }, {
                showToast(it, getString(R.string.cannot_access_internet))
                browser?.onBackPressed()
            })
            .disposeBy(bag)
    }

    companion object {
        private const val ARG_SCHOLARSHIP_ID = "ARG_SCHOLARSHIP_ID"
        private const val ARG_TARGET_ID = "ARG_TARGET_ID"

        fun newInstance(scholarshipId: Long, targetId: Long): ScholarshipHistFragment {
            val fragment = ScholarshipHistFragment()
            val args = Bundle()
            args.putLong(ARG_SCHOLARSHIP_ID, scholarshipId)
            args.putLong(ARG_TARGET_ID, targetId)
            fragment.arguments = args
            return fragment
        }
    }
}
