/*
 * Asks the fragment to load more members whenever the wrapping infinite adapter requests a
 * prefetch.
 */
package com.ralvomex.view.mxClass.task

import com.ralvomex.view.util.InfiniteAdapter

class MembersInfiniteAdapter(adapter: MembersAdapter, val fragment: TaskMembersFragment) : InfiniteAdapter<MembersAdapter.ViewHolder>(adapter) {

    override fun prefetch() {
        fragment.loadMore()
    }
}
