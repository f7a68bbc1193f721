/*
 * Pairs a reaction's book-memory link record with its memory snapshot; both fields start as fresh
 * default instances, never null.
 */
package com.ralvomex.models.reaction

import com.ralvomex.models.memory.BookMemorySnapshot
import java.io.Serializable

/**
 * Reaction book memory information
 */
class ReactionsBookMemoryInfo : Serializable {

    var info: ReactionsBookMemory = ReactionsBookMemory()

    var memorySnapshot: BookMemorySnapshot = BookMemorySnapshot()

}
