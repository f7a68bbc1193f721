/*
 * Translates integer codes for where points came from or went into enum constants, and each
 * constant into a user-facing string. Codes read from data go through get to pick the constant,
 * and toString then looks up a string resource through the app-wide MxApp.context, which must be
 * available when it is called.
 */
package com.ralvomex.models.points

import com.ralvomex.MxApp
import com.ralvomex.R
import java.security.InvalidParameterException

enum class PointTargetType constructor(val rawValue: Int) {
    /** Points distributed from the system */
    SYSTEM(0),
    /** Scholarships that the point is contributed to */
    FUND_SCHOLARSHIP(1),
    /** Scholarships from which the points are won */
    GRANTED_SCHOLARSHIP(2),
    /** Scholarships that the point is contributed to, but cancelled */
    CANCEL_SCHOLARSHIP(3),
    /** Purchased points */
    PURCHASED_POINTS(4),
    /** Exchanged points */
    CONVERT_POINTS(5),
    /** Points won from test */
    GRANTED_FOR_TESTING(6),
    /** Points won from memory Entry counting */
    GRANTED_FOR_MEMORIZING_ENTRY(7),
    /** Points won from memory Entry all counting */
    GRANTED_FOR_MEMORIZING_ALL(8);

    companion object {
        /**
         * Compares rawValue with each constant in declaration order and returns the first match,
         * so get(4) yields PURCHASED_POINTS; only codes 0 to 8 are accepted.
         */
        operator fun get(rawValue: Int): PointTargetType {
            return if (rawValue == SYSTEM.rawValue) {
                SYSTEM
            } else if (rawValue == FUND_SCHOLARSHIP.rawValue) {
                FUND_SCHOLARSHIP
            } else if (rawValue == GRANTED_SCHOLARSHIP.rawValue) {
                GRANTED_SCHOLARSHIP
            } else if (rawValue == CANCEL_SCHOLARSHIP.rawValue) {
                CANCEL_SCHOLARSHIP
            } else if (rawValue == PURCHASED_POINTS.rawValue) {
                PURCHASED_POINTS
            } else if (rawValue == CONVERT_POINTS.rawValue) {
                CONVERT_POINTS
            } else if (rawValue == GRANTED_FOR_TESTING.rawValue) {
                GRANTED_FOR_TESTING
            } else if (rawValue == GRANTED_FOR_MEMORIZING_ENTRY.rawValue) {
                GRANTED_FOR_MEMORIZING_ENTRY
            } else if (rawValue == GRANTED_FOR_MEMORIZING_ALL.rawValue) {
                GRANTED_FOR_MEMORIZING_ALL
            } else {
                // Any other code, such as 9 or -1, throws instead of falling back to a default, so
                // callers that parse unchecked data need to catch it.
                throw InvalidParameterException()
            }
        }
    }

    override fun toString(): String {
        // The when lists every constant with no else branch, so adding a constant stops
        // compilation until a string is chosen for it.
        return when (this) {
            SYSTEM -> MxApp.context.getString(R.string.from_ralvomex)
            FUND_SCHOLARSHIP -> MxApp.context.getString(R.string.founded_scholarship)
            GRANTED_SCHOLARSHIP -> MxApp.context.getString(R.string.won_scholarship)
            CANCEL_SCHOLARSHIP -> MxApp.context.getString(R.string.cancelled_scholarship)
            PURCHASED_POINTS -> MxApp.context.getString(R.string.purchased)
            CONVERT_POINTS -> MxApp.context.getString(R.string.exchanged)
            GRANTED_FOR_TESTING -> MxApp.context.getString(R.string.won_scholarship_test)
            GRANTED_FOR_MEMORIZING_ENTRY -> MxApp.context.getString(R.string.won_scholarship_memorize_entry)
            GRANTED_FOR_MEMORIZING_ALL -> MxApp.context.getString(R.string.won_scholarship_memorizing_all)
        }
    }
}
