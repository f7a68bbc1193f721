/*
 * Holds one content state with its memory type and edge id, ordered by the memory type's score, so
 * ascending sorts put lower-scored types first.
 */
package com.ralvomex.managers.user.plan

import com.ralvomex.models.core.Edge
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.models.memory.MemoryType

class EntryData : Comparable<EntryData> {
    var content: MemoryStateForContent? = null
    var memoryType: MemoryType = MemoryType.UNKNOWN
    var edgeId: Long = Edge.INVALID_ID

    override fun compareTo(other: EntryData): Int {
        // A score of 3 against 5 gives -2, ordering this entry first.
        return memoryType.score - other.memoryType.score
    }
}
