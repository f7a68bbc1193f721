/*
 * One user's attempt at a test, tied to a held test, with a status code, a current position
 * counter and a time window.
 */
package com.ralvomex.models.miniTest

import org.joda.time.DateTime

class MiniTestResult {
    var id = INVALID_ID;
    var userId = -1L
    var testId = MiniTest.INVALID_ID
    var heldTestId = MiniTestHeldTest.INVALID_ID
    var status = MiniTestResultStatus.WorkingOn
    var current = 0
    /**
     * Defaults to the time this object is built, unlike the nullable timestamps.
     */
    var startAt = DateTime()
    var endAt: DateTime? = null
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null

    companion object {
        var INVALID_ID = -1L
    }
}
