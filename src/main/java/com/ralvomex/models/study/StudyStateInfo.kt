package com.ralvomex.models.study

import com.ralvomex.models.account.User
import com.ralvomex.models.organization.OrgMember
import com.ralvomex.models.organization.UserAndMember

/**
 * Exposes the study's user and optional member through UserAndMember. member() returns null when
 * there is no org member.
 */
class StudyStateInfo(
        // State of the study.
        var state: StudyState,
        // Related user owning the study.
        var user: User,
        // Related member of the study. May be null.
        var orgMember: OrgMember?) : UserAndMember {
    override fun member(): OrgMember? {
        return orgMember
    }

    override fun user(): User {
        return user;
    }
}
