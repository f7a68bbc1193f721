/*
 * Gathers a school membership with its user, organization member and classes, and exposes them
 * through MemberInfo.
 */
package com.ralvomex.models.school

import com.ralvomex.models.account.User
import com.ralvomex.models.organization.OrgMember

import java.io.Serializable

data class SchoolUserInfo(
    var schoolUser: SchoolUser = SchoolUser(),
    var user: User? = null,
    var orgMember: OrgMember? = null,
    var classes: List<ClassInfo> = listOf()
) : MemberInfo, Serializable {
    override fun user(): User? {
        return this.user
    }

    override fun member(): OrgMember? {
        return this.orgMember
    }

    /**
     * Recomputed on every read from the stored integer through UserType.get, so it always reflects
     * schoolUser.userType.
     */
    override val userType: UserType
        get() {
            return UserType.get(this.schoolUser.userType)
        }
}
