package com.ralvomex.models.school

import com.ralvomex.models.plan.StudyPlan
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * A task assigned to a class, tied to a book and a study plan.
 */
data class ClassTask(
        var id: Long = INVALID_ID,
        /** Class this task belongs to */
        var classId: Long = MxClass.INVALID_ID,
        /** Book ID */
        var bookId: Long = -1,
        /** Linked study plan ID */
        var planId: Long = StudyPlan.INVALID_ID,
        /** Display order within list */
        var order: Int = 0,
        /** Comment for the class */
        var comment: String = "",
        /** Start date */
        var start: LocalDate? = null,
        /** ClassTaskState raw value */
        var status: Int = ClassTaskState.Active.rawValue,
        /** Deadline for completion */
        var limit: DateTime? = null,

        var createdAt: DateTime = DateTime.now(),
        var updatedAt: DateTime = DateTime.now()
) : Serializable {
    /**
     * INVALID_ID (-1) is the default id, so a task built without arguments carries it; bookId
     * defaults to the same -1 literal rather than this constant.
     */
    companion object {
        val INVALID_ID = -1L
    }
}
