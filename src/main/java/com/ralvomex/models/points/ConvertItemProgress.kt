/*
 * Maps integer progress codes for conversion requests to enum constants through the companion's
 * get operator. toString turns each constant into a localized label read from MxApp.context.
 */
package com.ralvomex.models.points

import com.ralvomex.MxApp
import com.ralvomex.R
import java.security.InvalidParameterException

enum class ConvertItemProgress(val rawValue: Int) {
  REQUESTED(0),
  PROCESSING(1),
  PROCESSED(2),
  REJECTED(3);

  companion object {
    /**
     * Compares stateId with each rawValue in turn, so ConvertItemProgress[2] yields PROCESSED.
     */
    operator fun get(stateId: Int): ConvertItemProgress {
      val progress: ConvertItemProgress

      if (stateId == REQUESTED.rawValue) {
        progress = REQUESTED
      } else if (stateId == PROCESSING.rawValue) {
        progress = PROCESSING
      } else if (stateId == PROCESSED.rawValue) {
        progress = PROCESSED
      } else if (stateId == REJECTED.rawValue) {
        progress = REJECTED
      } else {
        // Any other code, such as 4 or -1, is rejected.
        throw InvalidParameterException()
      }

      return progress
    }
  }

  /**
   * String templates print this localized label, while name still returns the constant's name;
   * MxApp.context must be set before any call.
   */
  override fun toString(): String {
    val string: String

    when (this) {
      REQUESTED-> {
        string = MxApp.context.getString(R.string.exchange_requested)
      }
      PROCESSING-> {
        string = MxApp.context.getString(R.string.exchange_processing)
      }
      PROCESSED-> {
        string = MxApp.context.getString(R.string.exchange_processed)
      }
      REJECTED-> {
        string = MxApp.context.getString(R.string.exchange_rejected)
      }
    }

    return string
  }
}
