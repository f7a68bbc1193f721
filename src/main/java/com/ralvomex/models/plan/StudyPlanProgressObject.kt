/*
 * Realm row that holds a StudyPlanProgress as Gson JSON. The id, planId and isDirty values are
 * copied into their own columns at encode time.
 */
package com.ralvomex.models.plan

import com.google.gson.Gson
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StudyPlanProgressObject : RealmObject() {

    var id: Long = StudyPlanProgress.INVALID_ID

    /**
     * The primary key is planId, not id, so Realm holds at most one progress row per plan.
     */
    @PrimaryKey
    var planId: Long = StudyPlan.INVALID_ID

    var value: String = ""

    var isDirty = false

    fun encode(progress: StudyPlanProgress, gson: Gson) {
        id = progress.id
        planId = progress.planId
        value = gson.toJson(progress)
        isDirty = progress.isDirty
    }

    /**
     * Returns null instead of throwing when the JSON cannot be parsed.
     */
    fun decode(gson: Gson): StudyPlanProgress? {
        try {
            return gson.fromJson(value, StudyPlanProgress::class.java)
        } catch (e: Exception) {
            return null
        }
    }
}
