/*
 * Wraps a sentence node and its node and edge memory states as an item for WeightedRandomSelector,
 * with the weight fixed at construction.
 */
package com.ralvomex.models.study

import com.ralvomex.models.book.SentenceNode
import com.ralvomex.models.memory.EdgeMemoryState
import com.ralvomex.models.memory.MemoryState
import com.ralvomex.models.memory.MemoryStateUtil
import com.ralvomex.util.WeightedRandomSelector

class NodeElem(val sentenceNode: SentenceNode, val node: MemoryState, val edge: EdgeMemoryState, val index: Int) : WeightedRandomSelector.Elem {
    val w: Double

    init {
        // Sum of the two decayed negative probabilities; w is a val, so later changes to either
        // state do not change it.
        w = MemoryStateUtil.getDecayedNegativeProbability(node) + MemoryStateUtil.getDecayedNegativeProbability(edge)
    }

    override fun getWeight(): Double {
        return w
    }
}
