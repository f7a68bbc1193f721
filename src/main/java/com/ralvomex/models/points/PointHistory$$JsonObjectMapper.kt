/*
 * Handles JSON conversion of PointHistory for LoganSquare. parse accepts only input that opens an
 * object. For each field it advances to the value, calls parseField and skips any nested value.
 * parseField sets nothing, so the instance keeps its constructor defaults. serialize writes just
 * the object's opening and closing braces when writeStartAndEnd is true.
 */
package com.ralvomex.models.points

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `PointHistory$$JsonObjectMapper` : JsonMapper<PointHistory>() {
    override fun parse(parser: JsonParser): PointHistory? {
        val instance = PointHistory()
        // Starts a parser that has not yet read a token, so the first token can be checked.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Skips input that is not an object, such as a JSON null, and returns null.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val name = parser.currentName
            parser.nextToken()
            parseField(instance, name, parser)
            // Steps past nested arrays or objects so the loop resumes at the next field name.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: PointHistory, name: String, parser: JsonParser) {

    }

    override fun serialize(instance: PointHistory, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
