/*
 * Invitation of a target user by an inviting user to a school and class, with an optional comment,
 * a raw status code and optional Joda timestamps.
 */
package com.ralvomex.models.school

import org.joda.time.DateTime

data class SchoolInvitation (
    var id: Long = INVALID_ID,

    var targetUserId: Long = -1L,
    var inviteUserId: Long = -1L,

    var status: Int = SchoolInvitationStatus.ACTIVE.rawValue,

    var schoolId: Long = School.INVALID_ID,
    var classId: Long = MxClass.INVALID_ID,
    var comment: String = "",

    var createdAt: DateTime? = null,
    var updatedAt: DateTime? = null
) {

    companion object {
        /**
         * Anyone can read it, but only the companion can set it; it is the default id.
         */
        var INVALID_ID: Long = -1L
            private set
    }
}
