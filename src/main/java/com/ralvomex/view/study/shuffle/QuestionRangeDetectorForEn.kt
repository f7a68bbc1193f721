/*
 * English answers get the base detection steps unchanged, returned in the same shared result.
 */
package com.ralvomex.view.study.shuffle

import com.ralvomex.models.core.Node

class QuestionRangeDetectorForEn(
        answerNode: Node,
        maxCount: Int
) : QuestionRangeDetectorBase(
        answerNode,
        maxCount
) {
    override fun detect(): ShuffleQuestionInfo {
        super.detect()
        return result
    }
}
