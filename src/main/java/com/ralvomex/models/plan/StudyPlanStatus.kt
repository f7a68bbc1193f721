/*
 * Integer codes for a plan's lifecycle state, each tied to a fixed rawValue.
 */
package com.ralvomex.models.plan

enum class StudyPlanStatus(val rawValue: Int) {
    Active(0),
    Archived(1),
    Deleted(2),
    ActiveTask(3),
}
