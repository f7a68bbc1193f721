/*
 * Evaluation over several shapes; correct only when input and answer counts match and every shape
 * passes.
 */
package com.ralvomex.kanji.evaluate

import java.io.Serializable

class EvalResult : Serializable {
    var version = 1
    var score = 0f
    var userInputCount = 1
    var answerCount = 1
    var strokes = ArrayList<UserStrokeResult>()
    var shapes = ArrayList<EvalLetterResult>()

    fun isCorrect(): Boolean {
        if (userInputCount != answerCount) return false
        for (shape in shapes) {
            if (!shape.isCorrect()) {
                return false
            }
        }
        // Without shapes, own score decides: 150 passes, 201 fails.
        return if (shapes.isEmpty()) score <= 200 else true
    }
}
