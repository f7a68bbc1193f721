package com.ralvomex.models.miniTest

import com.ralvomex.models.account.User
import com.ralvomex.models.organization.OrgMember
import com.ralvomex.models.organization.UserAndMember

/**
 * @brief 회원-미니테스트 결과 목록
 * @details
 * - 회원정보 및 회원의 미니테스트 결과
 */
class MiniTestResultInfo: UserAndMember {
    
    /** @brief 회원 정보 */
    var orgMember: OrgMember? = null
    
    /** @brief 유저 정보 */
    var user: User? = null
    
    /** @brief 시험결과정보 */
    var result: MiniTestResult = MiniTestResult()
    
    /** @brief 문제-사용자풀이 포함된 답안*/
    var questionResults: List<MiniTestQuestionResult> = emptyList()
    
    /**
     * Both accessors may return null, since orgMember and user stay null until assigned.
     * UserAndMember callers must handle that.
     */
    override fun member(): OrgMember? {
        return orgMember
    }
    
    override fun user(): User? {
        return user
    }
}
