/*
 * Describes a marketplace listing: price, text, status, icon and how long it stays valid.
 */
package com.ralvomex.models.marketplace

import java.io.Serializable

import org.joda.time.DateTime

class MarketplaceItem : Serializable {
    companion object {
        var INVALID_ID: Long = -1
    }

    var id: Long = INVALID_ID
    var publisherId: Long = Publisher.INVALID_ID
    var price: Int = 0
    var name: String = ""
    var description: String = ""
    var status: Int = MarketplaceItemStatus.Available.rawValue
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null
    var iconUrl: String? = null
    var validityPeriodInDays: Int = 0
    var expireAt: DateTime? = null

    /**
     * True when the item has no expiration time or a zero-day validity period; only one of the two
     * needs to hold.
     */
    fun isValidExpiration(): Boolean {
        return expireAt == null || validityPeriodInDays == 0
    }
}
