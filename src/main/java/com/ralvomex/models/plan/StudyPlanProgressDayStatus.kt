/*
 * Codes for the current day's state, stored as rawValue in StudyPlanProgress.dayStatus.
 */
package com.ralvomex.models.plan

enum class StudyPlanProgressDayStatus(val rawValue: Int) {
    Normal(0),
    AllClear(1),
}
