/*
 * Persists a StudyState in Realm: encode copies the filterable fields (ids, organization, start
 * and end, sync flag, last local update) into columns and stores the whole state as Gson JSON in
 * value, mapping a null orgId to the organization's invalid id, and decode rebuilds the state from
 * that JSON.
 */
package com.ralvomex.models.study

import com.google.gson.Gson
import com.ralvomex.models.organization.Organization
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class StudyStateObject : RealmObject() {
    var id: Long = 0
    @PrimaryKey var localId: Long = 0
    var bookId: Long = 0
    var orgId: Long = 0
    var startAt: Date? = null
    var endAt: Date? = null
    var synced: Boolean = false
    var localUpdatedAt: Date? = null
    var value: String = ""

    /**
     * Sentinel -1 ids and the invalid organization id mark a record that encode has not filled
     * yet.
     */
    init {
        this.id = -1L
        this.localId = -1L
        this.bookId = -1L
        this.orgId = Organization.INVALID_ID
        this.value = ""
    }

    fun encode(state: StudyState, gson: Gson) {
        this.id = state!!.id
        this.localId = state.localId
        this.bookId = state.bookId
        this.orgId = state.orgId ?: Organization.INVALID_ID
        this.startAt = state.startAt?.toDate()
        this.endAt = state.endAt?.toDate()
        this.synced = state.synced
        this.value = gson.toJson(state)
        this.localUpdatedAt = state.localUpdatedAt.toDate()
    }

    /**
     * Returns null instead of throwing when value cannot be parsed as a StudyState.
     */
    fun decode(gson: Gson): StudyState? {
        try {
            return gson.fromJson(value, StudyState::class.java)
        } catch (ignore: Exception) {
        }

        return null
    }
}
