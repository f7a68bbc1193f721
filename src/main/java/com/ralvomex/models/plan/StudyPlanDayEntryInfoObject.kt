/*
 * Realm-stored form of StudyPlanDayEntryInfo: the secondary constructor copies an entry and its
 * optional log into nested Realm objects, and decode rebuilds the plain pair from them.
 */
package com.ralvomex.models.plan

import com.ralvomex.models.core.Edge

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StudyPlanDayEntryInfoObject() : RealmObject() {

    var info: StudyPlanDayEntryObject? = null

    var log: StudyPlanDayLogEntryObject? = null

    var edgeId: Long = -1
        set(edgeId) {
            field = edgeId
        }

    var planDayId: Long = -1

    @PrimaryKey
    var pk: String = ""

    init {
        pk = ""
        planDayId = StudyPlanDayEntry.INVALID_ID
        edgeId = Edge.INVALID_ID
    }

    fun decode(): StudyPlanDayEntryInfo {
        val info = this.info?.decode()
        val log = this.log?.decode()

        // A stored row without info cannot be decoded and throws NullPointerException, while a
        // missing log simply stays null.
        if (info == null) {
            throw NullPointerException()
        }

        return StudyPlanDayEntryInfo(info, log)
    }

    constructor(entry: StudyPlanDayEntryInfo) : this() {
        this.info = StudyPlanDayEntryObject(entry.info)
        this.log = if (entry.log == null) null else StudyPlanDayLogEntryObject(entry.log!!)

        this.planDayId = entry.info.planDayId
        this.edgeId = entry.info.edgeId

        // The key is the entry id as text, so two infos for one entry id map to one row.
        this.pk = entry.info.id.toString()
    }
}
