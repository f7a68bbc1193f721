/*
 * Mutable holder for a book, null until set, and its study count, starting at zero.
 */
package com.ralvomex.models.study

import com.ralvomex.models.book.Book

class BookStudyStat {
    var book: Book? = null
    var studyCount: Int = 0
}
