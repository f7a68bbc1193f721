package com.ralvomex.models.study

import org.joda.time.LocalDate

/**
 * start defaults to today in the default time zone. periodType holds a StudyStatPeriodType value.
 */
class StudyStatForPeriod {
    // Start date-time of the stat period.
    var start: LocalDate = LocalDate()

    // Type of the period. See StudyStatPeriodType.
    var periodType: Int = StudyStatPeriodType.MONTH

    // # of questions this user have done.
    var studyCount: Int = 0

    // # of books this user have done questions.
    var bookCount: Int = 0

    // detail of each book.
    var books: List<BookStudyStat> = emptyList()
}
