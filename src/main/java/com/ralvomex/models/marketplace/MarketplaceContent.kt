/*
 * Holds one piece of content attached to a marketplace listing, with its id, content type,
 * publisher and creation time.
 */
package com.ralvomex.models.marketplace

import java.io.Serializable

import org.joda.time.DateTime

class MarketplaceContent : Serializable {
    companion object {
        var INVALID_ID: Long = -1
    }

    var id: Long = INVALID_ID
    var contentId: Long = -1
    var contentType: Int = -1
    var publisherId: Long = Publisher.INVALID_ID
    var createdAt: DateTime? = null
}
