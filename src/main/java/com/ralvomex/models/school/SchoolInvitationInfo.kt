/*
 * Groups an invitation with a user and a school, all three required.
 */
package com.ralvomex.models.school

import com.ralvomex.models.account.User

data class SchoolInvitationInfo (
        var invitation: SchoolInvitation,
        var user: User,
        var school: School
)
