/*
 * One scheduled sitting of a test, recording which test, an optional class, the organization, a
 * time window and a HeldTestStatus code.
 */
package com.ralvomex.models.miniTest

import com.ralvomex.models.organization.Organization

import org.joda.time.DateTime

class MiniTestHeldTest {
    var id = INVALID_ID
    var testId = MiniTest.INVALID_ID
    /**
     * Nullable, so a sitting can exist with no class attached.
     */
    var classId: Long? = null
    var orgId = Organization.INVALID_ID
    var startAt: DateTime? = null
    var endAt: DateTime? = null
    var status = HeldTestStatus.Active
    var createdAt : DateTime? = null
    var updatedAt : DateTime? = null


    companion object {
        var INVALID_ID = -1L
    }
}
