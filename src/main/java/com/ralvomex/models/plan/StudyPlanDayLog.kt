/*
 * Serializable per-user record of one plan day's log; incrementStudyCount counts a study and marks
 * the record dirty, and this class only ever sets isDirty to true.
 */
package com.ralvomex.models.plan

import java.io.Serializable

import org.joda.time.DateTime

class StudyPlanDayLog : Serializable {

    var id: Long = INVALID_ID

    var planDayId: Long = StudyPlanDay.INVALID_ID

    var userId: Long = -1

    var studyCount: Int = 0

    var updatedAt: DateTime? = null

    var isDirty: Boolean = false

    fun incrementStudyCount() {
        this.studyCount += 1
        this.isDirty = true
    }


    companion object {
        val INVALID_ID : Long = -1
    }

}
