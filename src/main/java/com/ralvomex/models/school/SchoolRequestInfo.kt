/*
 * Bundles a school request with the user and school it concerns.
 */
package com.ralvomex.models.school

import com.ralvomex.models.account.User

data class SchoolRequestInfo(
    var request: SchoolRequest,
    var user: User,
    var school: School
)
