/*
 * Keeps MemoryState objects in an LRU cache keyed by node id, loading a missing entry through the
 * manager and saving an updated entry when it is evicted.
 */
package com.ralvomex.managers.user

import android.util.LruCache

import com.ralvomex.models.memory.MemoryState

class StateCache(size: Int, val manager: MemoryStateManager) : LruCache<Long, MemoryState>(size) {
    override fun create(nodeId: Long?): MemoryState? {
        return nodeId?.let { manager.loadState(it) }
    }

    override fun entryRemoved(evicted: Boolean, nodeId: Long?, old: MemoryState?, new: MemoryState?) {
        if (old != null) {
            // LruCache passes true only when an entry is dropped to make room, so explicit remove
            // or put replacements skip the save.
            if (evicted) {
                if (old.nodeId != new?.nodeId) {
                    if (old.isUpdated) {
                        manager.saveState(old)
                    }
                }
            }
        }
    }
}
