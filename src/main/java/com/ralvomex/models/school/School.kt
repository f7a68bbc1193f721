/*
 * Serializable school model whose mutable fields all have defaults, including timestamps set at
 * construction. Kind and visibility are stored as raw integers that isPremium and isPrivate
 * compare against the enum raw values.
 */
package com.ralvomex.models.school

import java.io.Serializable

import org.joda.time.DateTime

data class School(
    var id: Long = INVALID_ID,
    var kind: Int = SchoolKind.NORMAL.rawValue,
    var visibility: Int = SchoolVisibility.PUBLIC.rawValue,
    var capacity: Long = 0L,
    var icon: String = "",
    var name: String = "",
    var description: String = "",
    var orgId: Long? = null,
    var createdAt: DateTime = DateTime.now(),
    var updatedAt: DateTime = DateTime.now()
): Serializable {

    /**
     * Collapses each run of line feeds into one, so "a\n\n\nb" yields "a\nb"; a carriage return
     * ends the run, so "\r\n\r\n" stays unchanged.
     */
    fun getDescriptionToShow(): String {
        val builder = StringBuilder()
        var isPreviousCharacterLF = false
        for(c in description.toCharArray()) {
            if(c == '\n') { // Line feed
                if(!isPreviousCharacterLF) { // Keep only the first of consecutive line feeds
                    isPreviousCharacterLF = true
                } else {
                    continue
                }
            } else {
                isPreviousCharacterLF = false
            }
            builder.append(c)
        }
        return builder.toString()
    }

    companion object {
        val INVALID_ID = -1L
    }

    val isPremium get() = kind == SchoolKind.PREMIUM.rawValue

    val isPrivate get() = visibility == SchoolVisibility.PRIVATE.rawValue
}
