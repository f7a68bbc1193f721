/*
 * Pairs a final cost with a found value, ordered by cost so a priority queue yields the cheapest
 * results first.
 */
package com.ralvomex.util.trie

class TraverseResultEntry<V> (cost: Double, result: V): Comparable<TraverseResultEntry<V>> {
    val cost = cost
    val result = result

    override fun compareTo(other: TraverseResultEntry<V>): Int {
        if (cost < other.cost) return -1
        else if (cost > other.cost) return 1
        return 0
    }
}
