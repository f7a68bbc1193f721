package com.ralvomex.managers.user

/**
 * Group kinds, each with a fixed integer code in rawValue.
 */
enum class GroupType(val rawValue: Int) {
    SEARCH(0),
    FOLLOWING(1),
    FOLLOWERS(2),
}
