/*
 * Combines the memory states of a speaking item's edge and its words into one recall score, which
 * maps to a MemoryType and a 0–100 progress value. The edge counts for half of each score and the
 * average over all words for the other half. With no words, the edge alone decides.
 */
package com.ralvomex.models.memory

import java.io.Serializable

class MemoryStateForSpeakingContent(
    val textNode: MemoryState,
    val speakingNode: MemoryState,
    val edge: EdgeMemoryState
) : Serializable {
    var words: ArrayList<MemoryState> = ArrayList()

    fun hasValidHistory(): Boolean {
        return edge.hasValidHistory() || words.any { it.hasValidHistory() }
    }

    val isDirty: Boolean
        get() = speakingNode.isDirty || textNode.isDirty || edge.isDirty || words.any { it.isDirty }

    fun getDecayedNegativeProbability(): Double {
        val edgeProbability = MemoryStateUtil.getDecayedNegativeProbability(edge)
        if (words.isEmpty()) {
            return edgeProbability
        }
        // Each word weighs the same within its half. For example, edge 0.1 with words 0.2 and 0.4
        // gives (0.1 + 0.3) / 2 = 0.2.
        val wordsProbability = words.sumByDouble { MemoryStateUtil.getDecayedNegativeProbability(it) } / words.size
        return (edgeProbability + wordsProbability) / 2
    }

    val memoryType: MemoryType get() {
        if (!hasValidHistory()) {
            return MemoryType.UNKNOWN
        }
        // For example, a negative probability of 0.2 gives s = 0.8, which is MEMORIZING, while
        // 0.01 gives 0.99, which is MEMORIZED.
        val s = 1 - getNegativeProbability()
        return when {
            s >= 0.98 -> MemoryType.MEMORIZED
            s >= 0.25 -> MemoryType.MEMORIZING
            else -> MemoryType.NOT_MEMORIZED
        }
    }

    fun getNegativeProbability(): Double {
        val edgeProbability = edge.distribution.cumulativeProbability(0.0)
        if (words.isEmpty()) {
            return edgeProbability
        }
        val wordsProbability = words.sumByDouble { it.distribution.cumulativeProbability(0.0) } / words.size
        return (edgeProbability + wordsProbability) / 2
    }

    fun getProgress(): Int {
        if (!hasValidHistory()) {
            return 0
        }
        val s = 1 - getNegativeProbability()
        return (s * 100).toInt()
    }
}
