package com.ralvomex.models.miniTest

import com.ralvomex.models.school.ClassInfo

/**
 * @brief 수강정보 + 진행중인 시험목록 (MiniTestHeldTestInfo)
 */
class TestAndHeldTestInfoList constructor(
    /** @brief 수강정보 */
    val classInfo: ClassInfo,
    /** @brief 시행시험 정보 목록 */
    val heldTests: List<MiniTestHeldTestInfo>) {
    /**
     * Rebuilt on each read, pairing every held test with the shared classInfo.
     */
    val testAndHeldTests: List<TestAndHeldTestInfo> get() = heldTests.map { TestAndHeldTestInfo(classInfo = classInfo, heldTest = it) }
}
