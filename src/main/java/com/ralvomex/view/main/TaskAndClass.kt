/*
 * Pairs one ClassTaskInfo with one MxClass in a single value.
 */
package com.ralvomex.view.main

import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.school.MxClass

data class TaskAndClass(
    val task: ClassTaskInfo,
    val clazz: MxClass
)
