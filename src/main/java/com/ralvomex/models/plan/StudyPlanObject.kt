/*
 * Persists a StudyPlan in Realm as a Gson JSON string. The id and bookId are also copied into
 * their own columns, so rows can be queried without parsing the JSON.
 */
package com.ralvomex.models.plan

import com.google.gson.Gson
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StudyPlanObject : RealmObject() {

    @PrimaryKey
    var id: Long = StudyPlan.INVALID_ID

    var bookId: Long = -1

    var value: String = ""

    fun encode(plan: StudyPlan, gson: Gson) {
        id = plan.id
        bookId = plan.bookId
        value = gson.toJson(plan)
    }

    /**
     * Returns null instead of throwing when the stored JSON cannot be parsed.
     */
    fun decode(gson: Gson): StudyPlan? {
        try {
            return gson.fromJson(value, StudyPlan::class.java)
        } catch (e: Exception) {
            return null
        }
    }
}
