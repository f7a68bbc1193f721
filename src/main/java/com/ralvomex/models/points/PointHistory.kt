/*
 * Records one change to a user's points and what it targets. It derives display values from its
 * raw fields: the target enum from the stored integer, a medium-style creation date string, and a
 * description passed through TranslationUtil.
 */
package com.ralvomex.models.points

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralvomex.util.TranslationUtil
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
data class PointHistory(
        val id: Long = -1,
        val userId: Long = -1,
        // 変動したpointの値
        val valueDiff: Long = 0,
        val description: String = "",
        val createdAt: DateTime? = DateTime.now(),
        // PointHistoryがtargetするオブジェクト
        val target: Int = PointTargetType.SYSTEM.rawValue,
        // pointTargetTypeがUSERとかであるときのidとかQuestionIDとか
        val targetId: Long = -1) {

    /**
     * Looked up on every access from the raw target integer, which defaults to the SYSTEM raw
     * value.
     */
    val pointTargetType: PointTargetType
        get() = PointTargetType.get(this.target)

    /**
     * Null when createdAt is null, because the safe call skips formatting.
     */
    val createdAtString: String?
        get() = this.createdAt?.toString(DateTimeFormat.mediumDateTime())

    fun displayDesc(): String {
        return TranslationUtil.translate(this.description)
    }
}
