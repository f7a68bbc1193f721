/*
 * Shows the signed-in user's organizations as a list of cards and reports the chosen one to a
 * hosting LoginActivity. The adapter is made once in onCreate and outlives view rebuilds.
 * onCreateView attaches it to a freshly inflated recycler. Each onStart reloads the list from
 * orm().getMyOrgs() on the main thread and redraws it. A failed load is handled as if no
 * organization had been picked, by passing null to onOrgSelected.
 */
package com.ralvomex.view.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBinding
import com.ralvomex.view.account.LoginActivity
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import icepick.Icepick
import io.reactivex.android.schedulers.AndroidSchedulers

class ChooseOrganizationFragment: MxFragment() {

    /**
     * Lives from onCreate to onDestroy, longer than any one view, so the loaded list survives a
     * view rebuild.
     */
    private var adapter: OrganizationsAdapter? = null
    private var binding: FragmentRefreshFabRecyclerBinding? = null

    companion object {
        fun get(): ChooseOrganizationFragment = ChooseOrganizationFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = OrganizationsAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Icepick.restoreInstanceState(this, savedInstanceState)
        activity?.title = getString(R.string.choose_organization)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_fab_recycler, container, false)

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        val itemAnimator = binding?.recyclerView?.itemAnimator
        // Without this, each card would cross-fade whenever notifyDataSetChanged redraws the whole
        // list.
        if (binding != null && itemAnimator != null && itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        // The shared layout carries a floating button that this screen does not use.
        binding?.fab?.hide()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        activity?.title = getString(R.string.choose_organization)
        // This runs on every start, so coming back to the screen fetches the list again. The
        // subscription goes into bag for disposal.
        orm()
                .getMyOrgs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    adapter?.orgs = list
                    adapter?.notifyDataSetChanged()
                }, {
                    (activity as? LoginActivity)?.onOrgSelected(null)
                })
                .disposeBy(bag)
    }
}
