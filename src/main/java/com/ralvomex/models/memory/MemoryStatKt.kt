/*
 * Builds a MemoryStat from per-content memory states using the counts from MemoryTypeHelper.
 */
@file:JvmName("MemoryStatKt")

package com.ralvomex.models.memory

fun List<MemoryStateForContent>.getStat(): MemoryStat = MemoryStat(MemoryTypeHelper.getStats(this))
