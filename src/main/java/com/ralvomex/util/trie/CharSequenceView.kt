/*
 * Walks a character sequence by index without copying, one character at a time.
 */
package com.ralvomex.util.trie

class CharSequenceView(val start: Int, val seq: CharSequence) {
    fun first(): Char = seq[start]

    val isEmpty: Boolean get() = start >= seq.length

    fun tail() = CharSequenceView(start + 1, seq)
}
