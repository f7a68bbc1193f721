/*
 * Holds a class record whose kind and visibility are stored as raw integers, with isPremium and
 * isPrivate derived by comparing them against the ClassKind and ClassVisibility raw values. Ids
 * default to INVALID_ID markers until assigned.
 */
package com.ralvomex.models.school

import java.io.Serializable
import org.joda.time.DateTime

data class MxClass(
        var id: Long = MxClass.INVALID_ID,
        var schoolId: Long = School.INVALID_ID,
        var kind: Int = ClassKind.NORMAL.rawValue,
        var visibility: Int = ClassVisibility.PUBLIC.rawValue,
        var capacity: Long = 0,
        var order: Int = 0,
        var icon: String = "",
        var name: String = "",
        var description: String = "",
        var orgId: Long? = null,
        var createdAt: DateTime = DateTime.now(),
        var updatedAt: DateTime = DateTime.now()
) : Serializable {

    val isPremium: Boolean
        get() = kind == ClassKind.PREMIUM.rawValue

    val isPrivate: Boolean
        get() = visibility == ClassVisibility.PRIVATE.rawValue

    // Description with consecutive line breaks collapsed into one.
    val descriptionToShow: String
        get() {
            val builder = StringBuilder()
            // True when the previous character was '\n', so each run keeps only its first newline;
            // for example "a\n\n\nb" becomes "a\nb".
            var lastIsInvalid = false
            description.toCharArray()
                    .forEach {
                        if (!(lastIsInvalid && it == '\n')) {
                            builder.append(it)
                        }
                        // Any other character, including '\r', clears the flag, so "\r\n\r\n" is
                        // left unchanged.
                        lastIsInvalid = it == '\n'
                    }
            return builder.toString()
        }

    companion object {

        val INVALID_ID = -1L
    }
}
