/*
 * Pairs a class member's user info with an optional memory statistic.
 */
package com.ralvomex.view.mxClass.task

import com.ralvomex.models.memory.MemoryStat
import com.ralvomex.models.school.ClassUserInfo

data class MemberInfo(val userInfo: ClassUserInfo, var memoryStat: MemoryStat? = null)
