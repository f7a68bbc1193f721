/*
 * School tiers, NORMAL and PREMIUM, each carrying a fixed Int code.
 */
package com.ralvomex.models.school

enum class SchoolKind(val rawValue: Int) {
    NORMAL(0),
    PREMIUM(1)
}
