/*
 * Integer codes for a thread's lifecycle: active, stopped or deleted.
 */
package com.ralvomex.models.school

enum class ThreadStatus(val rawValue: Int)
{
    NORMAL(0),
    STOPPED(1),
    DELETED(2)         // 删除
}
