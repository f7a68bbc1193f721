/*
 * Pairs a class task with its class and gives the pairs a sort order.
 */
package com.ralvomex.models.school

import java.io.Serializable

data class TaskAndClass(val task: ClassTaskInfo, val clazz: ClassInfo) : Serializable, Comparable<TaskAndClass> {
    // Tasks with a limit come before those without; earlier limits first, then by task order.
    override fun compareTo(other: TaskAndClass): Int {
        val limit = task.task.limit
        val otherLimit = other.task.task.limit

        if (limit != null && otherLimit == null) {
            return -1
        }
        if (limit == null && otherLimit != null) {
            return 1
        }
        if (limit != null && otherLimit != null) {
            if (limit.isBefore(otherLimit)) {
                return -1
            }
            if (otherLimit.isBefore(limit)) {
                return 1
            }
        }

        // This is reached when both limits are null or both are equal. Order values 3 and 5 give
        // -2, so the first task sorts earlier.
        return task.task.order - other.task.task.order
    }
}
