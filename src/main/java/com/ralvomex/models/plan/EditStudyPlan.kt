/*
 * Carries a study plan together with the list of day-entry changes made to it.
 */
package com.ralvomex.models.plan

import java.io.Serializable

class EditStudyPlan: Serializable {
    var plan: StudyPlan = StudyPlan()
    var daysDiff: List<EditStudyPlanDayEntry> = emptyList()

    /**
     * The no-arg form keeps a default plan and no changes.
     */
    @Suppress("unused")
    constructor() {
    }

    constructor(plan: StudyPlan, diff: List<EditStudyPlanDayEntry>) {
        this.plan = plan
        daysDiff = diff
    }
}
