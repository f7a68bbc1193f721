/*
 * Maps reaction kinds to the integer codes stored in ThreadCommentReaction.reactionType.
 */
package com.ralvomex.models.school

enum class ThreadCommentReactionType(val rawValue: Int) {
    LIKE(0)
}
