/*
 * Wraps a required User and an optional OrgMember as a UserAndMember, so user() here never returns
 * null.
 */
package com.ralvomex.models.organization

import com.ralvomex.models.account.User

class SimpleUserAndMember(val user: User, val member: OrgMember?): UserAndMember {
    override fun member(): OrgMember? {
        return member
    }

    override fun user(): User? {
        return user
    }
}
