/*
 * Bundles a class membership record with the optional account, organization member and thread, and
 * serves them through MemberInfo.
 */
package com.ralvomex.models.school

import com.ralvomex.models.account.User
import com.ralvomex.models.organization.OrgMember
import java.io.Serializable

data class ClassUserInfo(
        var classUser: ClassUser = ClassUser(),
        var user: User? = null,
        var orgMember: OrgMember? = null,
        var thread: Thread? = null
) : Serializable, MemberInfo {

    /**
     * Recomputed on every read from classUser's raw userType, so replacing classUser changes the
     * result.
     */
    override val userType: UserType get() {
        return UserType.get(classUser.userType)
    }

    override fun member(): OrgMember? {
        return orgMember
    }

    override fun user(): User? {
        return user
    }
}
