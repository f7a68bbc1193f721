/*
 * Holds one batch of a user's points with an expiry time and turns its raw fields into display
 * text. getPointType maps the stored integer onto PointType. expireAtString relies on that mapping
 * to choose between a localized non-expiring label and the formatted expiry date.
 */
package com.ralvomex.models.points

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralvomex.MxApp
import com.ralvomex.R
import java.security.InvalidParameterException
import java.text.NumberFormat
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
data class LimitedPoints(
        val id: Long = -1,
        val userId: Long = -1,
        private val pointType: Int = 0,
        val value: Long = 0,
        val updatedAt: DateTime = DateTime.now(),
        val expireAt: DateTime = DateTime.now()) {

    /**
     * Any integer other than the three listed raw values throws InvalidParameterException, and
     * expireAtString inherits that throw.
     */
    fun getPointType(): PointType = when (this.pointType) {
        PointType.SYSTEM.rawValue -> PointType.SYSTEM
        PointType.PURCHASE_APP_IOS.rawValue -> PointType.PURCHASE_APP_IOS
        PointType.PURCHASE_APP_ANDROID.rawValue -> PointType.PURCHASE_APP_ANDROID
        else -> throw InvalidParameterException()
    }

    val pointString: String
        get() {
            // Uses the default locale's grouping, so 12345 becomes "12,345" under an English
            // locale.
            val format = NumberFormat.getInstance()
            return format.format(this.value)
        }

    val expireAtString: String
        get() {
            if (!this.getPointType().hasLimit()) {
                return MxApp.context.getString(R.string.non_expiring)
            }
            // The medium date-time style follows the default locale and the DateTime's own zone.
            return this.expireAt.toString(DateTimeFormat.mediumDateTime())
        }
}
