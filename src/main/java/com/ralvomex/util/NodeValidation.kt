/*
 * Checks a Node and returns a localized error message for the first rule that fails, or null when
 * every check passes. The limit on text length depends on the node type. Question, listening
 * sound, dictation, formula and writing types each have their own maximum, and every other type
 * falls back to MAX_TEXT_LENGTH.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type

class NodeValidation {

    companion object {
        var MAX_TEXT_LENGTH = 140
        var MAX_SOUND_TEXT_LENGTH = 500
        var MAX_DICTATION_TEXT_LENGTH = 400
        var MAX_QUESTION_TEXT_LENGTH = 400
        var MAX_FORMULA_TEXT_LENGTH = 400
        var MAX_WRITING_TEXT_LENGTH = 16

        fun validate(node: Node): String? {
            val text = node.text
            // Null or empty text fails first, before the type or the language is looked at.
            if (text.isNullOrEmpty()) {
                return MxApp.context.getString(R.string.required)
            }

            val typeId = node.typeId
            // Exactly one length branch applies to each type. For example, 20 characters fail on a
            // writing node because its limit is 16, but the same text passes on an unlisted type,
            // whose limit is 140.
            if (typeId == Type.TYPE_ID_QUESTION) {
                if (text!!.length > MAX_QUESTION_TEXT_LENGTH) {
                    return MxApp.context.getString(R.string.validate_max_length, MAX_QUESTION_TEXT_LENGTH)
                }
            } else if (typeId == Type.TYPE_ID_LISTENING_SOUND) {
                if (text!!.length > MAX_SOUND_TEXT_LENGTH) {
                    return MxApp.context.getString(R.string.validate_max_length, MAX_SOUND_TEXT_LENGTH)
                }
            } else if (typeId == Type.TYPE_ID_DICTATION) {
                if (text!!.length > MAX_DICTATION_TEXT_LENGTH) {
                    return MxApp.context.getString(R.string.validate_max_length, MAX_DICTATION_TEXT_LENGTH)
                }
            } else if (typeId == Type.TYPE_ID_MATH_FORMULA) {
                if (text!!.length > MAX_FORMULA_TEXT_LENGTH) {
                    return MxApp.context.getString(R.string.validate_max_length, MAX_FORMULA_TEXT_LENGTH)
                }
            } else if (typeId == Type.TYPE_ID_WRITING) {
                if (text!!.length > MAX_WRITING_TEXT_LENGTH) {
                    return MxApp.context.getString(R.string.validate_max_length, MAX_WRITING_TEXT_LENGTH)
                }
            } else if (text!!.length > MAX_TEXT_LENGTH) {
                return MxApp.context.getString(R.string.validate_max_length, MAX_TEXT_LENGTH)
            }

            // A language id of zero or below is reported only after the text has passed its length
            // check.
            if (node.langId <= 0) {
                return MxApp.context.getString(R.string.validate_invalid_language)
            }

            if (node.typeId <= 0) {
                return MxApp.context.getString(R.string.validate_invalid_language)
            }

            return null
        }

    }
}
