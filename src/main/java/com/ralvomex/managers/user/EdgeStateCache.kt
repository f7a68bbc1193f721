/*
 * An LRU cache of edge memory states that loads misses through MemoryStateManager.loadEdgeState.
 * On eviction it writes back states marked as updated with saveState.
 */
package com.ralvomex.managers.user

import android.util.LruCache
import com.ralvomex.models.memory.EdgeMemoryState

class EdgeStateCache(maxSize: Int, val manager: MemoryStateManager) : LruCache<Long, EdgeMemoryState>(maxSize) {
    /**
     * Returning null leaves nothing cached, so that get returns null.
     */
    override fun create(key: Long?): EdgeMemoryState? {
        if (key == null) {
            return null
        }

        return manager.loadEdgeState(key)
    }

    /**
     * Saves only on eviction, only for a modified state, and skips the case where the replacement
     * has the same edgeId.
     */
    override fun entryRemoved(evicted: Boolean, key: Long, oldValue: EdgeMemoryState?, newValue: EdgeMemoryState?) {
        if (oldValue == null || !evicted) {
            return // nothing to evict
        }

        if (newValue != null && oldValue.edgeId == newValue.edgeId) {
            return // node has been reloaded
        }

        if (!oldValue.isUpdated) {
            return
        }

        // this node has been modified
        manager.saveState(oldValue)
    }
}
