package com.ralvomex.models.organization

/**
 * @brief 조직 회원 태그 공개 범위
 */
enum class OrgMemberTagVisibility(val rawValue: Int) {
    /**
     * Stored as plain Ints in OrgMemberTag, so renumbering changes the meaning of stored values.
     */
    Public(0),
    Personal(1),
    Admin(2)
}
