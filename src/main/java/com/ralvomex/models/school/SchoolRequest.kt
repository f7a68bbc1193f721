/*
 * Holds one request that ties a user to a school and class, with a status code, an optional
 * comment and optional timestamps.
 */
package com.ralvomex.models.school

import org.joda.time.DateTime

data class SchoolRequest(
    var id: Long = SchoolRequest.INVALID_ID,
    var userId: Long = -1,
    var status: Int = SchoolInvitationStatus.ACTIVE.rawValue,
    var schoolId: Long = School.INVALID_ID,
    var classId: Long = MxClass.INVALID_ID,
    var comment: String? = "",
    var createdAt: DateTime? = null,
    var updatedAt: DateTime? = null
) {
    companion object {
        /**
         * Minus one marks an id not yet assigned; only this class can change it.
         */
        var INVALID_ID : Long = -1
            private set
    }
}
