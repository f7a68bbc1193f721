/*
 * Integer codes for a progress's lifecycle, stored in StudyPlanProgress.status.
 */
package com.ralvomex.models.plan

enum class StudyPlanProgressStatus(val rawValue: Int) {
    Active(0),
    Archived(1),
    End(2),
    Deleted(3),
}
