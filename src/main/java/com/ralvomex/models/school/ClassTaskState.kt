package com.ralvomex.models.school

/**
 * Status of a class task.
 */
enum class ClassTaskState(val rawValue: Int) {
    /**
     * ClassTask.status stores rawValue; new tasks default to Active (0).
     */
    Active(0),
    Archived(1)
}
