/*
 * Wraps a found value with the weight that WeightedRandomSelector reads through getWeight.
 */
package com.ralvomex.util.trie

import com.ralvomex.util.WeightedRandomSelector

class TraverseResult<V>(w: Double, value: V): WeightedRandomSelector.Elem {
    val w = w
    val value = value

    override fun getWeight(): Double
        = w
}
