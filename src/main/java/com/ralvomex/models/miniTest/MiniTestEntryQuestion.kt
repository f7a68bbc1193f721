/*
 * One question of a test, linked by testId, holding its entry type, score, order, text, optional
 * image and sound, keyboard setup and five alternative strings. Its helper methods derive flags
 * from these fields alone.
 */
package com.ralvomex.models.miniTest

import org.joda.time.DateTime

class MiniTestEntryQuestion {
    var id = INVALID_ID
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null
    var testId  = MiniTest.INVALID_ID

    /**
     * Holds a MiniTestEntryType code and stays Unknown (0) until it is set.
     */
    var entryType = MiniTestEntryType.Unknown

    var score: Int = 1
    var order = 0
    var questionText = ""
    var questionImage = ""
    var questionSoundNodeId: Int? = null
    var keyboardType = KeyboardType.Qwerty
    /**
     * Used together with keyboardType to describe the keyboard offered.
     */
    var keyboardKeys = ""
    var dictationPart = ""

    var difficulty = 0

    var alt0 = ""
    var alt1 = ""
    var alt2 = ""
    var alt3 = ""
    var alt4 = ""


    fun hasImage(): Boolean {
        // Any non-empty string counts as an image.
        return questionImage.length > 0
    }

    fun hasSound(): Boolean {
        // A null or non-positive id means there is no sound.
        return (questionSoundNodeId ?: 0 )> 0
    }

    fun isFormula(): Boolean {
        return entryType == MiniTestEntryType.Formula
    }


    companion object {
        var INVALID_ID = -1L
    }
}
