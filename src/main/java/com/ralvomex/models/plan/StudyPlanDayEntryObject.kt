/*
 * Realm-stored copy of StudyPlanDayEntry; decode and the secondary constructor copy the same four
 * fields, id, planDayId, edgeId and goal, in opposite directions, so a new field must be added to
 * both.
 */
package com.ralvomex.models.plan

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StudyPlanDayEntryObject() : RealmObject() {

    @PrimaryKey
    var id: Long = -1

    var planDayId: Long = -1
        set(planDayId) {
            field = planDayId
        }

    var edgeId: Long = -1
        set(edgeId) {
            field = edgeId
        }

    /**
     * The flag mask a log's current must fully cover for metGoal to hold.
     */
    var goal: Long = 0
        set(goal) {
            field = goal
        }

    init {
        id = -1
        planDayId = StudyPlanDay.INVALID_ID
        edgeId = -1
    }

    fun decode(): StudyPlanDayEntry {
        val res = StudyPlanDayEntry()
        res.id = this.id
        res.planDayId = this.planDayId
        res.edgeId = this.edgeId
        res.goal = this.goal
        return res
    }

    constructor(entry: StudyPlanDayEntry) : this() {
        this.id = entry.id
        this.planDayId = entry.planDayId
        this.edgeId = entry.edgeId
        this.goal = entry.goal
    }
}
