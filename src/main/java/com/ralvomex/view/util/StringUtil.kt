/*
 * Helpers for comparing and splitting sentences. They swap curly quotes for straight ones and
 * strip punctuation, long-vowel marks and apostrophes. They split English text into words and
 * Japanese text into surface and reading pairs, and for English they spell out currency symbols
 * and join hyphenated abbreviations. Every function is stateless and only reads the shared regexes
 * and currency map.
 */
package com.ralvomex.view.util

import com.atilika.kuromoji.ipadic.Token
import com.atilika.kuromoji.ipadic.Tokenizer
import java.text.BreakIterator
import java.util.Locale

object StringUtil {
    private val punctuationRegex = Regex("""[,.?!"、。？！”]""")
    private val blankRegex = Regex("""\s+""")
    private val longNoteRegex = Regex("""[~〜\-ー]""")

    private val currencySymbolMap = mapOf(
            "$" to "dollars",
            "¥" to "yen",
            "\\" to "yen"
    )

    fun replaceUnicode(str: String): String {
        return str.replace('’', '\'').replace('“', '\"').replace('”', '\"')
    }

    fun removeLongNote(str: String): String {
        return str.replace(longNoteRegex, "")
    }

    fun convertCharFromUnicode(char: String): String {
        return when (char) {
            "’"  -> "\'"
            "“", "”" -> "\""
            else -> char
        }
    }

    fun splitText(str: String, locale: Locale): List<String> {
        val iterator = BreakIterator.getWordInstance(locale)

        iterator.setText(str)

        var start = iterator.first()
        val out = ArrayList<String>()

        while (iterator.next() != BreakIterator.DONE) {
            val end = iterator.current()
            val source = str.substring(start, end)

            when (source) {
                "\'", "’" -> {
                    // An apostrophe is attached to the preceding word.
                    if (out.isNotEmpty()) {
                        // With no preceding word, the apostrophe is dropped.
                        val item = out.removeAt(out.lastIndex)
                        out.add("${item}$source")
                    }
                }

                else -> {
                    // Only whitespace segments are skipped, so punctuation segments from the
                    // iterator stay in the list.
                    if (source.isNotBlank()) {
                        out.add(source)
                    }
                }
            }

            start = end
        }

        return out
    }

    fun splitTextJa(str: String, jaTokenizer: Tokenizer): List<Pair<String, String>> {
        return jaTokenizer
                .tokenize(str)
                .map { token: Token -> token.getSurface() to token.getReading() }
    }

    fun removeApostrophe(str: String): String {
        return str.replace("’", "")
    }

    fun normalizeKeepingApostrophe(str: String): String {
        // Removes the listed ASCII and full-width punctuation, collapses each whitespace run to
        // one space, then turns ASCII apostrophes into ’ so both forms compare equal. Example:
        // "Don't  stop!" becomes "Don’t stop", and normalize then gives "Dont stop".
        return str.replace(punctuationRegex, "").replace(blankRegex, " ").replace('\'', '’')
    }

    fun normalize(str: String): String {
        return removeApostrophe(normalizeKeepingApostrophe(str))
    }

    fun removeHyphenFromAbbreviation(str: String, locale: Locale): String {
        return when (locale.language) {
            // Locale.US.language is only the language code, so any English locale takes this
            // branch, not just the US one.
            Locale.US.language -> {
                str
                        .split(" ")
                        .map { item ->
                            if (item.length >= 3 && item[1] == '-') {
                                item[0] + item.substring(2)
                            }
                            else {
                                item
                            }
                        }
                        .joinToString(" ")
            }

            else               -> str
        }
    }

    fun currencySymbolToSpell(str: String, locale: Locale): String {
        return when (locale.language) {
            Locale.US.language -> {
                str
                        .split(" ")
                        .flatMap { item ->
                            if (item.length < 2) {
                                return@flatMap listOf(item)
                            }

                            val head = item.first().toString()

                            if (currencySymbolMap.containsKey(head)) {
                                // The symbol becomes a word placed after the amount: $20 becomes
                                // 20 dollars, and ¥500 becomes 500 yen.
                                listOf(item.drop(1), currencySymbolMap[head] ?: "")
                            }
                            else {
                                listOf(item)
                            }
                        }
                        .joinToString(" ")
            }

            else               -> str
        }

    }
}
