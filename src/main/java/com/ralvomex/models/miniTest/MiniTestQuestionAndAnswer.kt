/*
 * Pairs one question with its answer, plus an optional Sound object for each side.
 */
package com.ralvomex.models.miniTest

import com.ralvomex.models.sound.Sound

class MiniTestQuestionAndAnswer {
    var question = MiniTestEntryQuestion()
    var answer = MiniTestEntryAnswer()
    var questionSound: Sound? = null
    var answerSound: Sound? = null
}
