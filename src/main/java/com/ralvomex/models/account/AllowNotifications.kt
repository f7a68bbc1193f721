/*
 * Maps a boolean permission to its stored code: allow 0, disallow 1.
 */
package com.ralvomex.models.account

object AllowNotifications {
    val allow = 0
    var disallow = 1

    fun get(allowed: Boolean): Int {
        return if (allowed) allow else disallow
    }
}
