/*
 * Serializable snapshot of a school with its optional config, class and thread lists with their
 * separate counts, member count and optional organization. Roles are kept as raw Ints and turned
 * into UserType only when read.
 */
package com.ralvomex.models.school

import com.ralvomex.models.organization.Organization

import java.io.Serializable

data class SchoolInfo (
    var school: School = School(),
    var config: SchoolConfig? = null,

    var classes: List<MxClass> = listOf(),
    var classCount: Long = 0,

    var threads: List<Thread> = listOf(),
    var threadCount: Long = 0,

    var memberCount: Long = 0,

    var userRole: Int = UserType.GUEST.rawValue,
    var orgRole: Int? = null,

    var organization: Organization? = null
) : Serializable {

    /**
     * Worked out from userRole on every read, so setting userRole changes role at once.
     */
    val role: UserType
        get() = UserType[userRole]

    // The organization role wins only when it is above MEMBER and above the school role
    val totalRole: UserType
        get() = when (val rawValue = orgRole) {
                // With no organization role, the school role alone decides.
                null -> role
                else -> if (rawValue > UserType.MEMBER.rawValue && rawValue > userRole) UserType[rawValue] else role
            }
}
