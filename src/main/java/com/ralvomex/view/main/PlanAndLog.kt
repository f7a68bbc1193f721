/*
 * Holds one study plan with its optional day-and-log entries for today and the three days before;
 * each starts null until assigned.
 */
package com.ralvomex.view.main

import com.ralvomex.models.plan.StudyPlanDayWithLogInfo
import com.ralvomex.models.plan.StudyPlanInfo

data class PlanAndLog(
    val planInfo: StudyPlanInfo,
    var today: StudyPlanDayWithLogInfo? = null,
    var yesterday: StudyPlanDayWithLogInfo? = null,
    var twoDaysAgo: StudyPlanDayWithLogInfo? = null,
    var threeDaysAgo: StudyPlanDayWithLogInfo? = null
)
