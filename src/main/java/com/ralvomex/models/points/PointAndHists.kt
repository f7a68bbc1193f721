/*
 * Pairs a user's point total with that user's history entries, which default to an empty Point and
 * an empty list.
 */
package com.ralvomex.models.points

import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class PointAndHists(
        val points: Point = Point(),
        val histories: List<PointHistory> = emptyList())
