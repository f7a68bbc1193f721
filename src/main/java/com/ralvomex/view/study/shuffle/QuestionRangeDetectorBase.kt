/*
 * Narrows an answer text to the part a shuffle question asks for, and moves what it strips into
 * the prefix and suffix fields of the one ShuffleQuestionInfo each instance holds. detect runs the
 * steps in a fixed order, and each step rewrites result.answer for the next one. Invisible
 * characters at either end go to the hidden prefix and suffix, and symbols at the ends go to the
 * visible ones. Last, text longer than maxCount grapheme clusters is cut to a random window of
 * maxCount clusters.
 */
package com.ralvomex.view.study.shuffle

import com.ibm.icu.text.BreakIterator
import com.ralvomex.models.core.Node
import com.ralvomex.util.MxTextUtils
import com.ralvomex.view.util.Mx
import java.util.Random
import unnamed.KeyboardProvider

open class QuestionRangeDetectorBase(
        val answerNode: Node,
        val maxCount: Int
) : Mx {
    companion object {
        /**
         * This is a var on the companion, so a change to it applies to every detector.
         */
        var NORMAL_LAYOUT_MAX_LEN = 60

        val SYMBOLS = arrayOf(
                "～",
                "〜",
                ",",
                ".",
                "!",
                "?",
                "\"",
                "'",
                "’",
                "、",
                "。",
                "？",
                "！",
                "”",
                "“",
                "”"
        )
        /**
         * Holds the first code point of each symbol string, so checkSymbols can test one code
         * point at a time.
         */
        val SYMBOL_CODE_POINTS = arrayOf(
                "～",
                "〜",
                ",",
                ".",
                "!",
                "?",
                "\"",
                "'",
                "’",
                "、",
                "。",
                "？",
                "！",
                "”",
                "“",
                "”"
        ).map { it.codePointAt(0) }.toTypedArray()
    }

    val result = ShuffleQuestionInfo()
    val random = Random()

    open fun detect(): ShuffleQuestionInfo {
        setup()
        checkInvisibleCharacters()
        checkSymbols()
        checkMax()
        return result
    }

    fun setup() {
        result.prefix = ""
        result.suffix = ""
        result.answer = answerNode.text
    }

    /**
     * Runs of whitespace, ISO control, undefined or invalid code points at the start and the end
     * move to hiddenPrefix and hiddenSuffix. An answer made only of such characters is empty after
     * the first pass.
     */
    fun checkInvisibleCharacters() {
        val buf = StringBuilder()
        for (codePoint in MxTextUtils.codePoints(result.answer)) {
            when {
                Character.isValidCodePoint(codePoint) == false -> buf.appendCodePoint(codePoint)
                Character.isDefined(codePoint) == false -> buf.appendCodePoint(codePoint)
                Character.isWhitespace(codePoint) -> buf.appendCodePoint(codePoint)
                Character.isISOControl(codePoint) -> buf.appendCodePoint(codePoint)
                else -> break
            }
        }
        if (buf.isNotEmpty()) {
            val str = buf.toString()
            result.hiddenPrefix += str
            result.answer = result.answer.substring(str.length)
            buf.clear()
        }

        for (codePoint in MxTextUtils.codePoints(result.answer).reversed()) {
            when {
                Character.isValidCodePoint(codePoint) == false -> buf.appendCodePoint(codePoint)
                Character.isDefined(codePoint) == false -> buf.appendCodePoint(codePoint)
                Character.isWhitespace(codePoint) -> buf.appendCodePoint(codePoint)
                Character.isISOControl(codePoint) -> buf.appendCodePoint(codePoint)
                else -> break
            }
        }
        // The reversed loop stores the run backwards, so only its UTF-16 length is used, and the
        // text is cut again from the answer in its original order. For example, "hi \n" moves "
        // \n" to hiddenSuffix.
        if (buf.isNotEmpty()) {
            val markLen = buf.toString().length
            val str = result.answer.substring(result.answer.length - markLen)
            result.hiddenSuffix = str + result.hiddenSuffix
            result.answer = result.answer.substring(0, result.answer.length - markLen)
        }
    }

    fun checkMax() {
        val answer = result.answer
        val answerChars = MxTextUtils.splitIntoChars(answer, answerNode.langId)
        val answerCharSet = answerChars.toSet()

        // 通常のキーボードで表示できる長さならそのまま
        if (KeyboardProvider.instance.isLetterKeySet(answerCharSet)) {
            // Answers whose char set passes the letter-key check stay whole up to
            // NORMAL_LAYOUT_MAX_LEN split chars. Longer ones, and all other answers, go on to the
            // cluster count against maxCount.
            if (answerChars.size <= NORMAL_LAYOUT_MAX_LEN) return
        }

        val charBreakIterator = getCharBreakIterator()
        charBreakIterator.setText(answer)

        var clusterCount = 0
        // Each next() before DONE ends one cluster, so this counts clusters, and an empty answer
        // counts 0.
        while (charBreakIterator.next() != BreakIterator.DONE) clusterCount += 1
        if (clusterCount <= maxCount) return

        var firstPos = 0
        var lastPos = answer.length
        // With 10 clusters and maxCount 4, firstNum is 0 to 6 and the kept window is clusters
        // firstNum+1 to firstNum+4.
        var lastNum = clusterCount - maxCount
        val firstNum = random.nextInt(lastNum + 1)
        lastNum = firstNum + maxCount
        charBreakIterator.first()
        var n = 0
        // n is the number of clusters that end at the current boundary. With firstNum 0 no
        // boundary matches, so firstPos stays 0. For a positive maxCount, lastNum is at most
        // clusterCount, so lastPos is set before DONE.
        while (charBreakIterator.next() != BreakIterator.DONE) {
            n += 1
            if (n == firstNum) {
                firstPos = charBreakIterator.current()
            }
            if (n == lastNum) {
                lastPos = charBreakIterator.current()
                break
            }
        }

        // The head that is cut goes after the existing symbol prefix, and the tail goes before the
        // existing suffix, so the original text order is kept.
        result.prefix = result.prefix + result.answer.substring(0, firstPos)
        result.suffix = result.answer.substring(lastPos) + result.suffix // don't forget suffix!
        result.answer = result.answer.substring(firstPos, lastPos)
    }

    /**
     * Uses the same two-pass trim as checkInvisibleCharacters, but matches SYMBOL_CODE_POINTS and
     * fills the visible prefix and suffix. For example, "“Hello!”" gives prefix "“", answer
     * "Hello" and suffix "!”".
     */
    fun checkSymbols() {
        val buf = StringBuilder()
        for (codePoint in MxTextUtils.codePoints(result.answer)) {
            if (!(codePoint in SYMBOL_CODE_POINTS)) break
            buf.appendCodePoint(codePoint)
        }
        if (buf.isNotEmpty()) {
            val str = buf.toString()
            result.prefix = result.prefix + str
            result.answer = result.answer.substring(str.length)
            buf.clear()
        }

        for (codePoint in MxTextUtils.codePoints(result.answer).reversed()) {
            if (!(codePoint in SYMBOL_CODE_POINTS)) break
            buf.appendCodePoint(codePoint)
        }
        if (buf.isNotEmpty()) {
            val markLen = buf.toString().length
            val str = result.answer.substring(result.answer.length - markLen)
            result.suffix = str + result.suffix
            result.answer = result.answer.substring(0, result.answer.length - markLen)
        }
    }

    fun getCharBreakIterator(): BreakIterator {
        return MxTextUtils.getCharBreakIterator(answerNode.langId)
    }
}
