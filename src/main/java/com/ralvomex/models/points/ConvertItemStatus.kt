/*
 * Maps the integer codes 0 and 1 to INACTIVE and ACTIVE and rejects every other code.
 */
package com.ralvomex.models.points

import java.security.InvalidParameterException

enum class ConvertItemStatus private constructor(val rawValue: Int) {
  INACTIVE(0),
  ACTIVE(1);

  companion object {

    /**
     * ConvertItemStatus[1] returns ACTIVE, and a value such as 2 throws InvalidParameterException.
     */
    operator fun get(rawValue: Int): ConvertItemStatus {
      val status: ConvertItemStatus

      if (rawValue == ConvertItemStatus.INACTIVE.rawValue) {
        status = ConvertItemStatus.INACTIVE
      } else if (rawValue == ConvertItemStatus.ACTIVE.rawValue) {
        status = ConvertItemStatus.ACTIVE
      } else {
        throw InvalidParameterException()
      }

      return status
    }
  }
}
