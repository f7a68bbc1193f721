/*
 * Holder that pairs a list of day logs with log entries.
 */
package com.ralvomex.models.plan

class StudyPlanDayLogSet {

    var dayLogs = listOf<StudyPlanDayLog>()
    var entries = listOf<StudyPlanDayLogEntry>()
}
