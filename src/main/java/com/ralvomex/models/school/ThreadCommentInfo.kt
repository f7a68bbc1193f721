/*
 * Bundles a thread comment with its author, optional org membership and reactions, and exposes
 * author and member through UserAndMember.
 */
package com.ralvomex.models.school

import com.ralvomex.models.account.User
import com.ralvomex.models.organization.OrgMember
import com.ralvomex.models.organization.UserAndMember
import java.io.Serializable

data class ThreadCommentInfo(
        var comment: ThreadComment = ThreadComment(),
        var user: User = User(),
        var orgMember: OrgMember? = null,
        var reactions: List<ThreadCommentReaction> = listOf()
) : Serializable, UserAndMember {

    override fun member(): OrgMember? {
        return orgMember
    }

    /**
     * Always returns a User here, because the field is non-nullable.
     */
    override fun user(): User? {
        return user
    }

}
