/*
 * Integer codes for whether a comment is shown or deleted.
 */
package com.ralvomex.models.school

enum class ThreadCommentStatus(val rawValue: Int)
{
    NORMAL(0),
    DELETED(1)
}
