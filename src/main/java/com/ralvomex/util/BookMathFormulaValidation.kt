/*
 * Accepts a math formula entry only when its text and answer nodes pass node validation and its
 * explanation is within the length limit.
 */
package com.ralvomex.util

import com.ralvomex.models.book.BookMathFormulaEntry

object BookMathFormulaValidation {
    fun isValid(entry: BookMathFormulaEntry): Boolean {
        /* check primary content */
        if(NodeValidation.validate(entry.textNode) != null) return false

        /* check secondary content */
        if(NodeValidation.validate(entry.answerNode) != null) return false

        /* check explanation */
        if(BookQuestionValidation.validateExplanation(entry.info.explanation) != null) return false

        return true
    }
}
