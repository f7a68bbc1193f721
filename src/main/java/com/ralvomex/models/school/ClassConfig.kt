/*
 * Holds a class's thread, leave and joining settings as mutable serializable fields; all join
 * routes default to off, threads and leaving to on.
 */
package com.ralvomex.models.school

import java.io.Serializable

data class ClassConfig(
    var enableClassThreads: Boolean = true,
    var enableClassAdminThreads: Boolean = true,
    var allowLeaveClass: Boolean = true,
    var passcode: String = "",
    var allowJoinPasscode: Boolean = false,
    var allowJoinRequest: Boolean = false,
    var allowJoinAll: Boolean = false
) : Serializable
