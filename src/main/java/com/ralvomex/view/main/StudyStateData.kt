/*
 * Wraps one StudyState as a row entry in the study history list.
 */
package com.ralvomex.view.main

import com.ralvomex.models.study.StudyState

data class StudyStateData(
    val state: StudyState
)
