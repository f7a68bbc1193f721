/*
 * Wraps the comment adapter in an infinite list whose prefetch asks the thread fragment for older
 * comments.
 */
package com.ralvomex.view.thread

import com.ralvomex.view.util.InfiniteAdapter

class CommentsAdapter(
        val fragment: ThreadFragment,
        adapter: CommentsInnerAdapter
): InfiniteAdapter<CommentsInnerAdapter.ViewHolder>(adapter) {

    override fun prefetch() {
        fragment.fetchOlder()
    }

}
