package com.ralvomex.models.organization

import org.joda.time.DateTime
import java.io.Serializable

/**
 * @brief 조직 회원 정보
 */
class OrgMember: Serializable {
    /** @brief ID */
    var id: Long = INVALID_ID
    /** @brief 유저 ID */
    var userId: Long? = null
    /** @brief 조직 ID */
    var orgId: Long = Organization.INVALID_ID
    /** @brief ID */
    var displayId: String? = null
    /** @brief 이름 */
    var displayName: String? = null
    /** @brief 이메일 */
    var email: String? = null
    /** @brief 회원상태 */
    var status: Int = OrgMemberStatus.Ready.rawValue
    /** @brief 회원권한 */
    var role: Int = OrgMemberRole.Guest.rawValue

    /** @brief 코드 */
    var code: String? = null
    var connectedAt: DateTime? = null
    var leavedAt: DateTime? = null
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null

    /**
     * Prefers displayName, then displayId. Empty strings count as absent, so if both are empty or
     * null, this yields null.
     */
    val displayNameOrId: String?
    get() {
        if(displayName?.isNotEmpty() == true) { return displayName }
        if(displayId?.isNotEmpty() == true) { return displayId }
        return null
    }

    /**
     * Compares raw numbers, so any role valued 230 (SCAdmin) or higher counts as admin, not just a
     * fixed set.
     */
    val isAdminAccount: Boolean
        get() = (role >= OrgMemberRole.SCAdmin.rawValue)

    companion object {
        /** @brief 오류 타입 */
        var INVALID_ID: Long = -1
            private set
    }
}
