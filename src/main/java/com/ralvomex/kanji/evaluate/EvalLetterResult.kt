/*
 * Single-shape score and stroke results; scores up to 200 count correct.
 */
package com.ralvomex.kanji.evaluate

import java.io.Serializable

class EvalLetterResult : Serializable {
    var version = 1
    var score = 0f
    var strokes = ArrayList<UserStrokeResult>()

    fun isCorrect(): Boolean = score <= 200
}
