/*
 * Pairs a string code with an id defaulting to School.INVALID_ID.
 */
package com.ralvomex.models.school

data class SchoolCode(
        var id: Long = School.INVALID_ID,
        var code: String = ""
)
