/*
 * Reads and writes Point as JSON through LoganSquare's mapper contract. parse checks that the
 * input starts an object, then visits each field in turn, handing its value to parseField and
 * skipping nested content. Because parseField sets no fields, the result always has Point's
 * defaults. serialize emits only the object braces when asked.
 */
package com.ralvomex.models.points

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `Point$$JsonObjectMapper` : JsonMapper<Point>() {
    override fun parse(parser: JsonParser): Point? {
        val instance = Point()
        // Advances a parser that has not yet been started; without this the object check below
        // would see null.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // A value that does not open an object is skipped entirely and the result is null.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val name = parser.currentName
            parser.nextToken()
            parseField(instance, name, parser)
            // Consumes the whole value if it was a nested object or array, keeping the loop
            // aligned on field names.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: Point, name: String, parser: JsonParser) {

    }

    override fun serialize(instance: Point, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
