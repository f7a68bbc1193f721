/*
 * Combines school and class settings into effective permissions; for most toggles a school flag
 * decides whether the class value or the school's own value applies.
 */
package com.ralvomex.models.school

data class TotalClassConfig(val schoolConfig: SchoolConfig, val classConfig: ClassConfig) {

    fun canLeaveClass(): Boolean {
        // Example: allowAllowLeaveClass true with class allowLeaveClass false gives false
        // regardless of the school's allowLeaveClass.
        if (schoolConfig.allowAllowLeaveClass) {
            return classConfig.allowLeaveClass
        } else {
            return schoolConfig.allowLeaveClass
        }
    }

    fun canViewOtherMembers(): Boolean {
        return schoolConfig.allowToViewOtherSchoolMembers
    }

    fun classAdminThreadEnabled(): Boolean {
        if (schoolConfig.allowEnableClassAdminThreads) {
            return classConfig.enableClassAdminThreads
        } else {
            return schoolConfig.enableClassAdminThreads
        }
    }

    fun classThreadEnabled(): Boolean {
        if (schoolConfig.allowEnableClassThreads) {
            return classConfig.enableClassThreads
        } else {
            return schoolConfig.enableClassThreads
        }
    }

}
