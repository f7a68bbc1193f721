package com.ralvomex.util

import com.ralvomex.models.book.BookSpeakingEntry

object BookSpeakingValidation {
    /**
     * All three nodes must validate, and the example sound must have a positive id; zero or
     * negative fails.
     */
    fun isValid(speaking: BookSpeakingEntry): Boolean {
        /* check speaking content */
        if(NodeValidation.validate(speaking.speakingNode) != null) return false

        /* check text */
        if(NodeValidation.validate(speaking.textNode) != null) return false

        /* check sound */
        if(NodeValidation.validate(speaking.exampleSoundNode) != null) return false

        /* example sound is mandatory */
        return speaking.exampleSound.id > 0
    }
}
