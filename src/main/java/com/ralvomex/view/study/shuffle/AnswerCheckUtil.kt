/*
 * Compares two answer strings character by character, counting the curly quotes ’ “ ” as equal to
 * the straight ' and ".
 */
package com.ralvomex.view.study.shuffle

object AnswerCheckUtil {

    fun equals(a: String?, b: String?): Boolean {
        if (a == null || b == null) {
            return a == b
        }
        // The lengths must match first, because zip stops at the shorter string and would ignore
        // the longer one's tail.
        if (a.length != b.length) {
            return false
        }
        a.zip(b).forEach {
            val c1 = it.first
            val c2 = it.second
            // 全角の引用符は半角の引用符と同じ文字として扱う
            if (c1 == '\u2019' && c2 == '\'' ||
                    c2 == '\u2019' && c1 == '\'' ||
                    c1 == '\u201c' && c2 == '\"' ||
                    c2 == '\u201c' && c1 == '\"' ||
                    c1 == '\u201d' && c2 == '\"' ||
                    c2 == '\u201d' && c1 == '\"') {
                // This skips only the current pair of quote characters.
                return@forEach
            }
            if (c1 != c2) {
                return false
            }
        }
        return true
    }

}
