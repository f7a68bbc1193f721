/*
 * Keeps a school's members split by role into owners, admins, moderators, members and blocked, and
 * drops repeated entries for the same person. add files each entry under its userType list and
 * records its user id and member id in two sets; later entries with an id already in a set are
 * skipped. find and remove search the lists in role order and match on member id or user id, and
 * remove also drops the ids so the person can be added again. clear empties lists and sets
 * together so they stay in step.
 */
package com.ralvomex.view.school

import com.ralvomex.models.organization.OrgMember
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.models.school.MemberInfo
import com.ralvomex.models.school.UserType

import java.util.ArrayList
import java.util.HashSet

class Members {

    /**
     * The id sets change only through add, remove and clear, not by writing to these lists
     * directly.
     */
    var owners = ArrayList<MemberInfo>()
    var admins = ArrayList<MemberInfo>()
    var moderators = ArrayList<MemberInfo>()
    var members = ArrayList<MemberInfo>()
    var blocked = ArrayList<MemberInfo>()
    /**
     * Ids of everyone added so far; an entry without a user records -1L here.
     */
    private val userIdSet = HashSet<Long>()
    private val memberIdSet = HashSet<Long>()

    /**
     * Same person if member ids match, else if user ids match; for example source member 5 matches
     * target member 5 even with different users, and a source with no member and user 7 matches a
     * target with user 7.
     */
    private fun equals(source: UserAndMember, target: UserAndMember): Boolean {
        source.member()?.let { sourceMember ->
            if (sourceMember.id == target.member()?.id) {
                return true
            }
        }
        source.user()?.let { sourceUser ->
            if (sourceUser.id == target.user()?.id) {
                return true
            }
        }
        return false
    }

    fun add(newMember: MemberInfo) {
        add(listOf(newMember))
    }

    fun add(newMembers: List<MemberInfo>) {
        for (newMember in newMembers) {
            // Missing ids become -1L or OrgMember.INVALID_ID, which the duplicate check below
            // ignores.
            val userId = newMember.user()?.id ?: -1L
            val memberId = newMember.member()?.id ?: OrgMember.INVALID_ID

            // Skips an entry when either known id was seen: with user 7 already added, a new entry
            // with user 7 and member 3 is dropped even though member 3 is new.
            if (userId != -1L && userIdSet.contains(userId) ||
                memberId != OrgMember.INVALID_ID && memberIdSet.contains(memberId)
            ) {
                continue
            }

            // Ids are recorded before the role switch, so an entry whose userType matches none of
            // the five cases lands in no list yet still causes later entries with its ids to be
            // skipped.
            userIdSet.add(userId)
            memberIdSet.add(memberId)

            when (newMember.userType) {
                UserType.OWNER -> owners.add(newMember)
                UserType.ADMIN -> admins.add(newMember)
                UserType.MODERATOR -> moderators.add(newMember)
                UserType.MEMBER -> members.add(newMember)
                UserType.BLOCKED -> blocked.add(newMember)
                else -> {
                }
            }
        }
    }

    fun clear() {
        owners.clear()
        admins.clear()
        moderators.clear()
        members.clear()
        blocked.clear()
        userIdSet.clear()
        memberIdSet.clear()
    }

    fun find(user: UserAndMember): MemberInfo? {
        // If several entries match, the one in the earliest role list, owners first, is returned.
        owners.find { equals(it, user) }?.let { return it }
        admins.find { equals(it, user) }?.let { return it }
        moderators.find { equals(it, user) }?.let { return it }
        members.find { equals(it, user) }?.let { return it }
        blocked.find { equals(it, user) }?.let { return it }
        return null
    }

    fun remove(user: UserAndMember): MemberInfo? {
        // Only the first matching entry is removed, and its ids leave both sets so a later add of
        // the same person is accepted.
        val ownersFound = owners.find { equals(it, user) }
        ownersFound?.let {
            owners.remove(ownersFound)
            userIdSet.remove(ownersFound.user()?.id)
            memberIdSet.remove(ownersFound.member()?.id)
            return it
        }
        val adminsFound = admins.find { equals(it, user) }
        adminsFound?.let {
            admins.remove(adminsFound)
            userIdSet.remove(adminsFound.user()?.id)
            memberIdSet.remove(adminsFound.member()?.id)
            return it
        }
        val moderatorsFound = moderators.find { equals(it, user) }
        moderatorsFound?.let {
            moderators.remove(moderatorsFound)
            userIdSet.remove(moderatorsFound.user()?.id)
            memberIdSet.remove(moderatorsFound.member()?.id)
            return it
        }
        val membersFound = members.find { equals(it, user) }
        membersFound?.let {
            members.remove(membersFound)
            userIdSet.remove(membersFound.user()?.id)
            memberIdSet.remove(membersFound.member()?.id)
            return it
        }
        val blockedFound = blocked.find { equals(it, user) }
        blockedFound?.let {
            blocked.remove(blockedFound)
            userIdSet.remove(blockedFound.user()?.id)
            memberIdSet.remove(blockedFound.member()?.id)
            return it
        }
        return null
    }

    /**
     * Entries whose userType fell to the else branch of add are not counted.
     */
    fun totalSize(): Int {
        return owners.size +
                admins.size +
                moderators.size +
                members.size +
                blocked.size
    }
}
