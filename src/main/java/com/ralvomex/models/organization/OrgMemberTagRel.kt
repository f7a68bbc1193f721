/*
 * One member's value for one tag; both IDs default to -1.
 */
package com.ralvomex.models.organization

import java.io.Serializable

/**
 * @brief 회원-태그 관계
 */
class OrgMemberTagRel: Serializable {
    var tagId: Long = -1
    var memberId: Long = -1
    var value = ""
}
