/*
 * Visibility levels for a class, each carrying the integer rawValue that MxClass stores.
 */
package com.ralvomex.models.school

enum class ClassVisibility private constructor(val rawValue: Int) {
    PUBLIC(0),
    PUBLIC_REQUIRE_PERMISSION(1),
    PUBLIC_REQUIRE_PERMISSION_BBS_HIDDEN(2),
    INHERIT(3),
    PRIVATE(16),
    DELETED(100)
}
