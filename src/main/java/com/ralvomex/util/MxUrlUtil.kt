/*
 * Builds page URLs for classes, books and schools from baseUrl, using -1 when the id is null. For
 * example, a null school id gives baseUrl/schools/-1.
 */
package com.ralvomex.util

import com.ralvomex.view.util.MxUrl

object MxUrlUtil {
    var baseUrl: String = MxUrl.top

    fun getClassUrl(classId: Long?): String {
        return "${baseUrl}/classes/${classId ?: -1L}"
    }

    fun getBookUrl(classId: Long?): String {
        return "${baseUrl}/book/${classId ?: -1L}"
    }

    fun getSchoolUrl(schoolId: Long?): String {
        return "${baseUrl}/schools/${schoolId ?: -1L}"
    }
}
