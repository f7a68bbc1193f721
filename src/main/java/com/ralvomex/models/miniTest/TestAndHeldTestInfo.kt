package com.ralvomex.models.miniTest

import com.ralvomex.models.school.ClassInfo

/**
 * @brief 한개의 시험 정보 및 시험 시행 정보 목록
 * @details
 * - 수강정보 + 진행중인 시험
 */
class TestAndHeldTestInfo constructor(
    /** @brief 수강정보 */
    val classInfo: ClassInfo,
    /** @brief 시행시험정보 */
    val heldTest: MiniTestHeldTestInfo) 
{
}
