/*
 * Stores an Event in Realm as a LoganSquare JSON string, with its happenedAt time kept separately
 * in date. decode parses the string back into an Event.
 */
package com.ralvomex.models.events

import com.bluelinelabs.logansquare.LoganSquare
import io.realm.RealmObject
import java.io.IOException
import java.util.Date

open class EventObject : RealmObject() {

    var date: Date? = null
    var value: String = ""

    init {
        value = ""
    }

    fun encode(event: Event) {
        date = event.info.happenedAt.toDate()
        value = LoganSquare.serialize(event)
    }

    fun decode(): Event? {
        return try {
            LoganSquare.parse(value, Event::class.java)
        } catch (e: IOException) {
            null
        }
    }
}
