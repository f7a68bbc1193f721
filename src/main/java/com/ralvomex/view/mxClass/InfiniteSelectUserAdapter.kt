/*
 * Wraps a SelectUserAdapter for infinite scrolling, and its prefetch hook asks
 * AddClassMemberFragment to load more users.
 */
package com.ralvomex.view.mxClass

import com.ralvomex.view.util.InfiniteAdapter
import com.ralvomex.view.util.ViewHolder

class InfiniteSelectUserAdapter(
        adapter: SelectUserAdapter,
        val fragment: AddClassMemberFragment
) : InfiniteAdapter<ViewHolder>(adapter) {

    override fun prefetch() {
        fragment.loadMore()
    }
}
