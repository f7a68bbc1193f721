/*
 * Trie node holding children keyed by the next character and an optional tail with the value of a
 * key ending here. Keys go in one at a time recursively, or in bulk from a list sorted by key.
 */
package com.ralvomex.util.trie

class TrieTreeEntry<V> {
    var tail: TrieTreeTail<V>? = null
    val map = HashMap<Char, TrieTreeEntry<V>>()

    /**
     * Bulk build relies on sorting so that entries sharing character i are contiguous; each run is
     * passed to its child when the character changes. A duplicate key overwrites the tail, so the
     * later value wins.
     */
    fun add(entries: List<Pair<String, V>>, i: Int) {
        var candidates = mutableListOf<Pair<String, V>>()
        var cbuf: Char? = null
        for (pair in entries) {
            if (pair.first.length == i) {
                tail = TrieTreeTail(pair.second)
                continue
            }
            val c = pair.first[i]
            if (cbuf !== null && cbuf != c) {
                val e = map.getOrPut(cbuf) { TrieTreeEntry<V>() }
                e.add(candidates, i + 1)
                candidates.clear()
            }
            cbuf = c
            candidates.add(pair)
        }
        if (cbuf !== null) {
            val e = map.getOrPut(cbuf) { TrieTreeEntry<V>() }
            e.add(candidates, i + 1)
            candidates.clear()
        }
    }

    fun add(key: CharSequenceView, v: V) {
        if (key.isEmpty) {
            tail = TrieTreeTail(v)
            return
        }

        val first = key.first()
        val subtree = map.get(first)
        if (subtree !== null) {
            subtree.add(key.tail(), v)
        } else {
            val subtree = TrieTreeEntry<V>()
            map[first] = subtree
            subtree.add(key.tail(), v)
        }
    }
}
