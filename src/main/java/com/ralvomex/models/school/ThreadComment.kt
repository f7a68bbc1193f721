/*
 * Models one comment on a thread, linked by threadId, with integer-coded type and status. It can
 * format its creation time as relative text in the default locale.
 */
package com.ralvomex.models.school

import java.io.Serializable
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.ocpsoft.prettytime.PrettyTime

data class ThreadComment(
        var id: Long = ThreadComment.INVALID_ID,

        var threadId: Long = Thread.INVALID_ID,

        var userId: Long = -1,

        var commentType: Int = ThreadCommentType.TEXT.rawValue,

        var status: Int = ThreadCommentStatus.NORMAL.rawValue,

        var text: String = "",

        var createdAt: DateTime = DateTime.now(),

        var updatedAt: DateTime = DateTime.now()):Serializable {

    // Timestamps in the future are shown relative to now.
    fun getTime():String {
        val now = Date()
        val p = PrettyTime(now, Locale.getDefault())
        var time = createdAt.toDate()
        // Only a createdAt strictly before now is formatted as itself. An equal or later time is
        // replaced by now, so PrettyTime sees a zero difference.
        return if (time.before(now)) {
            p.format(time)
        } else {
            p.format(now)
        }
    }

    companion object {
        var INVALID_ID: Long = -1
    }
}
