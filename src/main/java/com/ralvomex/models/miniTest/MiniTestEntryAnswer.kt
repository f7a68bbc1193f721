/*
 * Answer record for one question, linked by questionId, with optional sound and an explanation.
 */
package com.ralvomex.models.miniTest

class MiniTestEntryAnswer {
    var id = INVALID_ID
    var questionId = MiniTestEntryQuestion.INVALID_ID
    var answerText = ""
    var soundNodeId: Long? = null
    var explanation = ""

    fun hasSound(): Boolean {
        // A null, zero or negative soundNodeId counts as no sound; for example, null becomes 0,
        // which gives false.
        return (soundNodeId ?: 0) > 0
    }
    companion object {
        var INVALID_ID = -1L
    }
}
