/*
 * Stored Int codes for a plan's book; StudyPlan.bookEdited checks Edited.
 */
package com.ralvomex.models.plan

enum class StudyPlanBookStatus(val rawValue: Int) {
    Normal(0),
    Edited(1)
}
