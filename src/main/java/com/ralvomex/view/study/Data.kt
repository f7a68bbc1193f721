/*
 * Pairs a plan with the log info loaded for its current period, if any.
 */
package com.ralvomex.view.study

import com.ralvomex.models.plan.StudyPlanDayWithLogInfo
import com.ralvomex.models.plan.StudyPlanInfo

class Data(
        val planInfo: StudyPlanInfo,
        val today: StudyPlanDayWithLogInfo?
)
