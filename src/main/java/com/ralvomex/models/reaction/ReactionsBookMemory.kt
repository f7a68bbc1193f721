package com.ralvomex.models.reaction

import com.ralvomex.models.memory.BookMemorySnapshot
import java.io.Serializable

/**
 * Reactions book memory
 */
class ReactionsBookMemory : Serializable {

    /** Reaction id */
    var reactionId: Long = Reaction.INVALID_ID

    /** Book memory snapshot id */
    var bookMemorySnapshotId: Long = BookMemorySnapshot.INVALID_ID

}
