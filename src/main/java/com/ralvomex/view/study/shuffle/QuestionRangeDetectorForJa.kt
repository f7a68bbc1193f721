/*
 * Trims a Japanese answer to the part actually quizzed, moving cut text into the shared result's
 * other fields. detect fixes the order of steps: bracketed groups at either end go to the hidden
 * parts first. Kuromoji tokens then find leading and trailing symbols, and optionally leading
 * particles, which move to the visible prefix and suffix.
 */
package com.ralvomex.view.study.shuffle

import com.atilika.kuromoji.ipadic.Tokenizer
import com.ralvomex.models.core.Node

class QuestionRangeDetectorForJa(val questionNode: Node, answerNode: Node, maxCount: Int):
    QuestionRangeDetectorBase(answerNode, maxCount) {

    val tokenizer: Tokenizer = nlpm().jaTokenizer

    // opening and closing brackets, escaped for use in a regex
    private val parentheses = listOf("\\[", "（", "\\(", "〔", "［", "【", "〈", "《")
            .zip(listOf("\\]", "）", "\\)", "〕", "］", "】", "〉", "》"))

    private fun checkBackward() {
        val tokens = tokenizer.tokenize(result.answer)
        var suffixIndex = 0
        // Walks tokens from the end. For "猫です。" the 。 at position 3 is a symbol and です stops the
        // loop, so suffix gets "。" and answer keeps "猫です".
        for (token in tokens.reversed()) {
            if (SYMBOLS.contains(token.surface)) {
                suffixIndex = token.position
                continue
            }
            if (token.partOfSpeechLevel1=="記号") {
                suffixIndex = token.position
                continue
            }
            break
        }
        // Zero means either no trailing symbol or an answer made only of symbols, and in both
        // cases nothing moves.
        if (suffixIndex==0) return
        val iterator = getCharBreakIterator().apply {
            setText(result.answer)
            // following(suffixIndex - 1) returns the first boundary after that index, so a
            // boundary at suffixIndex itself is chosen.
            following(suffixIndex - 1)
        }
        val index = iterator.current()
        result.suffix = result.answer.substring(index) + result.suffix
        result.answer = result.answer.substring(0, index)
    }

    private fun checkForward(onlyFirst: Boolean=true) {
        val tokens = tokenizer.tokenize(result.answer)
        var firstIndex = 0
        for (token in tokens) {
            if (SYMBOLS.contains(token.surface)) continue
            // Particles are skipped only on the first pass, which detect requests when question
            // and answer languages differ.
            if (onlyFirst && token.partOfSpeechLevel1=="助詞") continue
            if (token.partOfSpeechLevel1=="記号") continue
            firstIndex = token.position
            break
        }
        // Position 0 means nothing leads to strip or every token was skippable; the second pass
        // then strips only symbols.
        if (firstIndex==0) {
            if (onlyFirst) checkForward(false)
            return
        }
        val iterator = getCharBreakIterator().apply {
            setText(result.answer)
            following(firstIndex - 1)
        }
        val index = iterator.current()
        // Appending keeps order because this text lies after anything already in prefix;
        // checkBackward prepends to suffix for the same reason.
        result.prefix += result.answer.substring(0, index)
        result.answer = result.answer.substring(index)
    }

    private fun checkParentheses() {
        checkParenthesesStart()
        checkParenthesesEnd()
    }

    private fun checkParenthesesEnd() {
        for ((l, r) in parentheses) {
            // find takes the leftmost opening bracket whose lazy match still reaches the end, so
            // "a(b)c(d)" hides "(b)c(d)". The recursion repeats until no pair matches.
            val match = """$l.+?$r$""".toRegex().find(result.answer) ?: continue
            val index = match.range.first
            result.hiddenSuffix = result.answer.substring(index) + result.hiddenSuffix
            result.answer = result.answer.substring(0, index)
            checkParenthesesEnd()
            return
        }
    }

    private fun checkParenthesesStart() {
        for ((l, r) in parentheses) {
            // Lazy matching takes the shortest leading group, so "(a)b(c)" hides "(a)" and
            // recursion continues on "b(c)".
            val match = """^$l.+?$r""".toRegex().find(result.answer) ?: continue
            val index = match.range.last+1
            result.hiddenPrefix += result.answer.substring(0, index)
            result.answer = result.answer.substring(index)
            checkParenthesesStart()
            return
        }
    }

    override fun detect(): ShuffleQuestionInfo {
        setup()
        checkInvisibleCharacters()
        checkParentheses()
        checkSymbols()
        checkForward(questionNode.langId!=answerNode.langId)
        checkBackward()
        checkMax()
        return result
    }
}
