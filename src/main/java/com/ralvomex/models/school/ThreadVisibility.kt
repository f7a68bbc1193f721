/*
 * Integer codes for a thread's visibility scope, public through personal.
 */
package com.ralvomex.models.school

enum class ThreadVisibility(val rawValue: Int)
{
    PUBLIC(0),
    PRIVATE(1),       // 私有的
    PERSONAL(2)      // 个人可见
}
