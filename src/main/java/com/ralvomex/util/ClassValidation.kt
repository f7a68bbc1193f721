/*
 * Checks user-entered class titles and descriptions, returning a localized error message from the
 * app's string resources when a rule fails, or null when the text is acceptable.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R

object ClassValidation {
    var MIN_TITLE_LENGTH = 2
    var MAX_TITLE_LENGTH = 32
    var MAX_DESCRIPTION_LENGTH = 400

    /**
     * Null or empty text gets the required message. Otherwise the length must fall within the
     * inclusive min and max bounds, so with the defaults a 1-character title fails and a
     * 32-character title passes.
     */
    fun title(text: String?): String? {
        if (text.isNullOrEmpty()) {
            return MxApp.context.getString(R.string.required)
        }
        if (text!!.length < MIN_TITLE_LENGTH) {
            return MxApp.context.getString(R.string.validate_min_length, MIN_TITLE_LENGTH)
        }
        if (text.length > MAX_TITLE_LENGTH) {
            return MxApp.context.getString(R.string.validate_max_length, MAX_TITLE_LENGTH)
        }
        return null
    }

    fun description(desc: String?): String? {
        // Only null is rejected here, so an empty description passes.
        if (desc == null) {
            return MxApp.context.getString(R.string.required)
        }
        if (desc.length > MAX_DESCRIPTION_LENGTH) {
            return MxApp.context.getString(R.string.validate_max_length, MAX_DESCRIPTION_LENGTH)
        }
        return null
    }
}
