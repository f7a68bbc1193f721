/*
 * Parses a stroke string natively and wraps the returned handle in an IdealStroke.
 */
package com.ralvomex.kanji.stroke

class IdealStrokeReader {

    fun read(str: String): IdealStroke {
        val strokePtr = readStroke(str)
        return IdealStroke(strokePtr)
    }

    external fun readStroke(path: String): Long
}
