/*
 * Holds the value stored at a trie node where a key ends.
 */
package com.ralvomex.util.trie

class TrieTreeTail<V>(value: V) {
    val value = value
}
