/*
 * Maps BookSpeakingEntry.Info to and from a flat JSON object of numeric ids and an index. parse
 * checks for an opening brace, then hands each key's value to parseField. parseField matches the
 * key by exact name and converts the value with Jackson's getValueAsLong or getValueAsInt, and
 * keys it does not know are skipped. serialize writes all seven fields every time, in alphabetical
 * order, including those still at their invalid defaults.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds mappers by the class name "<Model>$$JsonObjectMapper"
class `BookSpeakingEntry$Info$$JsonObjectMapper` : JsonMapper<BookSpeakingEntry.Info>() {
    /**
     * Returns null and skips the value when it is not an object. Keys that are missing keep Info's
     * defaults; for example {"id":5} gives id 5 with bookId -1 and index 0.
     */
    override fun parse(jsonParser: JsonParser): BookSpeakingEntry.Info? {
        val instance = BookSpeakingEntry.Info()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: BookSpeakingEntry.Info, fieldName: String, jsonParser: JsonParser) {
        if ("bookId" == fieldName) {
            // getValueAsLong returns 0 for a value it cannot convert, such as a JSON null or a
            // non-numeric string, so such a value replaces the -1 default with 0 rather than
            // leaving it.
            instance.bookId = jsonParser.getValueAsLong()
        } else if ("edgeId" == fieldName) {
            instance.edgeId = jsonParser.getValueAsLong()
        } else if ("exampleSoundNodeId" == fieldName) {
            instance.exampleSoundNodeId = jsonParser.getValueAsLong()
        } else if ("id" == fieldName) {
            instance.id = jsonParser.getValueAsLong()
        } else if ("index" == fieldName) {
            // The index is read as an int, with the same 0 fallback for values that cannot be
            // converted.
            instance.index = jsonParser.getValueAsInt()
        } else if ("speakingNodeId" == fieldName) {
            instance.speakingNodeId = jsonParser.getValueAsLong()
        } else if ("textNodeId" == fieldName) {
            instance.textNodeId = jsonParser.getValueAsLong()
        }
    }

    /**
     * Writes every field without a null check because all of them are primitives; with
     * writeStartAndEnd false they go into an object the caller has already opened.
     */
    override fun serialize(`object`: BookSpeakingEntry.Info, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("bookId", `object`.bookId)
        jsonGenerator.writeNumberField("edgeId", `object`.edgeId)
        jsonGenerator.writeNumberField("exampleSoundNodeId", `object`.exampleSoundNodeId)
        jsonGenerator.writeNumberField("id", `object`.id)
        jsonGenerator.writeNumberField("index", `object`.index)
        jsonGenerator.writeNumberField("speakingNodeId", `object`.speakingNodeId)
        jsonGenerator.writeNumberField("textNodeId", `object`.textNodeId)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
