/*
 * Reduces a dictation item's edge and per-word memory states to a negative probability, a
 * truncated progress percentage and a memory type. The sound and text nodes affect only the dirty
 * flag.
 */
package com.ralvomex.models.memory

import java.io.Serializable

class MemoryStateForDictationContent(val soundNode: MemoryState, val textNode: MemoryState, val edge: EdgeMemoryState) : Serializable {
    var words: ArrayList<MemoryState> = ArrayList()

    /**
     * True when the edge or any word has valid history; with no words it depends on the edge
     * alone.
     */
    fun hasValidHistory(): Boolean = !(!edge.hasValidHistory() && words.all { !it.hasValidHistory() })

    val negativeProbability: Double
        get() {
            val edgeProbability = edge.distribution.cumulativeProbability(0.0)
            // With words present, the edge value is averaged with the mean word value: edge 0.2
            // and words 0.4 and 0.6 give (0.2 + 0.5) / 2 = 0.35.
            return if (words.isEmpty()) edgeProbability else (edgeProbability + (words.fold(0.0, { acc, curr -> acc + curr.distribution.cumulativeProbability(0.0) })) / words.size) / 2
        }

    val decayedNegativeProbability: Double
        get() {
            val edgeProbability = MemoryStateUtil.getDecayedNegativeProbability(edge)
            return if (words.isEmpty()) edgeProbability else (edgeProbability + (words.fold(0.0, { acc, curr -> acc + MemoryStateUtil.getDecayedNegativeProbability(curr) })) / words.size) / 2
        }

    val progress: Int
        get() = if (hasValidHistory()) ((1.0 - negativeProbability) * 100).toInt() else 0

    val memoryType: MemoryType
        get() {
            if (!hasValidHistory())
                return MemoryType.UNKNOWN
            val positiveProbability = 1.0 - this.negativeProbability
            // For a 0.35 negative probability the positive probability is 0.65, which lies in
            // [0.25, 0.98) and so gives MEMORIZING. Values below 0.25 give NOT_MEMORIZED.
            if (positiveProbability >= 0.98)
                return MemoryType.MEMORIZED
            if (positiveProbability >= 0.25)
                return MemoryType.MEMORIZING
            return MemoryType.NOT_MEMORIZED
        }

    val isDirty: Boolean
        get() = soundNode.isDirty || textNode.isDirty || edge.isDirty || words.any { it.isDirty }
}
