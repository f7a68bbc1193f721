/*
 * Pairs a plan-day entry with its optional per-user log and turns the log's flags into a progress
 * score; progress and metGoal report nothing until createLog or the constructor supplies a log.
 */
package com.ralvomex.models.plan

class StudyPlanDayEntryInfo(
        var info: StudyPlanDayEntry,
        var log: StudyPlanDayLogEntry? = null
) {

    /**
     * Creates the log only once, so an existing log and its flags are kept.
     */
    fun createLog(actualDay: Int, userId: Long) {
        if (log == null) {
            log = StudyPlanDayLogEntry().apply {
                this.userId = userId
                this.planDayEntryId = this@StudyPlanDayEntryInfo.info.id
                this.actualDay = actualDay
            }
        }
    }

    val progress: Int
        get() {
            val log = log ?: return 0
            // Tiers are checked in order, e.g. goal 4 with current 5 meets the goal and gives
            // 1000; a goal of 0 is met by any log.
            if (metGoal()) return 1000
            if (log.memorizedPrimary || log.memorizedSecondary) return 500
            if (log.correct) return 200
            if (log.`try`) return 50
            return 0
        }

    // True when every goal flag is set in the log
    fun metGoal(): Boolean {
        val log = log ?: return false
        return (info.goal and log.current) == info.goal
    }

}
