/*
 * A Realm row that stores one edge's memory state as a LoganSquare-serialized string, keyed by
 * edge id, with a dirty flag beside it.
 */
package com.ralvomex.models.memory

import com.bluelinelabs.logansquare.LoganSquare
import com.google.gson.Gson
import com.ralvomex.models.core.Edge

import io.realm.RealmObject

import java.io.IOException

open class EdgeMemoryStateObject : RealmObject() {
    var id: Long = 0

    var value: String = ""
    var isDirty: Boolean = false

    init {
        id = Edge.INVALID_ID
        value = ""
    }

    /**
     * Returns null when nothing has been stored yet or when parsing throws IOException. Otherwise
     * it returns a freshly parsed state.
     */
    fun decode(gson: Gson): EdgeMemoryState? {
        if (value.length==0) {
            return null
        }

        try {
            return LoganSquare.parse(value, EdgeMemoryState::class.java)
        } catch (e: IOException) {
            return null
        }
    }

    /**
     * Overwrites the id, serialized value and dirty flag together, so this row now holds state's
     * edge.
     */
    fun encode(state: EdgeMemoryState, gson: Gson): Unit {
        id = state.edgeId
        value = LoganSquare.serialize(state)
        isDirty = state.isDirty
    }

}
