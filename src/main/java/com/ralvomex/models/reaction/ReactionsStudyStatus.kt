/*
 * Holds study-status figures attached to one reaction; null counts and rank mean no value, and
 * studiedDays stays -1 until set.
 */
package com.ralvomex.models.reaction

import java.io.Serializable

/**
 * Reactions study status
 */
class ReactionsStudyStatus : Serializable {

    /** Reaction id */
    var reactionId: Long = Reaction.INVALID_ID

    var studyEndCount: Int? = null

    var prevStudyEndCount: Int? = null

    var studiedDays: Int = -1

    var isStudiedEveryday: Boolean = false

    var rank: Int? = null

}
