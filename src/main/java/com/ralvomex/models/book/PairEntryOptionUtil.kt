package com.ralvomex.models.book

/**
 * [BookPairEntry] Option Util
 */
object PairEntryOptionUtil {
    var PRIMARY_CHOICE_ONLY = 0x1L
    var SECONDARY_CHOICE_ONLY = 0x2L

    fun isPrimaryChoiceOnly(options: Long): Boolean {
        // Infix and binds tighter than !=, so this masks before comparing.
        return options and PRIMARY_CHOICE_ONLY != 0L
    }

    fun isSecondaryChoiceOnly(options: Long): Boolean {
        return options and SECONDARY_CHOICE_ONLY != 0L
    }

    fun setPrimaryChoiceOnly(options: Long, enabled: Boolean): Long {
        return if (enabled) options or PRIMARY_CHOICE_ONLY else options and PRIMARY_CHOICE_ONLY.inv()
    }

    fun setSecondaryChoiceOnly(options: Long, enabled: Boolean): Long {
        return if (enabled) options or SECONDARY_CHOICE_ONLY else options and SECONDARY_CHOICE_ONLY.inv()
    }

    /**
     * Both flags are read from the original value before either is written. For example, 0x1
     * becomes 0x2, 0x3 stays 0x3, and other bits are kept.
     */
    fun swap(options: Long): Long {
        return setSecondaryChoiceOnly(setPrimaryChoiceOnly(options, isSecondaryChoiceOnly(options)), isPrimaryChoiceOnly(
            options))
    }

    /**
     * Validate the options
     * @param options the 64Bit integer to represents the option bit mask
     * @see PairEntryOptionUtil
     * @return the option is valid
     */
    fun isValid(options: Long): Boolean {
        // Valid only when no bit outside the two flags is set. For example, 0x4 is invalid and 0
        // is valid.
        val bitMask = 0x3L
        return options and bitMask.inv() == 0L
    }
}
