/*
 * Picks a detector by the answer node's language code and returns its result; only the Japanese
 * detector also gets the question node.
 */
package com.ralvomex.view.study.shuffle

import com.ralvomex.models.core.Node
import com.ralvomex.view.util.Mx

class QuestionRangeDetector : Mx {
    fun detect(questionNode: Node, answerNode: Node, maxCount: Int): ShuffleQuestionInfo {
        val lang = lm().getLang(answerNode.langId)
        // A missing language and any code other than "jpn" or "eng" both use the base detector.
        val detector = when {
            lang == null -> QuestionRangeDetectorBase(answerNode, maxCount)
            lang.code == "jpn" -> QuestionRangeDetectorForJa(questionNode, answerNode, maxCount)
            lang.code == "eng" -> QuestionRangeDetectorForEn(answerNode, maxCount)
            else -> QuestionRangeDetectorBase(answerNode, maxCount)
        }
        return detector.detect()
    }
}
