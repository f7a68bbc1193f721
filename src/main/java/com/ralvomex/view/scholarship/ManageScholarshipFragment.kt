/*
 * Shows the user's scholarships as a list inside a browser container, reloading them each time the
 * fragment starts. The adapter is created once per fragment and outlives each view, while the
 * binding is rebuilt in onCreateView. onStart turns the browser's loading state on, fetches the
 * list, and hands the result to the adapter on the main thread. If the fetch fails, it shows a
 * toast and navigates back.
 */
package com.ralvomex.view.scholarship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class ManageScholarshipFragment : BrowserContent() {

    companion object {
        fun get(): BrowserContent = ManageScholarshipFragment()
    }

    private var adapter: MyScholarshipsAdapter? = null

    var binding: FragmentRefreshRecyclerViewBinding? = null

    override fun onBarTap() {
        super.onBarTap()
        // Binding is null while no view exists, so a tap then does nothing.
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = MyScholarshipsAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Pull-to-refresh stays disabled because reloading happens only in onStart.
        binding?.refresh?.isEnabled = false
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        browser?.setLoading(true)
        sm().getMyScholarships().observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs after both success and error, so the loading state is always cleared.
                    browser?.setLoading(false)
                }
                .subscribe({
                    adapter?.scholarships = it
                    adapter?.notifyDataSetChanged()
                }, {
                    showToast(it, getString(R.string.cannot_access_internet))
                    browser?.onBackPressed()
                })
                .disposeBy(bag)
    }
}
