/*
 * Counts how many items fall into each memory type, keyed by MemoryType.rawValue. A type with no
 * items is absent from the map rather than stored as zero.
 */
package com.ralvomex.models.memory

object MemoryTypeHelper {
    fun getStats(data: List<MemoryStateForContent>): HashMap<Int, Int> {
        val stats = HashMap<Int, Int>()
        data.forEach {
            val memoryType = it.memoryType
            stats[memoryType.rawValue]?.let { count ->
                stats[memoryType.rawValue] = count + 1
            } ?: run {
                stats[memoryType.rawValue] = 1
            }
        }
        return stats
    }

}
