/*
 * Holds one user's reaction to a comment, stored as raw int codes and ids.
 */
package com.ralvomex.models.school

import org.joda.time.DateTime
import java.io.Serializable

data class ThreadCommentReaction(
        var id: Long = INVALID_ID,
        var userId: Long = -1,
        var commentId: Long = ThreadComment.INVALID_ID,
        var reactionType: Int = ThreadCommentReactionType.LIKE.rawValue,
        var createdAt: DateTime = DateTime.now()
) : Serializable {

    companion object {
        /**
         * Sentinel id for an unsaved reaction; only this class can reassign it.
         */
        var INVALID_ID = -1L
            private set
    }

}
