/*
 * One answer given to one question within a result, linked by questionId and resultId, with its
 * score, optional attributes and an optional edited score.
 */
package com.ralvomex.models.miniTest

import org.joda.time.DateTime

class MiniTestQuestionResult {
    var id = INVALID_ID;
    var questionId = MiniTestEntryQuestion.INVALID_ID
    var resultId = MiniTestResult.INVALID_ID
    var answer = ""
    var score: Int = 0
    var attributes: MiniTestQuestionResultAttributes? = null
    /**
     * Stays null until set, and score is kept alongside it.
     */
    var editedScore: Int? = null
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null

    companion object {
        var INVALID_ID = -1L
    }
}
