/*
 * Validates a thread title's length, returning a localized error message, or null when the title
 * is acceptable.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R

object ThreadValidation {
    var MIN_TITLE_LENGTH = 2
    var MAX_TITLE_LENGTH = 32

    fun title(text: String?): String? {
        if (text.isNullOrEmpty())
            return MxApp.context.getString(R.string.required)
        // Empty titles already returned the required message, so a one-character title is what
        // fails here with MIN_TITLE_LENGTH 2.
        if (text!!.length < MIN_TITLE_LENGTH)
            return MxApp.context.getString(R.string.validate_min_length, MIN_TITLE_LENGTH)
        if (text.length > MAX_TITLE_LENGTH)
            return MxApp.context.getString(R.string.validate_max_length, MAX_TITLE_LENGTH)
        return null
    }
}
