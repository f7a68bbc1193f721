/*
 * Decides whether a typed answer matches a question's expected answer. The companion get picks a
 * checker from the answer node's language: "jpn" gets AnswerCheckerJa, and any other or unknown
 * language gets this base class. isExactAnswer tries the raw answer and then the trimmed answer
 * against info.answer and the node text. isPossibleAnswer first calls isExactAnswer and then
 * accepts prefix, suffix and hidden affix combinations. Every comparison goes through
 * AnswerCheckUtil.equals, so curly quotes still match straight ones.
 */
package com.ralvomex.view.study.shuffle

import com.ralvomex.models.core.Node
import com.ralvomex.view.util.Mx

open class AnswerChecker(val answerNode: Node,
                         val info: ShuffleQuestionInfo) : Mx {

    companion object : Mx {

        fun get(answerNode: Node, info: ShuffleQuestionInfo): AnswerChecker {
            // When lm() finds no language for the node's langId, the base checker is used.
            val lang = lm().getLang(answerNode.langId)
            return if (lang == null) {
                AnswerChecker(answerNode, info)
            } else {
                when (lang.code) {
                    "jpn" -> AnswerCheckerJa(answerNode, info)
                    else -> AnswerChecker(answerNode, info)
                }
            }
        }

    }

    private fun equals(a: String?, b: String?): Boolean {
        return AnswerCheckUtil.equals(a, b)
    }

    fun isExactAnswer(answer: String): Boolean {
        // 完全一致している答え
        if (equals(answer, info.answer)) {
            return true
        }
        // Node の text と一致
        if (equals(answer, answerNode.text)) {
            return true
        }
        // Trim してみたら元の答えと一致している
        val trimmedAnswer = answer.trim()
        // Both sides are trimmed, so padding on either the typed answer or the stored answer does
        // not matter.
        if (equals(trimmedAnswer, info.answer.trim())) {
            return true
        }
        // Node の text と一致する
        if (equals(trimmedAnswer, answerNode.text.trim())) {
            return true
        }
        return false
    }

    open fun isPossibleAnswer(answer: String): Boolean {
        // 先に完全一致しているか確認する
        if (isExactAnswer(answer)) {
            return true
        }
        // suffix のみ
        val trimmedAnswer = answer.trim()
        // Each part is trimmed before the parts are joined; for example, prefix "(", answer "cat"
        // and suffix ")" accept "(cat)".
        if (equals(trimmedAnswer, info.answer.trim() + info.suffix.trim())) {
            return true
        }
        // prefix のみ
        if (equals(trimmedAnswer, info.prefix.trim() + info.answer.trim())) {
            return true
        }
        // prefix と suffix のみ
        if (equals(trimmedAnswer, info.prefix.trim() + info.answer.trim() + info.suffix.trim())) {
            return true
        }
        // prefix と suffix と hiddenSuffix のみ
        if (equals(trimmedAnswer, info.prefix.trim() + info.answer.trim() + info.suffix.trim() + info.hiddenSuffix.trim())) {
            return true
        }
        // prefix と hiddenPrefix と suffix と hiddenSuffix のみ
        return equals(trimmedAnswer, info.hiddenPrefix.trim() + info.prefix.trim() + info.answer.trim() + info.suffix.trim() + info.hiddenSuffix.trim())
    }


}
