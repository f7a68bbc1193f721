package com.ralvomex.models.organization

import java.io.Serializable

/**
 * @brief 조직/내 정보
 */
class OrganizationInfo: Serializable {
    /** @brief 조직/학교 등 정보 */
    var info: Organization = Organization()
    /** @brief 회원정보 */
    var myInfo: OrgMember = OrgMember()
}
