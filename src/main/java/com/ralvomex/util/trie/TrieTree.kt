/*
 * Trie mapping strings to values; add inserts one key, while addAll sorts the batch by key before
 * building, which bulk insertion needs.
 */
package com.ralvomex.util.trie

class TrieTree<V> {
    val root = TrieTreeEntry<V>()

    fun add(key: String, v: V) {
        root.add(CharSequenceView(0, key), v)
    }

    fun addAll(entries: Collection<Pair<String, V>>) {
        root.add(entries.sortedBy { it.first }, 0)
    }
}
