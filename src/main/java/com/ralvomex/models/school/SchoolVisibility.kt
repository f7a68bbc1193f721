/*
 * Lists school visibility levels with the integer code stored for each.
 */
package com.ralvomex.models.school

enum class SchoolVisibility(val rawValue: Int) {
    PUBLIC(0),
    PUBLIC_REQUIRE_PERMISSION(1),
    PUBLIC_REQUIRE_PERMISSION_BBS_HIDDEN(2),
    PRIVATE(16),
    DELETED(100);
}
