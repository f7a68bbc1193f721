/*
 * Persists a SearchHistory in Realm as its query, its search time converted to a java.util.Date,
 * and an organization id. decode rebuilds a SearchHistory from only the query and time, so orgId
 * is not carried back.
 */
package com.ralvomex.models.core

import com.ralvomex.models.organization.Organization
import com.ralvomex.models.search.SearchHistory
import io.realm.RealmObject
import java.util.Date
import org.joda.time.DateTime

open class SearchHistoryObject(): RealmObject() {

    var time: Date = Date()

    var query: String = ""

    var orgId: Long = 0

    init {
        time = Date()
        query = ""
        orgId = Organization.INVALID_ID
    }

    fun encode(data: SearchHistory, orgId: Long?) {
        time = data.searchDateTime.toDate()
        query = data.query
        // A null orgId is saved as Organization.INVALID_ID.
        this.orgId = orgId ?: Organization.INVALID_ID
    }

    fun decode(): SearchHistory {
        val summary = SearchHistory()
        summary.query = query
        summary.searchDateTime = DateTime(time)
        return summary
    }
}
