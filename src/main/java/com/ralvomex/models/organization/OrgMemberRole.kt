package com.ralvomex.models.organization

import com.ralvomex.models.school.UserType

/**
 * @brief 회원 권한 타입 - 무엇을 할수 있는지
 */
enum class OrgMemberRole(val rawValue: Int) {
    Guest(UserType.GUEST.rawValue),
    Member(UserType.MEMBER.rawValue),
    /**
     * SCAdmin and Editor use fixed numbers, and isAdminAccount compares against these raw values.
     */
    SCAdmin(230),
    Editor(250),
    Admin(UserType.ADMIN.rawValue),
    Owner(UserType.OWNER.rawValue)
}
