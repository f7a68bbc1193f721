/*
 * Holds one book's counts of content items in each memory state and derives a score from them. The
 * counts come from named arguments, a BookMemorySnapshot or a map keyed by MemoryType raw values.
 * The data property turns them back into such a map, which score reads.
 */
package com.ralvomex.models.memory

import com.ralvomex.models.school.ThreadComment
import org.joda.time.DateTime
import java.io.Serializable

class MemoryStat(
        var id: Long = INVALID_ID,
        val commentId: Long = ThreadComment.INVALID_ID,
        var userId: Long = -1,
        var bookId: Long = -1,
        var memorized: Int = 0,
        var memorizing: Int = 0,
        var notMemorized: Int = 0,
        var unknown: Int = 0,
        var dateTime: DateTime = DateTime.now()
): Serializable {
    companion object {
        var INVALID_ID = -1L
    }

    constructor(snapshot: BookMemorySnapshot): this (
            memorized = snapshot.memorized,
            memorizing = snapshot.memorizing,
            notMemorized = snapshot.notMemorized,
            unknown = snapshot.unknown
    )

    /**
     * Raw values absent from the map count as 0.
     */
    constructor(data: Map<Int, Int>): this (
            memorized = data[MemoryType.MEMORIZED.rawValue] ?: 0,
            memorizing = data[MemoryType.MEMORIZING.rawValue] ?: 0,
            notMemorized = data[MemoryType.NOT_MEMORIZED.rawValue] ?: 0,
            unknown = data[MemoryType.UNKNOWN.rawValue] ?: 0
    )

    // Built on first access and cached
    private var map: Map<Int, Int>? = null

    /**
     * After the first read, the map keeps the counts from that moment, so later changes to the
     * count fields don't reach data or score.
     */
    val data: Map<Int, Int>
        get() = map ?: mapOf(
                Pair(MemoryType.MEMORIZED.rawValue, memorized),
                Pair(MemoryType.MEMORIZING.rawValue, memorizing),
                Pair(MemoryType.NOT_MEMORIZED.rawValue, notMemorized),
                Pair(MemoryType.UNKNOWN.rawValue, unknown)
        ).also { map = it }

    /**
     * Weights each type's score by its count and divides by three points per item; with all counts
     * zero the result is NaN.
     */
    val score: Double get() {
        var denominatorValue = 0
        var numeratorValue = 0
        MemoryType.values().forEach {
            val count = data.getOrElse(it.rawValue) { 0 }
            denominatorValue += count * 3
            numeratorValue += count * it.score
        }
        return (numeratorValue.toDouble() / denominatorValue.toDouble())
    }

    /**
     * Also true when every count is zero.
     */
    fun allMemorized(): Boolean {
        return (memorizing == 0) && (notMemorized == 0) && (unknown == 0)
    }
}
