/*
 * Maps stored integer codes to request states, with UNKNOWN for any other code.
 */
package com.ralvomex.models.school

enum class SchoolRequestStatus(val rawValue: Int) {
    ACTIVE(0),
    ACCEPTED(1),
    CANCELLED(2),
    REJECTED(3),
    UNKNOWN(-1);

    /**
     * Codes outside 0 to 3 give UNKNOWN, so 5 gives UNKNOWN.
     */
    fun get(rawValue: Int): SchoolRequestStatus {
        return when(rawValue) {
            ACTIVE.rawValue -> ACTIVE
            ACCEPTED.rawValue -> ACCEPTED
            CANCELLED.rawValue -> CANCELLED
            REJECTED.rawValue -> REJECTED
            else -> UNKNOWN
        }
    }
}
