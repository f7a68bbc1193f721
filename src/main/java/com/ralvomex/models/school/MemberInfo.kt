/*
 * Extends UserAndMember with a read-only userType that implementers such as ClassUserInfo supply.
 */
package com.ralvomex.models.school

import com.ralvomex.models.organization.UserAndMember

interface MemberInfo : UserAndMember {

    val userType: UserType
}
