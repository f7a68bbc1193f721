/*
 * Validates scholarship form input; each check returns a localized error message built from the
 * app context, or null when the value passes. Most fields get two checks: a String overload that
 * rejects null and limits the raw character count, and a Long overload that enforces the numeric
 * range. All limits are mutable companion fields, so changing one affects every later call.
 */
package com.ralvomex.util

import com.ralvomex.MxApp
import com.ralvomex.R

class ScholarshipValidation {
    companion object {
        var MIN_TITLE_LENGTH = 2
        var MAX_TITLE_LENGTH = 32
        var MAX_DESCRIPTION_LENGTH = 140
        var MAX_COST_LENGTH = 7
        var MIN_COST = 1
        var MAX_COST = 999999
        var MAX_REWARD_LENGTH = 7
        val MIN_REWARD = 0
        var MAX_REWARD = 999999
        var MAX_COUNT_LIMIT_LENGTH = 13
        val MIN_COUNT_LIMIT = 0
        /**
         * The literal exceeds the Int range, so this is inferred as Long; its 13 digits match
         * MAX_COUNT_LIMIT_LENGTH of 13.
         */
        var MAX_COUNT_LIMIT = 1000000000000
        var MAX_POINT_LIMIT_LENGTH = 13
        val MIN_POINT_LIMIT = 0
        var MAX_POINT_LIMIT: Long = 1000000000000

        fun title(text: String?): String? {
            // An empty title gets the required message rather than the min-length one;
            // isNullOrEmpty also smart-casts text to non-null for the lines below.
            if (text.isNullOrEmpty())
                return MxApp.context.getString(R.string.required)
            if (text.length < MIN_TITLE_LENGTH)
                return MxApp.context.getString(R.string.validate_min_length, MIN_TITLE_LENGTH)
            if (text.length > MAX_TITLE_LENGTH)
                return MxApp.context.getString(R.string.validate_max_length, MAX_TITLE_LENGTH)
            return null
        }

        fun description(text: String?): String? {
            // Only null counts as missing here, so an empty description passes.
            if (text == null)
                return MxApp.context.getString(R.string.required)
            if (text.length > MAX_DESCRIPTION_LENGTH)
                return MxApp.context.getString(R.string.validate_max_length, MAX_DESCRIPTION_LENGTH)
            return null
        }

        fun cost(text: String?): String? {
            if (text == null)
                return MxApp.context.getString(R.string.required)
            // Only the length is checked, not whether the text is numeric: "1234567" passes and
            // "12345678" fails.
            if (text.length > MAX_COST_LENGTH)
                return MxApp.context.getString(R.string.validate_max_length, MAX_COST_LENGTH)
            return null
        }

        fun cost(cost: Long): String? {
            // The max is checked before the min, so each out-of-range value yields one message;
            // with MIN_COST 1, a cost of 0 gets the min-value message.
            if (cost > MAX_COST)
                return MxApp.context.getString(R.string.validate_max_value, MAX_COST)
            if (cost < MIN_COST)
                return MxApp.context.getString(R.string.validate_min_value, MIN_COST)
            return null
        }

        fun reward(text: String?): String? {
            if (text == null)
                return MxApp.context.getString(R.string.required)
            if (text.length > MAX_REWARD_LENGTH)
                return MxApp.context.getString(R.string.validate_max_length, MAX_REWARD_LENGTH)
            return null
        }

        fun reward(reward: Long): String? {
            if (reward > MAX_REWARD)
                return MxApp.context.getString(R.string.validate_max_value, MAX_REWARD)
            // MIN_REWARD is 0, so a zero reward is accepted while a cost must be at least 1.
            if (reward < MIN_REWARD)
                return MxApp.context.getString(R.string.validate_min_value, MIN_REWARD)
            return null
        }

        fun countLimit(text: String?): String? {
            if (text == null)
                return MxApp.context.getString(R.string.required)
            if (text.length > MAX_COUNT_LIMIT_LENGTH)
                return MxApp.context.getString(R.string.validate_max_length, MAX_COUNT_LIMIT_LENGTH)
            return null
        }

        fun countLimit(c: Long): String? {
            if (c > MAX_COUNT_LIMIT)
                return MxApp.context.getString(R.string.validate_max_value, MAX_COUNT_LIMIT)
            if (c < MIN_COUNT_LIMIT)
                return MxApp.context.getString(R.string.validate_min_value, MIN_COUNT_LIMIT)
            return null
        }

        fun pointLimit(text: String?): String? {
            if (text == null)
                return MxApp.context.getString(R.string.required)
            if (text.length > MAX_POINT_LIMIT_LENGTH)
                return MxApp.context.getString(R.string.validate_max_length, MAX_POINT_LIMIT_LENGTH)
            return null
        }

        fun pointLimit(p: Long): String? {
            if (p > MAX_POINT_LIMIT)
                return MxApp.context.getString(R.string.validate_max_value, MAX_POINT_LIMIT)
            if (p < MIN_POINT_LIMIT)
                return MxApp.context.getString(R.string.validate_min_value, MIN_POINT_LIMIT)
            return null
        }
    }
}
