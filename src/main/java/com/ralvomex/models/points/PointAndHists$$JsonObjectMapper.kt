/*
 * Maps PointAndHists to and from JSON for LoganSquare. parse requires the current or first token
 * to open an object. It loops over the fields, giving each value to parseField, then skips any
 * nested structure. parseField assigns nothing, so the nested Point and the history list stay at
 * their defaults. serialize writes only the enclosing braces.
 */
package com.ralvomex.models.points

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `PointAndHists$$JsonObjectMapper` : JsonMapper<PointAndHists>() {
    override fun parse(parser: JsonParser): PointAndHists? {
        val instance = PointAndHists()
        // Moves an unstarted parser onto its first token so the object check has something to
        // test.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Non-object input is consumed and turned into a null result instead of an instance.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val name = parser.currentName
            parser.nextToken()
            parseField(instance, name, parser)
            // Skips the rest of a nested value such as the histories array, so the next token read
            // is a field name or the closing brace.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: PointAndHists, name: String, parser: JsonParser) {

    }

    override fun serialize(instance: PointAndHists, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
