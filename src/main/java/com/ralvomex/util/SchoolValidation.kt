/*
 * Validates a school's name and description, returning a localized error string, or null when
 * valid.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R

object SchoolValidation {
    var MIN_NAME_LENGTH = 2
    var MAX_NAME_LENGTH = 32
    var MAX_DESCRIPTION_LENGTH = 400

    fun name(text: String?): String? {
        if (text.isNullOrEmpty())
            return MxApp.context.getString(R.string.required)
        // Empty text already returned the required message, so a one-character name is what fails
        // here while MIN_NAME_LENGTH is 2.
        if (text!!.length < MIN_NAME_LENGTH)
            return MxApp.context.getString(R.string.validate_min_length, MIN_NAME_LENGTH)
        if (text.length > MAX_NAME_LENGTH)
            return MxApp.context.getString(R.string.validate_max_length, MAX_NAME_LENGTH)
        return null
    }

    fun description(text: String?): String? {
        // An empty description passes; only null is reported as required.
        if (text == null)
            return MxApp.context.getString(R.string.required)
        if (text.length > MAX_DESCRIPTION_LENGTH)
            return MxApp.context.getString(R.string.validate_max_length, MAX_DESCRIPTION_LENGTH)
        return null
    }
}
