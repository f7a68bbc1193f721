/*
 * Accepts a dictation only when its sound and text nodes pass node validation, its explanation is
 * within the length limit, and an attached sound has a positive id.
 */
package com.ralvomex.util

import com.ralvomex.models.book.BookDictation

object BookDictationValidation {
    fun isValid(dictation: BookDictation): Boolean {
        /* check primary content */
        if(NodeValidation.validate(dictation.soundNode) != null) return false

        /* check secondary content */
        if(NodeValidation.validate(dictation.textNode) != null) return false

        /* check explanation */
        if(BookQuestionValidation.validateExplanation(dictation.info.explanation) != null) return false

        /* sound is mandatory */
        if(dictation.sound.id <= 0) return false

        return true
    }
}
