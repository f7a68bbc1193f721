/*
 * Integer codes for a comment's content kind: text, image or memory.
 */
package com.ralvomex.models.school

enum class ThreadCommentType(val rawValue: Int)
{
    TEXT(0),
    IMAGE(1),
    MEMORY(2)
}
