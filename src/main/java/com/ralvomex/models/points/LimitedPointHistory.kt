/*
 * Records one change to a user's limited points as a signed amount with a description, timestamp
 * and target code. LoganSquare serializes it, and its helpers turn the description, timestamp and
 * target into display values.
 */
package com.ralvomex.models.points

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralvomex.util.TranslationUtil
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * With this policy, LoganSquare detects non-private fields and accessors without an annotation on
 * each field.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
data class LimitedPointHistory	(val id: Long              = -1,
                                 val pointId: Long         = -1,
                                 val userId: Long          = -1,
                                 val valueDiff: Long       = 0,
                                 val description: String   = "",
                                 val createdAt: DateTime?  = DateTime.now(),
                                 val target: Int           = PointTargetType.SYSTEM.rawValue,
                                 val targetId: Long        = -1) {

  /**
   * Passes the stored description through TranslationUtil on every call; nothing is cached.
   */
  fun displayDesc(): String {
    return TranslationUtil.translate(description)
  }

  val createdAtString: String?
    get() {
      return createdAt?.toString(DateTimeFormat.mediumDateTime())
    }

    /**
     * Resolved from the raw target code on each read through PointTargetType's get operator.
     */
    val pointTargetType: PointTargetType
        get() = PointTargetType[target]
}
