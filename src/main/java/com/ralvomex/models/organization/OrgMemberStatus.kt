/*
 * Member status codes; rawValue is the Int stored in OrgMember.status.
 */
package com.ralvomex.models.organization

/**
 * @brief 회원 상태
 */
enum class OrgMemberStatus(val rawValue: Int) {
    Ready(0),
    Connected(1),
    Leave(2),
    EmailWaitToSend(3),
    EmailSent(4),
    EmailSentError(5)
}
