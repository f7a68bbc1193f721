/*
 * Converts LimitedPoints to and from JSON for LoganSquare, using Jackson's streaming parser and
 * generator. parse walks one object's name/value pairs and passes each to parseField. parseField
 * assigns nothing, so a parsed instance keeps every constructor default. serialize writes at most
 * an empty pair of braces.
 */
package com.ralvomex.models.points

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `LimitedPoints$$JsonObjectMapper` : JsonMapper<LimitedPoints>() {
    override fun parse(parser: JsonParser): LimitedPoints? {
        val instance = LimitedPoints()
        // A fresh parser has no current token yet, so it must be advanced once before the object
        // check.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Any non-object value, such as a JSON null or an array, is stepped over whole and yields
        // null.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val name = parser.currentName
            parser.nextToken()
            parseField(instance, name, parser)
            // Moves past a nested object or array value, so the next nextToken lands on a field
            // name.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: LimitedPoints, name: String, parser: JsonParser) {

    }

    override fun serialize(instance: LimitedPoints, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
