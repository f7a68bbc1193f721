/*
 * Holds a user's point total and its update time. pointString formats value with the default
 * locale's grouping, for example 1500 as "1,500" under an English locale.
 */
package com.ralvomex.models.points

import com.bluelinelabs.logansquare.annotation.JsonObject
import java.text.NumberFormat
import org.joda.time.DateTime

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
data class Point(
        val userId: Long = -1,
        val value: Long = 0,
        val updatedAt: DateTime = DateTime.now()){

    val pointString: String
        get() {
            val format = NumberFormat.getInstance()
            return format.format(this.value)
        }
}
