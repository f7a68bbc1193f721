/*
 * Wraps a MultiContent as an item for WeightedRandomSelector; getWeight returns the mutable
 * currentWeight, so a caller can reweight an item between picks, while edgeId and chosenIndex
 * default to -1.
 */
package com.ralvomex.models.study

import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.util.WeightedRandomSelector

class Data(val content: MultiContent, val ms: MemoryStateForContent, val edgeId: Long = -1, val nodeIndex: Int = 0, var currentWeight: Double = 0.0, var chooseCount: Int = 0, val firstTime: Boolean = false, var chosenIndex: Int = -1) : WeightedRandomSelector.Elem {
    override fun getWeight(): Double = currentWeight
}
