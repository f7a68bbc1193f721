/*
 * Filter for study-state queries: local ids, result count (default 30) and optional time bounds.
 */
package com.ralvomex.models.study

import org.joda.time.DateTime

class StudyStateSearchParam(
        var localIdSet : List<Long> = emptyList(),
        var count : Int = 30,
        var olderThan : DateTime? = null,
        var newerThan : DateTime? = null
)
