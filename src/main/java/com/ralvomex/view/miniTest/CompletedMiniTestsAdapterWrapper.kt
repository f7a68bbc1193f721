/*
 * Loads completed mini tests for the current organization, either as pages appended to the
 * adapter's list or as a pull-to-refresh reload. An atomic loading flag lets only one request run
 * at a time, and a call made while one is running only stops the refresh spinner. Both callbacks
 * run on the main thread, clear the flag and the spinner on success and on error, and are disposed
 * through the fragment's bag.
 */
package com.ralvomex.view.miniTest

import com.ralvomex.models.organization.Organization
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.InfiniteAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class CompletedMiniTestsAdapterWrapper(val fragment: CompletedMiniTestsFragment,
                                       val miniTestsAdapter: CompletedMiniTestsAdapter,
                                       val bag: DisposeBag)
    : InfiniteAdapter<ViewHolder>(miniTestsAdapter) {

    override fun prefetch() {
        // A load is already running: only stop the refresh indicator
        if (loading.getAndSet(true)) {
            this.fragment.binding?.refresh?.isRefreshing = false
            return
        }
        // The offset is the number of entries already loaded, so after two full pages the next
        // request asks for offset 60, limit 30.
        mtm().getOrgCompleteMiniTests(orm().getCurrentOrg()?.id ?: Organization.INVALID_ID,
                offset = miniTestsAdapter.miniTests.size,
                limit = 30)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it.isEmpty()) {
                        this.miniTestsAdapter.miniTests.addAll(it)
                        fragment.update()
                    } else {
                        // An empty page sets hasLoading to false. Only a non-empty fetchNew result
                        // sets it back to true.
                        this.hasLoading = false
                    }

                    this.loading.set(false)
                    this.fragment.binding?.refresh?.isRefreshing = false
                }, {
                    this.loading.set(false)
                    this.fragment.binding?.refresh?.isRefreshing = false
                })
                .disposeBy(bag)
    }

    /**
     * Reloads from the start with no offset or limit, so an organization missing from orm() uses
     * Organization.INVALID_ID here as well.
     */
    fun fetchNew() {
        if (!loading.getAndSet(true)) {
            mtm().getOrgCompleteMiniTests(orm().getCurrentOrg()?.id ?: Organization.INVALID_ID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (!it.isEmpty()) {
                            // Swapping in a new list drops all paged entries. An empty result
                            // keeps the old list unchanged.
                            this.miniTestsAdapter.miniTests = ArrayList(it)
                            this.hasLoading = true
                            fragment.update()
                        }

                        this.loading.set(false)
                        this.fragment.binding?.refresh?.isRefreshing = false
                    }, {
                        this.loading.set(false)
                        this.fragment.binding?.refresh?.isRefreshing = false
                    })
                    .disposeBy(bag)
        } else {
            this.fragment.binding?.refresh?.isRefreshing = false
        }
    }

}
