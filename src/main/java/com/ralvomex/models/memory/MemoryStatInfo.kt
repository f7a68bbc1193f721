/*
 * Pairs a memory stat with the book it describes.
 */
package com.ralvomex.models.memory

import com.ralvomex.models.book.Book

data class MemoryStatInfo(val memoryStat: MemoryStat, val book: Book)
