/*
 * Serializable holder for an optional writingNodes list, null until assigned.
 */
package com.ralvomex.models.memory

import java.io.Serializable

class MemoryStateForPairAttributes : Serializable {
    var writingNodes: List<MemoryState>? = null
}
