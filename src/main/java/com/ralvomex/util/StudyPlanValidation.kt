/*
 * Checks a study plan's day count, returning a localized error, or null when it is in range.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R

object StudyPlanValidation {
    var MAX_DAY_COUNT = 366

    fun dayCount(c: Int): String? {
        if (c < 0)
            return MxApp.context.getString(R.string.validate_min_value, 1)
        // The comparison is >=, so 366 itself is rejected and 365 passes.
        if (c >= MAX_DAY_COUNT)
            return MxApp.context.getString(R.string.validate_max_value, MAX_DAY_COUNT)
        return null
    }
}
