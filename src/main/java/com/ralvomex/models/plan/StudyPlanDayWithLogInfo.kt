/*
 * Joins one plan day with an optional log and its entry infos, and derives entry counts and a
 * progress figure. Date questions are passed on to the day, together with the progress start date.
 */
package com.ralvomex.models.plan

import com.ralvomex.MxApp
import com.ralvomex.R
import org.joda.time.LocalDate

class StudyPlanDayWithLogInfo {

    var day = StudyPlanDay()
    var log: StudyPlanDayLog? = null
    var entries = listOf<StudyPlanDayEntryInfo>()

    fun getDayNumberString(plan: StudyPlan) = day.getDayNumberString(plan)

    fun getEndDate(progress: StudyPlanProgress?, plan: StudyPlan) = getEndDate(progress?.start, plan)

    fun getEndDate(begin: LocalDate?, plan: StudyPlan) = day.getEndDate(begin, plan)

    fun getEntryCount() = entries.size

    fun getGoalEntryCount() = entries.count { it.metGoal() }

    val normalizedProgress: Int get() {
        return if (entries.isEmpty()) {
            0
        } else {
            // Divides the summed progress by 10 and then by the entry count, dropping the
            // fraction: entries at 500 and 700 give 1200 / 10 / 2 = 60.
            val sum = entries.map { it.progress }.sum()
            (sum.toDouble() / 10 / entries.size).toInt()
        }
    }

    fun getNormalizedProgress(progress: Long) = if (entries.isEmpty()) {
        0.0
    } else {
        progress / 10.0 / entries.size
    }

    /**
     * Shows "-" whenever there is no log, even if the entries carry progress.
     */
    val percentage get() = if (log == null) {
        "-"
    } else {
        MxApp.context.getString(R.string.plan_progress_percent, normalizedProgress)
    }

    fun getStartDate(progress: StudyPlanProgress?, plan: StudyPlan) = getStartDate(progress?.start, plan)

    fun getStartDate(begin: LocalDate?, plan: StudyPlan) = day.getStartDate(begin, plan)
}
