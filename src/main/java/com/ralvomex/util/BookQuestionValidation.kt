/*
 * Holds the limits for quiz questions: validateExplanation returns a localized message for
 * explanations over MAX_EXPLANATION_LEN and is shared by the other book validators, while isValid
 * rejects a question at the first failing check, going from question node through answer,
 * alternative count, explanation and alternative nodes to duplicate alternatives.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.models.book.BookQuestion

class BookQuestionValidation {
    companion object {
        var MIN_ALT_COUNT = 2
        var MAX_ALT_COUNT = 5
        var MAX_EXPLANATION_LEN = 1000

        fun validateExplanation(explanation: String): String? {
            if(explanation.length > MAX_EXPLANATION_LEN)
                return MxApp.context.getString(R.string.validate_max_length, MAX_EXPLANATION_LEN)
            return null
        }

        fun isValid(question: BookQuestion): Boolean {
            /* check question content */
            if(NodeValidation.validate(question.questionNode) != null) return false

            /* don't allow quiz without answer */
            if(question.answerNode == null) return false

            /* too few alternatives */
            if(question.alternatives.size < MIN_ALT_COUNT) return false

            /* too many alternatives */
            if(question.alternatives.size > MAX_ALT_COUNT) return false

            /* check explanation */
            if(validateExplanation(question.info.explanation) != null) return false

            /* check alternative contents */
            for(alt in question.alternatives)
                if(NodeValidation.validate(alt.node) != null) return false

            /* check duplicated alternatives */
            val alts = HashSet<String>()
            // Alternatives are compared by node text alone, so "cat", "dog", "cat" fails at the
            // third even if other node fields differ.
            for(alt in question.alternatives) {
                if(alts.contains(alt.node.text)) return false
                alts.add(alt.node.text)
            }

            return true
        }
    }
}
