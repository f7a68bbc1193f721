/*
 * Marks a target as normal or deleted by integer code.
 */
package com.ralvomex.models.school

enum class TargetType(val rawValue: Int) {
    NORMAL(0),
    DELETED(1);
}
