/*
 * Checks a book content entry: isValid runs node validation on the primary side, then on the
 * secondary side, then validatePair, and fails at the first non-null message, while validatePair
 * itself returns a localized error string or null when the pairing and explanation are acceptable.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.models.book.BookContent

class BookContentValidation {
    companion object {
        fun isValid(content: BookContent): Boolean {
            /* check primary content */
            if(NodeValidation.validate(content.primary) != null) return false

            /* check secondary content */
            if(NodeValidation.validate(content.secondary) != null) return false

            /* check the combination of primary and secondary content */
            if(validatePair(content) != null) return false

            return true
        }

        /**
         * Rejects image/image, writing/writing, sound paired with text on either side, and
         * sound/sound, checked in this order, and otherwise falls through to the explanation
         * length check, whose result it returns.
         */
        fun validatePair(content: BookContent) : String? {
            if(content.primary.isImageNode() && content.secondary.isImageNode())
                return MxApp.context.getString(R.string.validate_image_image)

            if(content.primary.isWritingNode() && content.secondary.isWritingNode())
                return MxApp.context.getString(R.string.validate_writing_writing)

            if(content.primary.isSoundNode() && content.secondary.isTextNode())
                return MxApp.context.getString(R.string.validate_sound_word)

            // Uses the same message as the reverse order, so sound plus text is rejected whichever
            // side holds the sound.
            if(content.primary.isTextNode() && content.secondary.isSoundNode())
                return MxApp.context.getString(R.string.validate_sound_word)

            if(content.primary.isSoundNode() && content.secondary.isSoundNode())
                return MxApp.context.getString(R.string.validate_sound_sound)

            return BookQuestionValidation.validateExplanation(content.info.explanation)
        }
    }
}
