/*
 * Pairs a thread with a User and an optional OrgMember behind UserAndMember; member() is null when
 * no OrgMember is set.
 */
package com.ralvomex.models.school

import com.ralvomex.models.account.User
import com.ralvomex.models.organization.OrgMember
import com.ralvomex.models.organization.UserAndMember

data class ThreadAndUser(
        var thread: Thread = Thread(),

        var user: User = User(),

        var orgMember: OrgMember? = null
): UserAndMember {

    override fun member(): OrgMember? {
        return orgMember
    }

    override fun user(): User {
        return user
    }
}
