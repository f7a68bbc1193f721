/*
 * Strategy choices for a plan, each mapped to a fixed integer rawValue.
 */
package com.ralvomex.models.plan

enum class StudyPlanStrategy(val rawValue: Int) {
    Move(0),
    Stay(1),
    MoveAndReschedule(2),
    Auto(3),
}
