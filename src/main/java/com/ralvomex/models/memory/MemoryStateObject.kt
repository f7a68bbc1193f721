/*
 * A Realm row that stores a MemoryState as a LoganSquare JSON string, with its node id and dirty
 * flag copied into their own columns by encode.
 */
package com.ralvomex.models.memory

import com.bluelinelabs.logansquare.LoganSquare
import com.google.gson.Gson
import com.ralvomex.models.core.Node
import io.realm.RealmObject
import java.io.IOException

open class MemoryStateObject : RealmObject() {
    open var id: Long = Node.INVALID_ID
    open var value: String = ""
    open var isDirty = false

    /**
     * Returns null when parsing throws IOException, so callers must handle a missing state.
     */
    fun decode(gson: Gson): MemoryState? {
        try {
            return LoganSquare.parse(value, MemoryState::class.java)
        } catch (e: IOException) {
            // ignore
        }
        return null
    }

    fun encode(state: MemoryState, gson: Gson) {
        id = state.nodeId
        isDirty = state.isDirty
        value = LoganSquare.serialize(state)
    }
}
