/*
 * Models one discussion thread attached to a target by type and id. Its status, visibility, watch
 * mode and post limit are stored as integer raw values. It can format its last update as relative
 * text. The defaults give id -1 and set both timestamps to construction time.
 */
package com.ralvomex.models.school

import java.io.Serializable
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.ocpsoft.prettytime.PrettyTime

data class Thread(var id: Long = Thread.INVALID_ID,

        var targetType: Int = 0,

        var targetId: Long = -1,

        var userId: Long = -1,

        var status: Int = ThreadStatus.NORMAL.rawValue,

        var visibility: Int = ThreadVisibility.PUBLIC.rawValue,

        var title: String = "",

        var commentCount: Int = 0,

        var createdAt: DateTime = DateTime.now(),

        var updatedAt: DateTime = DateTime.now(),

        var defaultWatchMode: Int = WatchThreadStatus.NOT_WATCHING.rawValue,

        var postLimitType: Int = ThreadPostLimitType.All.rawValue):Serializable {

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString of
     * the data class ignore it.
     */
    var hasUpdate: Boolean = false

    fun isPersonal(): Boolean {
        return visibility == ThreadVisibility.PERSONAL.rawValue
    }

    // Timestamps in the future are shown relative to now.
    fun getUpdatedTime():String {
        val now = Date()
        val p = PrettyTime(now, Locale.getDefault())
        var time = updatedAt.toDate()
        // An updatedAt equal to now also takes the else branch, which formats now against itself.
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
