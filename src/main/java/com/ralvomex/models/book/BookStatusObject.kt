package com.ralvomex.models.book

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

import org.joda.time.DateTime

/**
 * Book status realm object.
 */

open class BookStatusObject : RealmObject() {
    @PrimaryKey var bookId: Long = -1
    var lastOpen: Date? = null
    var lastStudyStart: Date? = null
    var lastStudyEnd: Date? = null

    /**
     * Converts stored Dates to DateTime; a null column stays null.
     */
    fun get(): BookStatus {
        return BookStatus(
                bookId,
                if (lastOpen == null) null else DateTime(lastOpen),
                if (lastStudyStart == null) null else DateTime(lastStudyStart),
                if (lastStudyEnd == null) null else DateTime(lastStudyEnd)
        )
    }

    /**
     * Keeps the later of each timestamp; a null value on either side gives way to the other side's,
     * and when both are null the field stays null.
     */
    fun merge(o: BookStatusObject) {
        if (o.lastOpen != null) {
            if (lastOpen == null || lastOpen!!.before(o.lastOpen!!)) {
                lastOpen = o.lastOpen
            }
        }

        if (o.lastStudyStart != null) {
            if (lastStudyStart == null || lastStudyStart!!.before(o.lastStudyStart!!)) {
                lastStudyStart = o.lastStudyStart
            }
        }

        if (o.lastStudyEnd != null) {
            if (lastStudyEnd == null || lastStudyEnd!!.before(o.lastStudyEnd!!)) {
                lastStudyEnd = o.lastStudyEnd
            }
        }
    }

    /**
     * Stamps the current device time.
     */
    fun updateLastOpen() {
        lastOpen = Date()
    }

    fun updateLastStudyEnd() {
        lastStudyEnd = Date()
    }

    fun updateLastStudyStart() {
        lastStudyStart = Date()
    }
}
