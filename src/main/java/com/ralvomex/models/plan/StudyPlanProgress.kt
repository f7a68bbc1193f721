/*
 * Tracks one user's run through a study plan: which zero-based day it is on, the overall status
 * and the current day's status. The statuses are kept as raw integer codes so that Gson can
 * round-trip the object. Advancing a day sets isDirty, which StudyPlanProgressObject copies into
 * its column when it encodes the progress. getDayNumberString turns the state into display text.
 */
package com.ralvomex.models.plan

import com.ralvomex.MxApp
import com.ralvomex.R
import java.io.Serializable
import org.joda.time.LocalDate

class StudyPlanProgress : Serializable {
    companion object {
        var INVALID_ID: Long = -1
            private set
    }

    var id = INVALID_ID

    var userId: Long = -1

    var planId = StudyPlan.INVALID_ID

    var start: LocalDate? = null

    /**
     * Zero-based: getDayNumberString shows currentDay + 1, so a value of 0 displays as day 1.
     */
    var currentDay = 0

    var status = StudyPlanProgressStatus.Active.rawValue

    var dayStatus = StudyPlanProgressDayStatus.Normal.rawValue

    var isDirty = false

    fun advanceDate() {
        advanceDate(currentDay + 1)
    }

    /**
     * Also resets dayStatus to Normal and sets isDirty, so a day marked AllClear does not carry
     * over to the new day.
     */
    fun advanceDate(currentDay: Int) {
        this.currentDay = currentDay
        this.dayStatus = StudyPlanProgressDayStatus.Normal.rawValue
        this.isDirty = true
    }

    fun isActive() : Boolean {
        return status == StudyPlanProgressStatus.Active.rawValue
    }

    fun  getDayNumberString(plan: StudyPlan) : String {
        // Deleted and any unrecognised raw status fall through to the not-started label.
        return when {
            status == StudyPlanProgressStatus.Active.rawValue -> {
                if (plan.isDailyPlan()) {
                    MxApp.context.getString(R.string.day_number, currentDay + 1);
                } else {
                    MxApp.context.getString(R.string.period_number, currentDay + 1);
                }
             }
            status == StudyPlanProgressStatus.Archived.rawValue -> {
                MxApp.context.getString(R.string.terminated_plan);
            }
            status == StudyPlanProgressStatus.End.rawValue -> {
                MxApp.context.getString(R.string.end);
            }
            else -> {
                MxApp.context.getString(R.string.not_started);
            }
        }
    }
}
