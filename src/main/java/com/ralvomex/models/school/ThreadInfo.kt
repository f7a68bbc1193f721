/*
 * Packages a thread with its comment views, a role and watch status kept as raw ints, and optional
 * school, class, user and member context.
 */
package com.ralvomex.models.school

import com.ralvomex.models.account.User
import com.ralvomex.models.organization.OrgMember
import com.ralvomex.models.organization.UserAndMember
import java.io.Serializable

data class ThreadInfo(
        var thread: Thread = Thread(),
        var comments: List<ThreadCommentInfo> = listOf(),
        var userRole: Int = UserType.GUEST.rawValue,
        var watchStatus: Int = WatchThreadStatus.NOT_WATCHING.rawValue,
        var school: School? = null,
        var clazz: MxClass? = null,
        var user: User? = null,
        var orgMember: OrgMember? = null) : Serializable, UserAndMember {

    /**
     * Decoded from the raw int on every access through UserType's indexed lookup.
     */
    val role: UserType get() = UserType[userRole]
    /**
     * Same decoding for watchStatus.
     */
    fun getWatchStatus(): WatchThreadStatus = WatchThreadStatus[watchStatus]

    override fun member(): OrgMember? {
        return orgMember
    }

    override fun user(): User? {
        return user
    }

}
