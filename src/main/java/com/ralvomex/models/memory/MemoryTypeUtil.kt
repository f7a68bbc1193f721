/*
 * Turns one or two MxMemoryState recall scores into a MemoryType or a progress value, where a
 * score is one minus the negative probability. A state with no valid history whose score is
 * exactly 0.5 counts as unknown.
 */
package com.ralvomex.models.memory

object MemoryTypeUtil {
    fun getProgress(ms0: MxMemoryState, ms1: MxMemoryState): Int {
        val s0 = 1 - ms0.getNegativeProbability()
        val s1 = 1 - ms1.getNegativeProbability()

        if (!ms0.hasValidHistory() && s0 == 0.5 && !ms1.hasValidHistory() && s1== 0.5) {
            return 0
        }
        // Progress averages the two scores, so 0.9 and 0.6 give 75.
        return (((s0 + s1) / 2) * 100).toInt()
    }

    fun getMemoryType(ms0: MxMemoryState, ms1: MxMemoryState): MemoryType {
        val s0 = 1 - ms0.getNegativeProbability()
        val s1 = 1 - ms1.getNegativeProbability()
        if (!ms0.hasValidHistory() && s0 == 0.5 && !ms1.hasValidHistory() && s1== 0.5) {
            return MemoryType.UNKNOWN
        } else if (s0 * s1 >= 0.98) {
            return MemoryType.MEMORIZED
        } else if (s0 * s1 >= 0.5) {
            return MemoryType.MEMORIZING
        } else {
            return MemoryType.NOT_MEMORIZED
        }
    }

    fun getMemoryType(ms0: MxMemoryState): MemoryType {
        val s = 1 - ms0.getNegativeProbability()
        if (!ms0.hasValidHistory() && s == 0.5) {
            return MemoryType.UNKNOWN
        } else if (s >= 0.98) {
            return MemoryType.MEMORIZED
        } else if (s >= 0.50) {
            return MemoryType.MEMORIZING
        } else {
            return MemoryType.NOT_MEMORIZED
        }
    }

    fun getDecayedMemoryType(ms0: MxMemoryState): MemoryType {
        // Uses the same thresholds as getMemoryType, but on the decayed negative probability from
        // MemoryStateUtil.
        val s = 1 - MemoryStateUtil.getDecayedNegativeProbability(ms0)
        if (!ms0.hasValidHistory() && s == 0.5) {
            return MemoryType.UNKNOWN
        } else if (s >= 0.98) {
            return MemoryType.MEMORIZED
        } else if (s >= 0.50) {
            return MemoryType.MEMORIZING
        } else {
            return MemoryType.NOT_MEMORIZED
        }
    }
}
