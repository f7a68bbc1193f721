package com.ralvomex.models.reaction

/**
 * リアクションのターゲット種別
 */
enum class ReactionTargetType constructor(val rawValue: Int) {
    /** 記憶 */
    Memory(0),
    /** プラン進捗 */
    PlanProgress(1),
    /** 学習状況 */
    StudyStatus(2)
}
