/*
 * Pairs a list position with a mutable, nullable StudyStatForPeriod.
 */
package com.ralvomex.view.events

import com.ralvomex.models.study.StudyStatForPeriod

class StatLoadingState(val position: Int, var stat: StudyStatForPeriod?)
