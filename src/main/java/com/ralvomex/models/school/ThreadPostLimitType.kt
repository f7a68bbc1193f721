/*
 * Integer codes for who may post: everyone or admins only.
 */
package com.ralvomex.models.school

enum class ThreadPostLimitType(val rawValue: Int)
{
    All(0),
    Admins(1);
}
