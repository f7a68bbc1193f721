/*
 * A LoganSquare type converter that reads and writes Joda LocalDate values as JSON strings in the
 * year-month-day layout given by PATTERN. A null date is written as a null string field.
 */
package com.ralvomex.util

import com.bluelinelabs.logansquare.typeconverters.TypeConverter
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class LocalDateConverter : TypeConverter<LocalDate> {
    companion object {
        /**
         * PATTERN is read only when an instance builds its fmt, so a change to it affects only
         * converters created afterwards.
         */
        var PATTERN = "yyyy-MM-dd"
    }

    val fmt: DateTimeFormatter = DateTimeFormat.forPattern(PATTERN)

    override fun parse(parser: JsonParser?): LocalDate? {
        // If the parser is absent or the JSON value is null, the result is null. Text that does
        // not match the pattern is logged and also yields null.
        val str = parser?.getValueAsString(null)
        if (str == null) {
            return null
        } else
            try {
                return fmt.parseLocalDate(str)
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
            }
        return null
    }

    override fun serialize(`object`: LocalDate?, fieldName: String?, writeFieldNameForObject: Boolean,
                           jsonGenerator: JsonGenerator?) {
        if (`object` == null) {
            jsonGenerator?.writeStringField(fieldName, null)
        } else {
            jsonGenerator?.writeStringField(fieldName, fmt.print(`object`))
        }
    }
}
