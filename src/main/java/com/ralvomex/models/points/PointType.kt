package com.ralvomex.models.points

import com.ralvomex.MxApp
import com.ralvomex.R

/**
 * Point type.
 */
enum class PointType constructor(val rawValue: Int) {
    /** Points distributed from the system */
    SYSTEM(0),
    /** Points purchased in the iOS app */
    PURCHASE_APP_IOS(1),
    /** Points purchased in the Android app */
    PURCHASE_APP_ANDROID(2);

    /**
     * Only SYSTEM points are limited; both purchase types return false.
     */
    fun hasLimit(): Boolean {
        return when (this) {
            SYSTEM -> true
            PURCHASE_APP_IOS -> false
            PURCHASE_APP_ANDROID -> false
        }
    }

    /**
     * Localized display label; compare rawValue, not this text.
     */
    override fun toString(): String {
        return when (this) {
            SYSTEM -> MxApp.context.getString(R.string.from_ralvomex)
            PURCHASE_APP_IOS -> MxApp.context.getString(R.string.purchased)
            PURCHASE_APP_ANDROID -> MxApp.context.getString(R.string.purchased_android)
        }
    }
}
