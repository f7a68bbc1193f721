/*
 * Adds infinite paging to the admin threads list; prefetch asks the fragment to load more threads.
 */
package com.ralvomex.view.mxClass

import com.ralvomex.view.util.InfiniteAdapter
import com.ralvomex.view.util.ViewHolder

class AdminThreadsAdapterWrapper(val fragment: ClassAdminThreadsFragment, inner: AdminThreadsAdapter): InfiniteAdapter<ViewHolder>(inner) {
    override fun prefetch() {
        fragment.loadTail()
    }
}
