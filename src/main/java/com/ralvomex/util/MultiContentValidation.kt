/*
 * Validates a MultiContent by passing whichever content field is set to the validator for that
 * kind of content.
 */
package com.ralvomex.util

import com.ralvomex.models.book.MultiContent

object MultiContentValidation {
    fun isValid(multiContent: MultiContent): Boolean {
        // Fields are checked in a fixed order, and the first non-null one decides the result, so
        // any later fields are ignored. If no field is set, the content is valid only when draft
        // is non-null.
        multiContent.pair?.let {
            return BookContentValidation.isValid(it)
        }
        multiContent.sentence?.let {
            return BookSentenceContentValidation.isValid(it)
        }
        multiContent.question?.let {
            return BookQuestionValidation.isValid(it)
        }
        multiContent.dictation?.let {
            return BookDictationValidation.isValid(it)
        }
        multiContent.speaking?.let {
            return BookSpeakingValidation.isValid(it)
        }
        multiContent.formula?.let {
            return BookMathFormulaValidation.isValid(it)
        }
        return multiContent.draft != null
    }
}
