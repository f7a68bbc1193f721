/*
 * Links the generic infinite adapter to the fragment, so each prefetch starts loadMore for the
 * next page of members.
 */
package com.ralvomex.view.mxClass

import com.ralvomex.view.util.InfiniteAdapter
import com.ralvomex.view.util.ViewHolder

class ChooseClassMemberInfiniteAdapter(adapter: ChooseClassMemberAdapter, val fragment: ChooseClassMemberFragment)
    : InfiniteAdapter<ViewHolder>(adapter) {

    override fun prefetch() {
        fragment.loadMore()
    }
}
