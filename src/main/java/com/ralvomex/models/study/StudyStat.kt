package com.ralvomex.models.study

import org.joda.time.DateTime

/**
 * first and last stay null until set, and recent starts as an empty monthly period.
 */
class StudyStat {

    var first: DateTime? = null

    var last: DateTime? = null

    // # of questions this user have done.
    var totalCount: Int = 0

    // # of books this user have done.
    var bookCount: Int = 0

    var recent: StudyStatForPeriod = StudyStatForPeriod()
}
