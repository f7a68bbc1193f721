/*
 * Returns the result exactly as the base setup leaves it, with no trimming steps.
 */
package com.ralvomex.view.study.shuffle

import com.ralvomex.models.core.Node

class QuestionRangeDetectorForKK(answerNode: Node, maxCount: Int):
    QuestionRangeDetectorBase(answerNode, maxCount) {

    override fun detect(): ShuffleQuestionInfo {
        setup()
        return result
    }
}
