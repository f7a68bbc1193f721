/*
 * Keeps one user's result for one plan-day entry as single-bit flags in current. Each setter adds
 * one flag, returns false if it was already there, and goes through updated, which raises both
 * dirty flags. Setting both memorized halves, by either setter or by merge, also sets MEMORIZED.
 */
package com.ralvomex.models.plan

import java.io.Serializable

class StudyPlanDayLogEntry : Serializable {

    var planDayEntryId: Long = StudyPlanDayEntry.INVALID_ID

    var actualDay: Int = -1

    var current: Long = 0

    var userId: Long = -1

    var isDirty: Boolean = false

    /**
     * StudyPlanDayLogEntryObject does not store this flag, so an entry rebuilt by its decode has
     * it false.
     */
    var isLocalDirty: Boolean = false

    private fun updated() {
        this.isDirty = true
        this.isLocalDirty = true
    }

    // Returns false when the other entry adds no new flags
    fun merge(entry: StudyPlanDayLogEntry): Boolean {
        // Keeps incoming bits not yet held: current 5 with incoming 4 gives 0 and returns false,
        // while incoming 6 gives 2 and merges.
        if (current.inv() and entry.current == 0L) {
            return false
        }
        current = current or entry.current
        if (isSet(current, MEMORIZED_PRIMARY) && isSet(current, MEMORIZED_SECONDARY)) {
            setMemorized()
        }
        updated()
        return true
    }

    fun setCorrect(): Boolean {
        if (isSet(current, CORRECT)) {
            return false
        }
        current = set(current, CORRECT)
        updated()
        return true
    }

    fun setMemorized(): Boolean {
        if (isSet(current, MEMORIZED)) {
            return false
        }
        current = set(current, MEMORIZED)
        updated()
        return true
    }

    fun setMemorizedPrimary(): Boolean {
        // With both halves already set but MEMORIZED missing, this still returns true by
        // completing the pair.
        if (isSet(current, MEMORIZED_PRIMARY)) {
            if (isSet(current, MEMORIZED_SECONDARY)) {
                return setMemorized()
            }
            return false
        }
        current = set(current, MEMORIZED_PRIMARY)
        if (isSet(current, MEMORIZED_SECONDARY)) {
            setMemorized()
        }
        updated()
        return true
    }

    fun setMemorizedSecondary(): Boolean {
        if (isSet(current, MEMORIZED_SECONDARY)) {
            if (isSet(current, MEMORIZED_PRIMARY)) {
                return setMemorized()
            }
            return false
        }
        current = set(current, MEMORIZED_SECONDARY)
        if (isSet(current, MEMORIZED_PRIMARY)) {
            setMemorized()
        }
        updated()
        return true
    }

    fun setTry(): Boolean {
        if (isSet(current, TRY)) {
            return false
        }
        current = set(current, TRY)
        updated()
        return true
    }

    fun setWrong(): Boolean {
        if (isSet(current, WRONG)) {
            return false
        }
        current = set(current, WRONG)
        updated()
        return true
    }

    internal fun isSet(current: Long, flags: Long): Boolean {
        // Infix and binds tighter than !=, so this reads (current and flags) != 0 and is true when
        // any bit of flags is set.
        return current and flags != 0L
    }

    fun set(current: Long, flags: Long): Long = current or flags

    companion object {
        val TRY : Long = 1
        val MEMORIZED : Long = 2
        val MEMORIZED_PRIMARY : Long = 4
        val MEMORIZED_SECONDARY : Long = 8
        val WRONG : Long = 16
        val CORRECT : Long = 32
    }

    val `try`: Boolean
        get() = isSet(this.current, TRY)

    val memorizedPrimary: Boolean
        get() = isSet(this.current, MEMORIZED_PRIMARY)

    val memorizedSecondary: Boolean
        get() = isSet(this.current, MEMORIZED_SECONDARY)

    val correct: Boolean
        get() = isSet(this.current, CORRECT)

}
