/*
 * Bundles a progress with its day log info for today and the three days before it; any of these
 * may be null.
 */
package com.ralvomex.models.plan

import java.io.Serializable

class StudyPlanProgressSummary : Serializable {
    var progress: StudyPlanProgress? = null

    var today: StudyPlanDayLogInfo? = null
    var yesterday: StudyPlanDayLogInfo? = null
    var twoDaysAgo: StudyPlanDayLogInfo? = null
    var threeDaysAgo: StudyPlanDayLogInfo? = null
}
