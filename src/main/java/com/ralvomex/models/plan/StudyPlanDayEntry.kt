/*
 * Ties one plan day, through planDayId, to an edgeId and a numeric goal.
 */
package com.ralvomex.models.plan

import java.io.Serializable

class StudyPlanDayEntry: Serializable {
    companion object {
        var INVALID_ID: Long = -1
    }

    var id: Long = INVALID_ID
    var planDayId: Long = StudyPlanDay.INVALID_ID
    var edgeId: Long = 0
    var goal: Long = 0
}
