/*
 * Holds a user's regular points and any expiring point batches. It derives totals,
 * locale-formatted strings and the soonest expiry from them.
 */
package com.ralvomex.models.points

import com.bluelinelabs.logansquare.annotation.JsonObject
import java.text.NumberFormat
import org.joda.time.DateTime

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
data class AllPoints(
    val points: Point = Point(),
    val limitedPoints: List<LimitedPoints> = emptyList(),
) {
    /**
     * Sum of every limited batch plus the regular points; for example, 100 regular points with
     * batches of 30 and 20 gives 150.
     */
    val totalPoints: Long
        get() = totalLimitedPoints + points.value

    val totalLimitedPoints: Long
        get() {
            var sum = 0L
            limitedPoints.forEach {
                sum += it.value
            }
            return sum
        }

    /**
     * Formats with the default locale, for example 12345 as "12,345" in a US locale; if formatting
     * throws, the result is "0".
     */
    val monoPointString: String
        get() = try {
            NumberFormat.getInstance().format(points.value)
        } catch (ignore: Exception) {
            "0"
        }

    val limitedPointString: String
        get() = try {
            NumberFormat.getInstance().format(totalLimitedPoints)
        } catch (ignore: Exception) {
            "0"
        }

    /**
     * Only batches whose point type hasLimit are counted. Returns the earliest expireAt among
     * them, or null when there are none.
     */
    fun nearestExpirationDate(): DateTime? {
        var date: DateTime? = null
        limitedPoints.forEach {
            if (it.getPointType().hasLimit()) {
                // find early date
                if (date == null || date!!.isAfter(it.expireAt)) {
                    date = it.expireAt
                }
            }
        }
        return date
    }
}
