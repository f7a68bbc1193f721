/*
 * Checks a task description, returning a localized error when it is null or longer than
 * MAX_DESCRIPTION_LENGTH, and null otherwise.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R

object TaskValidation {
    var MAX_DESCRIPTION_LENGTH = 140

    fun description(text: String?): String? {
        // An empty description passes; only null gets the required message.
        if (text == null)
            return MxApp.context.getString(R.string.required)
        if (text.length > MAX_DESCRIPTION_LENGTH)
            return MxApp.context.getString(R.string.validate_max_length, MAX_DESCRIPTION_LENGTH)
        return null
    }
}
