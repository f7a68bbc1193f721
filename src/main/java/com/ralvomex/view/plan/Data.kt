/*
 * Groups content, an edge id, node index, memory type, progress and a study-plan day entry into
 * one immutable value.
 */
package com.ralvomex.view.plan

import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.plan.StudyPlanDayEntryInfo

class Data(
        val content: MultiContent,
        val edgeId: Long,
        val nodeIndex: Int,
        val memoryType: MemoryType,
        val progress: Int,
        val entry: StudyPlanDayEntryInfo
)
