/*
 * Validates thread comment text, returning a localized error message, or null when the text is
 * acceptable.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R

object ThreadCommentValidation {
    var MIN_TEXT_LENGTH = 1
    var MAX_TEXt_LENGTH = 400

    fun text(text: String?): String? {
        // Null and empty text both produce the required message, and the length checks below only
        // see non-empty text.
        if (text.isNullOrEmpty())
            return MxApp.context.getString(R.string.required)
        if (text!!.length < MIN_TEXT_LENGTH)
            return MxApp.context.getString(R.string.validate_min_length, MIN_TEXT_LENGTH)
        if (text.length > MAX_TEXt_LENGTH)
            return MxApp.context.getString(R.string.validate_max_length, MAX_TEXt_LENGTH)
        return null
    }
}
