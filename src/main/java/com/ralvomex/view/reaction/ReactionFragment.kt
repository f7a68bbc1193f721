/*
 * Shows received reactions for one organization, using the ORG_ID argument that get stores, in a
 * RecyclerView fed by a ReactionAdapterWrapper. The adapter and wrapper are built in onCreate and
 * kept until onDestroy. The binding and layout manager are built in onCreateView and dropped in
 * onDestroyView. Pull-to-refresh is turned off, and the wrapper calls showOverlay when the first
 * page is empty.
 */
package com.ralvomex.view.reaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.organization.Organization
import com.ralvomex.view.browser.BrowserContent

class ReactionFragment : BrowserContent() {
	private var orgId: Long = Organization.INVALID_ID

	private var adapter: ReactionAdapter? = null
	private var adapterWrapper: ReactionAdapterWrapper? = null
	private var binding: FragmentRefreshRecyclerViewBinding? = null
	private var layoutManager: LinearLayoutManager? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// A missing arguments bundle falls back to INVALID_ID, so it is handled by the check
		// below.
		orgId = arguments?.getLong(ARG_ORG_ID) ?: Organization.INVALID_ID

		// without a valid organization there is nothing to show
		if (orgId == Organization.INVALID_ID) {
			browser?.onBackPressed()
			// Returning early leaves adapter and wrapper null, so onCreateView attaches no adapter
			// to the list.
			return
		}

		adapter = ReactionAdapter(this)
		// The wrapper gets the fragment's bag, so its requests are disposed together with the
		// fragment's other subscriptions.
		adapterWrapper = ReactionAdapterWrapper(adapter!!, orgId, bag)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		browser?.setTitle(getString(R.string.received_reactions))

		binding = FragmentRefreshRecyclerViewBinding.inflate(inflater, container, false)

		binding?.recyclerView?.adapter = adapterWrapper
		layoutManager = LinearLayoutManager(context)
		binding?.recyclerView?.layoutManager = layoutManager
		binding?.refresh?.isEnabled = false
		binding?.setNoDataMessage(getString(R.string.no_reactions))

		return binding?.root
	}

	override fun onBarTap() {
		binding?.recyclerView?.smoothScrollToPosition(0)
	}

	override fun onDestroy() {
		super.onDestroy()

		adapter = null
		adapterWrapper = null
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// The adapter outlives the view, so it is detached before the binding is dropped.
		binding?.recyclerView?.adapter = null
		binding = null
		layoutManager = null
	}


	/**
	 * reload only rebinds rows already held. It does not fetch new data.
	 */
	fun reload() {
		adapterWrapper?.notifyDataSetChanged()
	}

	fun showOverlay() {
		binding?.showOverlay = true
	}


	companion object {
		const val ARG_ORG_ID = "ORG_ID"

		fun get(orgId: Long): ReactionFragment {
			val fragment = ReactionFragment()
			fragment.arguments = Bundle().apply {
				putLong(ARG_ORG_ID, orgId)
			}
			return fragment
		}
	}
}
