package com.ralvomex.models.reaction

import com.ralvomex.models.plan.StudyPlan
import java.io.Serializable

/**
 * Reactions plan progress
 */
class ReactionsPlanProgress : Serializable {

    /** Reaction id */
    var reactionId: Long = Reaction.INVALID_ID

    /** Plan id */
    var planId: Long = StudyPlan.INVALID_ID

    /** Book id */
    var bookId: Long = -1

    /** 遅れ日数 */
    var delay: Int = 0

    /** 自分の進捗最大 pid */
    var progress: Long = 0

    /** フレンドの最大 pid */
    var periodNumber: Long = 0

}
