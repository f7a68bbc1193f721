/*
 * Represents one zero-based day or period of a study plan and turns its dayNumber into dates and
 * labels. Dates come from StudyPlan's working-day arithmetic, counted from the plan's first day,
 * so off days and period length shift them. With no first day, each date method returns null.
 */
package com.ralvomex.models.plan

import com.ralvomex.MxApp
import com.ralvomex.R

import java.io.Serializable

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class StudyPlanDay: Serializable {
    companion object {
        var INVALID_ID: Long = -1
    }

    var id: Long = INVALID_ID
    var planId: Long = StudyPlan.INVALID_ID
    var dayNumber: Int = 0
    var updatedAt: DateTime? = null

    // start with 0
    fun getStartDate(planFirstDay: LocalDate?, plan: StudyPlan): LocalDate? {
        if (planFirstDay == null) {
            return null
        }
        return plan.getStartDayOfPeriod(planFirstDay, dayNumber)
    }

    fun getEndDate(planFirstDay: LocalDate?, plan: StudyPlan): LocalDate? {
        if (planFirstDay == null) {
            return null
        }
        return plan.getEndDayOfPeriod(planFirstDay, dayNumber)
    }

    fun getDateString(planFirstDay: LocalDate?, plan: StudyPlan): String? {
        if (planFirstDay == null) {
            return null
        }
        val startDate = getStartDate(planFirstDay, plan)
        // Daily plans show one medium date, and longer periods show "start - end" in short format,
        // or null if either date is missing.
        if (plan.isDailyPlan()) {
            return startDate?.toString(DateTimeFormat.mediumDate())
        } else {
            val endDate = getEndDate(planFirstDay, plan)
            if (startDate != null && endDate != null) {
                return startDate.toString(DateTimeFormat.shortDate()) + " - " + endDate.toString(DateTimeFormat.shortDate())
            }
            return null
        }
    }

    fun getDayNumberString(plan: StudyPlan): String {
        val context = MxApp.context
        if (plan.isDailyPlan()) {
            // Labels are one-based, so dayNumber 0 shows as day or period 1.
            return context.getString(R.string.day_number, dayNumber + 1)
        } else {
            return context.getString(R.string.period_number, dayNumber + 1)
        }
    }
}
