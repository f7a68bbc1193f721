/*
 * Immutable running search cost plus the count of matched characters; each update returns a new
 * Cost.
 */
package com.ralvomex.util.trie

class Cost(val value: Double = 0.0, val matchCount: Int = 0) {
    fun addCost(d: Double) = Cost(value + d, matchCount)
    fun match() = Cost(value, matchCount + 1)
}
