/*
 * Lists scholarships in a RecyclerView. The whole list is loaded in one request each time the
 * fragment starts or the user pulls to refresh. load uses the loading flag to block overlapping
 * requests and replaces the adapter's list on the main thread. It stops the refresh spinner on
 * both success and failure, and on failure it also shows a toast and leaves the screen. The
 * adapter is kept from onCreate to onDestroy, the binding is built in onCreateView, and Icepick
 * restores and saves annotated state across instance saves.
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
import com.ralvomex.models.scholarship.ScholarshipInfo
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import icepick.Icepick
import io.reactivex.android.schedulers.AndroidSchedulers

class FindScholarshipFragment : BrowserContent() {
	private var adapter: ScholarshipsAdapter? = null

	var binding: FragmentRefreshRecyclerViewBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		adapter = ScholarshipsAdapter(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		Icepick.restoreInstanceState(this, savedInstanceState)

		browser?.setTitle(getString(R.string.find_scholarship))

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)

		binding?.recyclerView?.adapter = adapter
		binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
		(binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

		// The spinner shows before the first load. load turns it off once the request ends.
		binding?.refresh?.isRefreshing = true


		return binding?.root
	}

	override fun onBarTap() {
		binding?.recyclerView?.smoothScrollToPosition(0)
	}

	override fun onDestroy() {
		super.onDestroy()

		adapter = null
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		Icepick.saveInstanceState(this, outState)
	}

	override fun onStart() {
		super.onStart()

		// The listener is set here because the binding exists only after onCreateView. A pull made
		// while a request is running is dropped by load's guard.
		binding?.refresh?.setOnRefreshListener { load() }

		load()
	}

	private fun load() {
		if (loading.getAndSet(true)) return

		sm()
				.searchScholarships()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						{ scholarships: List<ScholarshipInfo> ->
							adapter?.scholarships = scholarships
							// The list is replaced as a whole, so every row is rebound rather than
							// only the changed ones.
							adapter?.notifyDataSetChanged()

							loading.set(false)
							binding?.refresh?.isRefreshing = false
						},
						{ error ->
							loading.set(false)
							binding?.refresh?.isRefreshing = false

							showToast(error, getString(R.string.cannot_access_internet))
							// A failed load leaves the screen instead of showing an empty list.
							browser?.onBackPressed()
						}
				)
				.disposeBy(bag)
	}

	companion object {
		fun get(): BrowserContent {
			return FindScholarshipFragment()
		}
	}
}
