/*
 * Pairs a search cost with a trie node and orders by cost value alone, so a priority queue polls
 * the cheapest node first.
 */
package com.ralvomex.util.trie

class TraverseEntry<V> (cost: Cost, next: TrieTreeEntry<V>): Comparable<TraverseEntry<V>> {
    val cost = cost
    val next = next

    override fun compareTo(other: TraverseEntry<V>): Int {
        if (cost.value < other.cost.value) return -1
        else if (cost.value > other.cost.value) return 1
        return 0
    }

}
