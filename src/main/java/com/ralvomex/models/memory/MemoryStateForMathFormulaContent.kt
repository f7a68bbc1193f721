/*
 * Reduces a math formula item's memory states to a negative probability, a truncated progress
 * percentage and a memory type, using the same thresholds as the other content holders. The
 * question, answer, edge and part states feed the probabilities. The text node counts only toward
 * the dirty flag.
 */
package com.ralvomex.models.memory

import java.io.Serializable

class MemoryStateForMathFormulaContent(
        val questionNode: MemoryState,
        val textNode: MemoryState,
        val answerNode: MemoryState,
        val edge: EdgeMemoryState
) : Serializable {
    var parts: ArrayList<MemoryState> = ArrayList()

    /**
     * True when the edge or any part has valid history; the question and answer nodes are not
     * consulted.
     */
    fun hasValidHistory(): Boolean = !(!edge.hasValidHistory() && parts.all { !it.hasValidHistory() })

    val negativeProbability: Double
        get() {
            val edgeProbability = edge.distribution.cumulativeProbability(0.0)
            // With no parts only the edge counts. Otherwise four terms are averaged: the edge, the
            // question, the answer and the mean of the parts. For example, edge 0.2, question 0.4,
            // answer 0.2 and parts 0.4 and 0.8 give (0.2 + 0.4 + 0.2 + 0.6) / 4 = 0.35.
            return if (parts.isEmpty()) edgeProbability else (edgeProbability + questionNode.distribution.cumulativeProbability(0.0) + answerNode.distribution.cumulativeProbability(0.0) + (parts.fold(0.0, { acc, curr -> acc + curr.distribution.cumulativeProbability(0.0) })) / parts.size) / 4
        }

    val decayedNegativeProbability: Double
        get() {
            val edgeProbability = MemoryStateUtil.getDecayedNegativeProbability(edge)
            // The same four-way average is built from each state's decayed value.
            return if (parts.isEmpty()) edgeProbability else (edgeProbability + MemoryStateUtil.getDecayedNegativeProbability(questionNode) + MemoryStateUtil.getDecayedNegativeProbability(answerNode) + (parts.fold(0.0, { acc, curr -> acc + MemoryStateUtil.getDecayedNegativeProbability(curr) })) / parts.size) / 4
        }

    val progress: Int
        get() = if (hasValidHistory()) ((1.0 - negativeProbability) * 100).toInt() else 0

    val memoryType: MemoryType
        get() {
            if (!hasValidHistory())
                return MemoryType.UNKNOWN
            val positiveProbability = 1.0 - this.negativeProbability
            if (positiveProbability >= 0.98)
                return MemoryType.MEMORIZED
            if (positiveProbability >= 0.25)
                return MemoryType.MEMORIZING
            return MemoryType.NOT_MEMORIZED
        }

    val isDirty: Boolean
        get() = questionNode.isDirty || textNode.isDirty || edge.isDirty || answerNode.isDirty || parts.any { it.isDirty }
}
