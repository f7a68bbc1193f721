/*
 * Holds a publisher account: id, name, integer status and timestamps; new objects start Active
 * with INVALID_ID.
 */
package com.ralvomex.models.marketplace

import java.io.Serializable

import org.joda.time.DateTime

class Publisher : Serializable {
    companion object {
        var INVALID_ID: Long = -1
    }

    var id: Long = INVALID_ID
    var name: String = ""
    var status: Int = PublisherStatus.Active.rawValue

    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null
}
