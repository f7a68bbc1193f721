/*
 * Plain data holder for one test's header: owner ids, an optional time limit, name, description
 * and timestamps, with no behavior.
 */
package com.ralvomex.models.miniTest

import com.ralvomex.models.organization.Organization

import org.joda.time.DateTime

class MiniTest {
    /**
     * Ids start as -1 sentinels until a real id is assigned.
     */
    var id = INVALID_ID
    var orgId = Organization.INVALID_ID
    var userId = -1L
    var timeLimitInSeconds: Int? = null
    var name = ""
    var description = ""
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null

    companion object {
        var INVALID_ID = -1L
    }
}
