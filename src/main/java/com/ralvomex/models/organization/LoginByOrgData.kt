package com.ralvomex.models.organization

import java.io.Serializable

/**
 * Login input scoped by organization code; all three fields default to empty.
 */
class LoginByOrgData: Serializable {
    /** @brief 조직코드 */
    var orgCode = ""
    /** @brief 조직 회원 아이디 */
    var id = ""
    /** @brief 조직 회원 비밀번호 */
    var pw = ""
}
