/*
 * Realm-stored copy of a StudyPlanDay, keyed by day id and indexed by plan id. The secondary
 * constructor copies a day in and turns its DateTime into a Date, and decode() rebuilds the day.
 */
package com.ralvomex.models.plan

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date
import org.joda.time.DateTime

@RealmClass
open class StudyPlanDayObject : RealmObject {

    @PrimaryKey
    var id = StudyPlanDay.INVALID_ID
    @Index
    var planId = StudyPlan.INVALID_ID
    var dayNumber = 0
    var updatedAt: Date? = null

    fun decode(): StudyPlanDay {
        val day = StudyPlanDay()
        day.id = id
        day.planId = planId
        day.dayNumber = dayNumber
        // A null stored date leaves the decoded day's updatedAt at its default.
        updatedAt?.let { day.updatedAt = DateTime(it) }

        return day
    }

    constructor() : super()

    constructor(
        planDay: StudyPlanDay
    ) : super() {
        id = planDay.id
        planId = planDay.planId
        dayNumber = planDay.dayNumber
        updatedAt = planDay.updatedAt?.toDate()
    }
}
