/*
 * Shows the user's classes, grouped by school, for the currently selected organization in a
 * pull-to-refresh list. onCreate builds the adapter, onCreateView inflates the layout with the
 * spinner already on, and onStart sets the title, wires the refresh gesture and starts a load.
 * load fetches the organization structures and picks the one whose id matches the current org. It
 * drops schools without classes, hands the result to the adapter and shows the no-class overlay
 * when nothing is left. A shared loading flag keeps one fetch in flight at a time, and each
 * subscription is added to bag.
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
import com.ralvomex.models.organization.OrganizationStructure
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class MyClassForAdminFragment:BrowserContent() {
	/**
	 * Created in onCreate rather than with the view, so it keeps the last structure shown while
	 * the view is rebuilt; it is cleared in onDestroy.
	 */
	var adapter:MyClassesAdapter? = null
	/**
	 * Null until onCreateView runs; every access uses safe calls, so a callback that arrives
	 * without a view does nothing.
	 */
	var binding: FragmentRefreshFabRecyclerBinding? = null

	override fun onBarTap() {
		binding?.recyclerView?.smoothScrollToPosition(0)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		adapter = MyClassesAdapter(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate(
				inflater, R.layout.fragment_refresh_fab_recycler, container, false)
		binding?.recyclerView?.adapter = adapter
		binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
		binding?.noDataMessage = getString(R.string.no_class_message)
		binding?.noDataImage = R.drawable.no_class_logo
		(binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.let {
			it.supportsChangeAnimations = false
		}
		binding?.refresh?.isEnabled = true
		// The spinner starts on because onStart loads straight away; doFinally in load turns it
		// off.
		binding?.refresh?.isRefreshing = true
        binding?.fab?.show()
		return binding?.root
	}

	override fun onDestroy() {
		super.onDestroy()
		adapter = null
	}

	override fun onStart() {
		super.onStart()
		browser?.setTitle(getString(R.string.my_classess))
		// A pull passes force = true, while the load from onStart uses the default false.
		binding?.refresh?.setOnRefreshListener {
			load(true)
		}
		load()
	}

	private fun load(force: Boolean = false) {
		// getAndSet returns the previous value, so a call made while a fetch is running returns at
		// once; for example, a pull during the first load is dropped and the spinner stays until
		// that load ends.
		if (loading.getAndSet(true)) {
			return
		}
		val disposable = orm().getMyOrganizationStructure(force)
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally{
					loading.set(false)
					binding?.refresh?.isRefreshing = false
				}
				.subscribe({
					val currentOrg = orm().getCurrentOrg()
					// If there is no current org, or no structure has its id, an empty structure
					// is used and the overlay shows.
					val structure = it.firstOrNull {
						val oid = it.info.id
						currentOrg != null && oid == currentOrg.id
					} ?: OrganizationStructure()
					// Schools without classes are removed so no header appears with no rows under
					// it.
					structure.schools = structure.schools.filter {
						it.classes.isNotEmpty()
					}
					adapter?.structure = structure
					// With a null adapter, isNullOrEmpty sees null and gives true, so the overlay
					// is shown.
					binding?.showOverlay = adapter?.structure?.schools.isNullOrEmpty()
					adapter?.notifyDataSetChanged()
				}, {
					// On failure the overlay reflects what is shown, and the error is reported
					binding?.showOverlay = adapter?.structure?.schools.isNullOrEmpty()
					showToast(it, getString(R.string.couldnt_get_classes))
				})
		disposable.disposeBy(bag)
	}
}
