/*
 * A test paired with a question count and an optional list of question-answer pairs.
 */
package com.ralvomex.models.miniTest

class MiniTestInfo {
    var test = MiniTest()
    var questionCount = 0
    var questionAndAnswers: MutableList<MiniTestQuestionAndAnswer>? = null
}
