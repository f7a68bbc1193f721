/*
 * Realm-stored copy of StudyPlanDayLogEntry; the secondary constructor copies the plain entry's
 * fields and builds a composite key, and decode copies them back into a fresh entry.
 */
package com.ralvomex.models.plan

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StudyPlanDayLogEntryObject() : RealmObject() {

    var planDayEntryId: Long = -1
        set(planDayEntryId) {
            field = planDayEntryId
        }

    var actualDay: Int = 0
        set(actualDay) {
            field = actualDay
        }

    var current: Long = 0
        set(current) {
            field = current
        }

    var userId: Long = 0
        set(userId) {
            field = userId
        }

    var isDirty: Boolean = false
        set(isDirty) {
            field = isDirty
        }

    @PrimaryKey
    var pk: String = ""

    /**
     * Rows made through the no-argument constructor keep an empty key.
     */
    init {
        pk = ""
        planDayEntryId = StudyPlanDayEntry.INVALID_ID
    }

    fun decode(): StudyPlanDayLogEntry {
        val res = StudyPlanDayLogEntry()
        res.planDayEntryId = this.planDayEntryId
        res.actualDay = this.actualDay
        res.current = this.current
        res.isDirty = this.isDirty
        res.userId = this.userId
        return res
    }

    constructor(entry: StudyPlanDayLogEntry) : this() {
        // Joins entry id, actual day and user id with underscores, e.g. 12, 3 and 7 give "12_3_7",
        // giving one row per entry, day and user.
        this.pk = entry.planDayEntryId.toString() + "_" + entry.actualDay + "_" + entry.userId

        this.planDayEntryId = entry.planDayEntryId
        this.actualDay = entry.actualDay
        this.current = entry.current
        this.isDirty = entry.isDirty
        this.userId = entry.userId
    }
}
