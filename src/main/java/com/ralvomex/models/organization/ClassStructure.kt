package com.ralvomex.models.organization

import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.UserType

/**
 * @brief 조직/학교/수업 구조
 */
class ClassStructure {
    /** @brief 반 정보 */
    var info: MxClass = MxClass()
    /**
     * Defaults to the guest role and holds a UserType raw value, not the enum.
     */
    var role: Int = UserType.GUEST.rawValue
}
