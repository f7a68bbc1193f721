/*
 * Checks an entry count against MIN_CONTENT_COUNT to MAX_CONTENT_COUNT, returning a localized
 * message or null.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R

class BookContentsValidation {
    companion object {
        var MIN_CONTENT_COUNT = 1
        var MAX_CONTENT_COUNT = 10000

        fun contentCount(count: Int): String? {
            if(count < MIN_CONTENT_COUNT)
                return MxApp.context.getString(R.string.validate_min_entry_count, MIN_CONTENT_COUNT)

            // The message also receives the actual count, so 10001 entries reports both 10000 and
            // 10001.
            if(count > MAX_CONTENT_COUNT)
                return MxApp.context.getString(R.string.validate_max_entry_count, MAX_CONTENT_COUNT, count)

            return null
        }
    }
}
