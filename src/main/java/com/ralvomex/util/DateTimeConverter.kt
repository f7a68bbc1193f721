/*
 * A LoganSquare type converter that reads Joda DateTime values from JSON strings and writes them
 * back as ISO 8601 date-time text through fmt. A null value is written as a null string field.
 */
package com.ralvomex.util

import com.bluelinelabs.logansquare.typeconverters.TypeConverter
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

class DateTimeConverter : TypeConverter<DateTime> {
    val fmt: DateTimeFormatter = ISODateTimeFormat.dateTime()

    override fun parse(parser: JsonParser?): DateTime? {
        // If the parser is absent or the JSON value is null, the result is null before any parsing
        // happens.
        val str = parser?.getValueAsString(null) ?: return null
        try {
            return DateTime(str)
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        }
        return null
    }

    override fun serialize(`object`: DateTime?, fieldName: String?, writeFieldNameForObject: Boolean,
                           jsonGenerator: JsonGenerator?) {
        if (`object` == null) {
            jsonGenerator?.writeStringField(fieldName, null)
        } else {
            jsonGenerator?.writeStringField(fieldName, fmt.print(`object`))
        }
    }
}
