/*
 * Reads and writes BookSpeakingWord.Info as a flat JSON object of four numeric fields. parse
 * checks that the parser is at an object start, then passes each name/value pair to parseField,
 * which sets the matching property. serialize writes the same four names, wrapped in braces only
 * on request.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

class `BookSpeakingWord$Info$$JsonObjectMapper` : JsonMapper<BookSpeakingWord.Info>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): BookSpeakingWord.Info? {
        val instance = BookSpeakingWord.Info()
        // A fresh parser has no current token yet, so it is advanced once to reach the first one.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object value, such as null or a number, is skipped whole and yields null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips the nested content of an unmatched object or array value so the loop stays on
            // this object's pairs.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: BookSpeakingWord.Info, fieldName: String?, jsonParser: JsonParser) {
        if ("id" == fieldName) {
            instance.id = jsonParser.longValue
        } else if ("nodeId" == fieldName) {
            instance.nodeId = jsonParser.longValue
        } else if ("order" == fieldName) {
            instance.order = jsonParser.intValue
        } else if ("speakingEntryId" == fieldName) {
            instance.speakingEntryId = jsonParser.longValue
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: BookSpeakingWord.Info, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // When this is false, the fields go into an object the caller has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("id", `object`.id)
        jsonGenerator.writeNumberField("nodeId", `object`.nodeId)
        jsonGenerator.writeNumberField("order", `object`.order)
        jsonGenerator.writeNumberField("speakingEntryId", `object`.speakingEntryId)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
