/*
 * Wraps TaskStudyPlanProgressAdapter in InfiniteAdapter and asks the fragment for more members
 * whenever prefetch is called.
 */
package com.ralvomex.view.mxClass.task

import com.ralvomex.view.util.InfiniteAdapter
import com.ralvomex.view.util.ViewHolder

class TaskStudyPlanProgressInfiniteAdapter(
        adapter: TaskStudyPlanProgressAdapter, val fragment: TaskStudyPlanProgressFragment) : InfiniteAdapter<ViewHolder>(adapter) {

    override fun prefetch() {
        fragment.loadMore()
    }
}
