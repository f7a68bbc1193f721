package com.ralvomex.models.organization

import com.ralvomex.models.account.User
import java.io.Serializable

/**
 * @brief 조직 회원 정보(회원정보, 조직회원정보)
 */
class OrgMemberInfo: Serializable, UserAndMember {
    /** @brief 유저정보 */
    var user: User? = null
    /** @brief 회원정보 */
    var info: OrgMember = OrgMember()
    var tags: List<OrgMemberTagInfo> = emptyList()

    /**
     * Unlike MiniTestResultInfo, the member here is never null, because info defaults to an empty
     * OrgMember.
     */
    override fun member(): OrgMember {
        return info
    }

    override fun user(): User? {
        return user
    }
}
