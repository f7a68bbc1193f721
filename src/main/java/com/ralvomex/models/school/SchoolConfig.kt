/*
 * Holds a school's settings as one mutable, Java-serializable object; thread and leave options
 * default to enabled, while admin threads and every join option default to disabled.
 */
package com.ralvomex.models.school

import java.io.Serializable

/**
 * Because every property has a default, SchoolConfig() yields the default settings, and copy() can
 * change single flags.
 */
data class SchoolConfig(
        var enableSchoolThreads:Boolean = true,
        var allowEnableClassThreads:Boolean = true,
        var enableClassThreads:Boolean = true,
        var allowMembersToCreateThread: Boolean = true,

        var enableSchoolAdminThreads:Boolean = false,
        var allowEnableClassAdminThreads:Boolean = false,
        var enableClassAdminThreads:Boolean = false,


        var allowLeaveSchool: Boolean = true,
        var allowAllowLeaveClass: Boolean = true,
        var allowLeaveClass: Boolean = true,

        var passcode:String = "",

        var allowJoinPasscode:Boolean = false,
        var allowJoinRequest:Boolean = false,
        var allowJoinAll:Boolean = false,

        var allowClassOwnAuth:Boolean = false,
        var allowToViewNonMemberClasses:Boolean = false,
        var allowToViewOtherSchoolMembers: Boolean = false
) : Serializable {

}
