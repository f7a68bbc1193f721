/*
 * Groups a day's log with its entry logs for constructDayWithLog.
 */
package com.ralvomex.models.plan

class StudyPlanDayLogInfo {

    var log: StudyPlanDayLog = StudyPlanDayLog()

    var entries: List<StudyPlanDayLogEntry> = listOf()

}
