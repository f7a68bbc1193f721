/*
 * Pairs a list of study states with the user id they belong to.
 */
package com.ralvomex.models.study

class StudyStates(val userId : Long, val states : List<StudyState>)
