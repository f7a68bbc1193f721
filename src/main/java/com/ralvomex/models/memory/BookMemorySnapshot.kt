/*
 * Records one user's memorization counts for one book and reduces them to a weighted score.
 */
package com.ralvomex.models.memory

import java.io.Serializable

import org.joda.time.DateTime

class BookMemorySnapshot : Serializable {
    companion object {
        var INVALID_ID: Long = -1
    }

    var id: Long = INVALID_ID
    var bookId: Long = -1
    var userId: Long = -1
    var memorized: Int = 0
    var notMemorized: Int = 0
    var memorizing: Int = 0
    var unknown: Int = 0

    var createdAt: DateTime = DateTime.now()

    /**
     * Memorized counts 3, memorizing 1 and the rest 0, divided by three times the total. For
     * example, 2, 1, 1 and 0 give 7/12 ≈ 0.58. With no counts the divisor becomes 3, so the score
     * is 0.0.
     */
    fun getScore(): Double {
        val total = memorized + memorizing + notMemorized + unknown
        val devider = if (total == 0) 1 else total
        return (memorized * 3 + memorizing).toDouble() / (devider * 3)
    }
}
