package com.ralvomex.models.organization

import java.io.Serializable

/**
 * @brief 조직-회원-구별(소속, 분류, 등급)
 * @details
 * 각 회원들에게 부여할 수 있는 태그 설정
 */
class OrgMemberTag: Serializable {
    /** @brief 조직회원태그 ID */
    var id: Long = -1
    /** @brief 조직 ID */
    var orgId = Organization.INVALID_ID
    /** @brief 레이블 */
    var label = ""
    /**
     * Both fields take OrgMemberTagVisibility raw values and default to Admin (2).
     */
    var visibility = OrgMemberTagVisibility.Admin.rawValue
    var editability = OrgMemberTagVisibility.Admin.rawValue
    var order = 0
}
