/*
 * Integer status codes for a held test: active, archived or deleted.
 */
package com.ralvomex.models.miniTest

object HeldTestStatus {
    val Active = 0
    var Archived = 1
    var Deleted = 2
}
