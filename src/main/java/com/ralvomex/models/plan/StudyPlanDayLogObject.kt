/*
 * Realm-stored copy of a StudyPlanDayLog. The secondary constructor copies a log in and turns its
 * Joda DateTime into a java.util.Date, and decode() builds a fresh log back out of the stored
 * fields.
 */
package com.ralvomex.models.plan

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date
import org.joda.time.DateTime

@RealmClass
open class StudyPlanDayLogObject : RealmObject {

    @PrimaryKey
    var pk = "" // = plan day id + "_" + user id
    var id = StudyPlanDayLog.INVALID_ID
    @Index
    var planDayId = StudyPlanDay.INVALID_ID
    @Index
    var userId = -1L
    var studyCount = 0
    var updatedAt: Date? = null
    var isDirty = false

    fun decode(): StudyPlanDayLog {
        val log = StudyPlanDayLog()
        log.id = id
        log.planDayId = planDayId
        log.userId = userId
        log.studyCount = studyCount
        // A null stored date leaves the decoded log's updatedAt at its default.
        updatedAt?.let { log.updatedAt = DateTime(it) }
        log.isDirty = isDirty

        return log
    }

    constructor() : super()

    constructor(
        planLog: StudyPlanDayLog
    ) : super() {
        // With this composite key, two logs for the same plan day and user share one primary key;
        // for example, plan day 12 and user 7 give "12_7".
        pk = "${planLog.planDayId}_${planLog.userId}"
        id = planLog.id
        planDayId = planLog.planDayId
        userId = planLog.userId
        studyCount = planLog.studyCount
        updatedAt = planLog.updatedAt?.toDate()
        isDirty = planLog.isDirty
    }
}
