/*
 * Immutable query of a timezone name, a period type code and an optional first date.
 */
package com.ralvomex.models.study

import org.joda.time.LocalDate

class GetStudyStatQuery(val timezone: String, val periodType: Int, val first: LocalDate?) {
}
