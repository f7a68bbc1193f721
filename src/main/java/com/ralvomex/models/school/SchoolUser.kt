/*
 * Links a user or organization member to a school; both timestamps default to construction time.
 */
package com.ralvomex.models.school

import java.io.Serializable

import org.joda.time.DateTime

data class SchoolUser(
    var schoolId: Long = School.INVALID_ID,
    var userId: Long? = -1,
    var orgMemberId: Long? = null,
    var userType: Int = 0,
    var createdAt: DateTime = DateTime.now(),
    var updatedAt: DateTime = DateTime.now()
) : Serializable {
}
