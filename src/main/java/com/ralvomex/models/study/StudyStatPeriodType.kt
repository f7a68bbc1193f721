package com.ralvomex.models.study

/**
 * A period in the study statistics.
 */
object StudyStatPeriodType {
    /**
     * Plain Int codes, stored as is in StudyStatForPeriod.periodType.
     */
    val DAY = 1
    val WEEK = 2
    val MONTH = 3
}
