/*
 * Holds one conversion request record. The raw status code is private and is exposed only as a
 * ConvertItemProgress, and the creation time is also offered as display text.
 */
package com.ralvomex.models.points

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class ConvertItemInfo(val id: Long              = -1,
                           val itemId: Long          = -1,
                           val userId: Long          = -1,
                           private val status: Int   = 0,
                           val uuid: String          = "",
                           val email: String         = "",
                           val message: String       = "",
                           val createdAt: DateTime?  = DateTime.now(),
                           val updatedAt: DateTime   = DateTime.now()) {

  val createdAtString: String?
    get() {
      // Null when createdAt is null; otherwise formatted in the default locale's medium date-time
      // style.
      return createdAt?.toString(DateTimeFormat.mediumDateTime())
    }

  val progress: ConvertItemProgress
    get() = ConvertItemProgress[status]
}
