/*
 * Wraps StudyHistoriesAdapter in InfiniteAdapter and forwards its prefetch hook to the fragment's
 * loadTail.
 */
package com.ralvomex.view.mxClass

import com.ralvomex.view.util.InfiniteAdapter
import com.ralvomex.view.util.ViewHolder

class StudyHistoriesAdapterWrapper(val fragment: ClassStudyHistoryFragment, inner:StudyHistoriesAdapter)
	: InfiniteAdapter<ViewHolder>(inner){
	override fun prefetch() {
		fragment.loadTail()
	}
}
