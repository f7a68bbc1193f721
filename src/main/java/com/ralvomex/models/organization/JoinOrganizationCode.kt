package com.ralvomex.models.organization

import java.io.Serializable

/**
 * Organization code and member code pair; both default to empty strings.
 */
class JoinOrganizationCode: Serializable {
    /** @brief 조직 코드 */
    var orgCode = ""

    /** @brief 회원 코드 */
    var memberCode = ""
}
