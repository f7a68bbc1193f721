package com.ralvomex.models.book

import org.joda.time.DateTime

/**
 * Open and study timestamps of a book.
 */
data class BookStatus(val bookId: Long, val lastOpen: DateTime?, val lastStudyStart: DateTime?, val lastStudyEnd: DateTime?)
