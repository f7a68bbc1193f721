/*
 * Scores a sentence from its own memory state plus parallel lists of node and edge states, which
 * callers fill after construction. When the lists line up, each node is paired with the edge at
 * the same index. Otherwise the score falls back to the sentence state alone.
 */
package com.ralvomex.models.memory

import java.io.Serializable

class MemoryStateForSentenceContent(val sentence: MemoryState) : Serializable {
    val nodes = ArrayList<MemoryState>()
    val edges = ArrayList<EdgeMemoryState>()

    fun hasValidHistory(): Boolean {
        // True when the sentence or any node has valid history; edges are not consulted.
        return !( !sentence.hasValidHistory() && nodes.all { !it.hasValidHistory() } )
    }

    val negativeProbability: Double
        get() {
            // This requires non-empty lists of equal length; a missing or surplus edge drops the
            // calculation back to the sentence state.
            if(edges.isEmpty() || nodes.size != edges.size) {
                return sentence.distribution.cumulativeProbability(0.0)
            } else {
                // Each node-edge pair counts as negative unless both are positive, which gives 1 -
                // (1 - n)(1 - e). These pair values are then averaged. For example, node 0.2 with
                // edge 0.5 gives 1 - 0.8 × 0.5 = 0.6; a second pair of 0.0 and 0.0 gives 0.0, so
                // the mean is 0.3.
                return nodes.zip(edges)
                        .fold(0.0, { prob, pair ->
                            prob + (1.0 - (1.0 - pair.first.distribution.cumulativeProbability(0.0)) *
                                    (1.0 - pair.second.distribution.cumulativeProbability(0.0)))
                        }) / edges.size
            }
        }

    val decayedNegativeProbability: Double
        get() {
            if(edges.isEmpty() || nodes.size != edges.size) {
                return MemoryStateUtil.getDecayedNegativeProbability(sentence)
            } else {
                // This uses the same pairing, combination and fallback as negativeProbability,
                // with decayed values.
                return nodes.zip(edges)
                        .fold(0.0, { prob, pair ->
                            prob + (1.0 - (1.0 - MemoryStateUtil.getDecayedNegativeProbability(pair.first)) *
                                    (1.0 - MemoryStateUtil.getDecayedNegativeProbability(pair.second)))
                        }) / edges.size
            }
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
}
