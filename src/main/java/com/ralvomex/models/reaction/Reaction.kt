/*
 * Holds one reaction from one user to another within an organization and class, storing its kind,
 * target and status as integer codes; the type property turns the stored reactionType code back
 * into a ReactionType.
 */
package com.ralvomex.models.reaction

import com.ralvomex.models.organization.Organization
import com.ralvomex.models.school.MxClass
import java.io.Serializable
import org.joda.time.DateTime

/**
 * リアクション
 */
class Reaction : Serializable {

    /** ID */
    var id: Long = INVALID_ID

    /** リアクションステータス */
    var status: Int = ReactionStatus.Active.rawValue

    /** Organization id */
    var orgId: Long = Organization.INVALID_ID

    /** Class id */
    var classId: Long = MxClass.INVALID_ID

    /** FromユーザーID */
    var fromUserId: Long = -1

    /** ToユーザID */
    var toUserId: Long = -1

    /** リアクション種別 */
    var reactionType: Int = ReactionType.Like.rawValue

    /** リアクションターゲット種別 */
    var targetType: Int = ReactionTargetType.Memory.rawValue

    /** コメント */
    var comment: String? = null

    /** 作成日時 */
    var createdAt: DateTime? = null

    /** リアクションタイプ */
    val type: ReactionType
        get() =
            if (reactionType == ReactionType.Like.rawValue) {
                ReactionType.Like
            } else if (reactionType == ReactionType.Cheer.rawValue) {
                ReactionType.Cheer
            } else {
                // Codes other than 0 and 1, such as 7, fall back to Like instead of throwing.
                ReactionType.Like
            }

    companion object {
        /**
         * Serves as the default id of a reaction that has none yet, and as the default reactionId
         * of the related reaction records.
         */
        val INVALID_ID: Long = -1L
    }

}
