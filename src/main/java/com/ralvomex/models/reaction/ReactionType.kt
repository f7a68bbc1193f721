package com.ralvomex.models.reaction

/**
 * リアクションの種別
 */
enum class ReactionType constructor(val rawValue: Int) {
    /** いいね*/
    Like(0),
    /** 応援 */
    Cheer(1)
}
