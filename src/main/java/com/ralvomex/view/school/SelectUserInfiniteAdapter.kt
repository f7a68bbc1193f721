/*
 * Wraps SelectUserAdapter so that each prefetch asks InviteMemberFragment to load more users.
 */
package com.ralvomex.view.school

import com.ralvomex.view.util.InfiniteAdapter
import com.ralvomex.view.util.ViewHolder

class SelectUserInfiniteAdapter(
    adapter: SelectUserAdapter,
    val fragment: InviteMemberFragment
) : InfiniteAdapter<ViewHolder>(adapter) {

    override fun prefetch() {
        fragment.loadMore()
    }
}
