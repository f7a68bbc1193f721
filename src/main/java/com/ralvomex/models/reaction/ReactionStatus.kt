package com.ralvomex.models.reaction

/**
 * リアクションステータス
 */
enum class ReactionStatus constructor(val rawValue: Int) {
    /** アクティブ */
    Active(0),
    /** ユーザーによる削除済み */
    UserDeleted(1),
    /** キャンセル */
    Cancelled(2),
    /** 削除済み */
    Deleted(3),
    /** 非表示 */
    Hidden(4)
}
