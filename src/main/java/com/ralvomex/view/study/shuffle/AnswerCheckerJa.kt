/*
 * Extends the base checker for Japanese answers: when the base rules reject an answer, it checks
 * whether the answer is made of items from a list in info.answer. Each listed item is tokenized
 * with the tokenizer from nlpm() and reduced to a string of parts of speech. A subset of the items
 * is accepted only when all of them reduce to the same string.
 */
package com.ralvomex.view.study.shuffle

import com.atilika.kuromoji.ipadic.Token
import com.ralvomex.models.core.Node

class AnswerCheckerJa(answerNode: Node, info: ShuffleQuestionInfo) : AnswerChecker(answerNode, info) {

    override fun isPossibleAnswer(answer: String): Boolean {
        // 元のロジックで共通取り扱い
        if (super.isPossibleAnswer(answer)) return true
        // 複数の答えのうちいずれかの場合
        if (checkMultipleAnswers(answer)) return true
        return false
    }

    /**
     * This accepts an answer made only of items listed in info.answer, and only when every listed
     * item reduces to the same getPartOfSpeechLevel1() sequence.
     */
    private fun checkMultipleAnswers(answer: String): Boolean {
        // 元々複数あるpossible answer の１つかどうか
        val jaTokenizer = nlpm().jaTokenizer
        // Splits on an ASCII comma, an ideographic comma, a full-width comma or a middle dot, and
        // drops blank items.
        val possibleAnswers = info.answer.split(Regex("[,、，・]")).map { it.trim() }.filter { it.isNotEmpty() }
        // 各答えを品詞の並びに変換する（サ変接続の後の動詞はまとめ、先頭の助詞は除く）
        val formAltOfPossibleAnswers = possibleAnswers.map {
            jaTokenizer.tokenize(it)
                    .let {
                        var isSahenAppeared = false
                        it.fold<Token, MutableList<String>>(mutableListOf()) { acc, morpheme ->
                            if (isSahenAppeared && morpheme.getPartOfSpeechLevel1() == "動詞") {
                                acc.removeAt(acc.lastIndex)
                            }
                            isSahenAppeared = morpheme.getPartOfSpeechLevel2() == "サ変接続"
                            acc.add(morpheme.getPartOfSpeechLevel1())
                            acc
                        }
                    }
                    .fold<String, MutableList<String>>(mutableListOf()) { acc, s ->
                        if (acc.isNotEmpty() || s != "助詞") {
                            acc.add(s)
                        }
                        acc
                    }
                    .joinToString("")
        }
        // An empty list gives a set size of 0, so it is rejected too.
        if (formAltOfPossibleAnswers.toSet().size != 1) {
            return false
        }
        // Blank pieces are not filtered here, so "a," yields "", which is not in the list, and the
        // answer is rejected.
        val answersInAnswer = answer.split(Regex("[,、，・]")).map { it.trim() }
        return possibleAnswers.containsAll(answersInAnswer)
    }

}
