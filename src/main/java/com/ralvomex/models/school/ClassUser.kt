package com.ralvomex.models.school

import java.io.Serializable
import org.joda.time.DateTime

/**
 * Represents a user's membership in a class.
 */
data class ClassUser(
        var classId: Long = MxClass.INVALID_ID,
        /** User ID */
        var userId: Long? = -1,
        /** Organization member ID */
        var orgMemberId: Long? = null,
        /** User type */
        var userType: Int = 0,

        var createdAt: DateTime = DateTime.now(),
        var updatedAt: DateTime = DateTime.now()
) : Serializable
