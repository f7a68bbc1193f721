/*
 * Holds a plan day with its entries and joins them to a day's log in constructDayWithLog.
 */
package com.ralvomex.models.plan

import androidx.collection.LongSparseArray

class StudyPlanDayInfo {

    var day: StudyPlanDay = StudyPlanDay()

    var entries: List<StudyPlanDayEntry> = listOf()

    val entryCount: Int
        get() = entries.size

    fun constructDayWithLog(log: StudyPlanDayLogInfo): StudyPlanDayWithLogInfo {
        return StudyPlanDayWithLogInfo().apply {
            day = this@StudyPlanDayInfo.day
            this.log = log.log

            // Logs are keyed by planDayEntryId; a later duplicate replaces an earlier one, and an
            // unmatched entry gets a null log.
            val logMap = LongSparseArray<StudyPlanDayLogEntry>()
            log.entries.forEach { logMap.put(it.planDayEntryId, it) }

            this.entries = this@StudyPlanDayInfo.entries.map { StudyPlanDayEntryInfo(it, logMap[it.id]) }
        }
    }

}
