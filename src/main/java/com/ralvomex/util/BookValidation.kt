/*
 * Validates book metadata: title and description each return a localized error message or null,
 * and isValid is true only for a non-null book whose title and description both return null.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.models.book.Book

class BookValidation {
    companion object {
        var MIN_TITLE_LENGTH = 1
        var MAX_TITLE_LENGTH = 32
        var MAX_DESCRIPTION_LENGTH = 400

        fun title(title : String?) : String? {
            // Null or empty titles get the generic required message rather than the minimum-length
            // one.
            if(title == null || title.length == 0)
                return MxApp.context.getString(R.string.required)

            if(title.length < MIN_TITLE_LENGTH)
                return MxApp.context.getString(R.string.validate_min_length, MIN_TITLE_LENGTH)

            if(title.length > MAX_TITLE_LENGTH)
                return MxApp.context.getString(R.string.validate_max_length, MAX_TITLE_LENGTH)

            return null
        }

        /**
         * Null is reported as required, but an empty description passes; 401 characters fails
         * against the 400 limit.
         */
        fun description(description : String?) : String? {
            if(description == null)
                return MxApp.context.getString(R.string.required)

            if(description.length > MAX_DESCRIPTION_LENGTH)
                return MxApp.context.getString(R.string.validate_max_length, MAX_DESCRIPTION_LENGTH)

            return null
        }

        fun isValid(book: Book?): Boolean {
            if(book == null) {
                return false
            }

            if(title(book.name) != null) return false
            if(description(book.description) != null) return false

            return true
        }
    }
}
