/*
 * Records one change to a study plan day entry: opType selects add, edit or delete, oldEntry holds
 * the prior entry and newEntry the replacement. The add and delete factories fill only the side
 * that exists, and edits go through the three-argument constructor.
 */
package com.ralvomex.models.plan

import java.io.Serializable

class EditStudyPlanDayEntry: Serializable {
    companion object {
        val OP_ADD = 0
        var OP_EDIT = 1
        var OP_DELETE = 2

        fun add(entry: StudyPlanDayEntry): EditStudyPlanDayEntry {
            return EditStudyPlanDayEntry(null, entry, OP_ADD)
        }

        fun delete(entry: StudyPlanDayEntry): EditStudyPlanDayEntry {
            return EditStudyPlanDayEntry(entry, null, OP_DELETE)
        }
    }

    constructor() {
    }

    constructor(oldEntry: StudyPlanDayEntry?, newEntry: StudyPlanDayEntry?, opType: Int) {
        this.oldEntry = oldEntry
        this.newEntry = newEntry
        this.opType = opType
    }

    /**
     * Although declared below the constructors, these initializers run before any constructor
     * body, so passed-in values are kept.
     */
    var opType: Int = OP_ADD
    var oldEntry: StudyPlanDayEntry? = null
    var newEntry: StudyPlanDayEntry? = null
}
