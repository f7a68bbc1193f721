package com.ralvomex.models.school

import java.io.Serializable

/**
 * ClassTaskInfo together with the class it belongs to.
 */
data class ClassTaskInfoWithClass(
        var clazz: MxClass,
        var info: ClassTaskInfo
) : Serializable
