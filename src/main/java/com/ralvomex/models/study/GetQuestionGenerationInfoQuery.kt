/*
 * Mutable query naming a question node, an answer node and a raw question type; both node ids
 * start at Node.INVALID_ID.
 */
package com.ralvomex.models.study

import com.ralvomex.models.core.Node

class GetQuestionGenerationInfoQuery {
    var questionNodeId: Long = Node.INVALID_ID
    var answerNodeId: Long = Node.INVALID_ID
    var questionType: Int = 0
}
