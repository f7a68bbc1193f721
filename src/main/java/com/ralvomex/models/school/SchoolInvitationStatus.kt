/*
 * Invitation states with fixed Int codes, and a lookup that turns a stored code back into a state.
 */
package com.ralvomex.models.school

enum class SchoolInvitationStatus(val rawValue: Int) {

    ACTIVE(0),
    ACCEPTED(1),
    CANCELLED(2),
    REJECTED(3),

    // other than above
    UNKNOWN(-1);

    /**
     * Any unmatched code, including UNKNOWN's own -1, falls to UNKNOWN.
     */
    operator fun get(rawValue: Int): SchoolInvitationStatus = when(rawValue) {
        ACTIVE.rawValue -> ACTIVE
        ACCEPTED.rawValue -> ACCEPTED
        CANCELLED.rawValue -> CANCELLED
        REJECTED.rawValue -> REJECTED

        else -> UNKNOWN
    }
}
