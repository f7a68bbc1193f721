/*
 * Converts BookMathFormulaEntry.Info to and from JSON as a flat object of numeric IDs, an index
 * and an explanation string. parse follows the same token walk as the entry mapper: parseField
 * reads each known scalar by key and ignores the rest. serialize always writes all nine keys.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its class name.
class `BookMathFormulaEntry$Info$$JsonObjectMapper` : JsonMapper<BookMathFormulaEntry.Info>() {

    override fun parse(parser: JsonParser): BookMathFormulaEntry.Info? {
        val instance = BookMathFormulaEntry.Info()
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        // A non-object value, such as null, is skipped and gives null.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: BookMathFormulaEntry.Info, fieldName: String, jsonParser: JsonParser) {
        if ("answerNodeId".equals(fieldName)) {
            // getValueAsLong returns 0 when the token cannot be converted, so "answerNodeId": null
            // sets 0 rather than the Node.INVALID_ID default. The other numeric keys behave the
            // same way.
            instance.answerNodeId = jsonParser.getValueAsLong()
        } else if ("bookId".equals(fieldName)) {
            instance.bookId = jsonParser.getValueAsLong()
        } else if ("edgeId".equals(fieldName)) {
            instance.edgeId = jsonParser.getValueAsLong()
        } else if ("explanation".equals(fieldName)) {
            // getValueAsString(null) gives null for a JSON null or a non-scalar value. The elvis
            // then keeps the current explanation, "" by default, so the property is never set to
            // null.
            instance.explanation = jsonParser.getValueAsString(null) ?: instance.explanation
        } else if ("id".equals(fieldName)) {
            instance.id = jsonParser.getValueAsLong()
        } else if ("imageNodeId".equals(fieldName)) {
            instance.imageNodeId = jsonParser.getValueAsLong()
        } else if ("index".equals(fieldName)) {
            instance.index = jsonParser.getValueAsInt()
        } else if ("questionNodeId".equals(fieldName)) {
            instance.questionNodeId = jsonParser.getValueAsLong()
        } else if ("textNodeId".equals(fieldName)) {
            instance.textNodeId = jsonParser.getValueAsLong()
        }
    }

    override fun serialize(instance: BookMathFormulaEntry.Info, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false only the fields are written, for a caller that has already
        // opened the enclosing object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("answerNodeId", instance.answerNodeId)
        jsonGenerator.writeNumberField("bookId", instance.bookId)
        jsonGenerator.writeNumberField("edgeId", instance.edgeId)
        jsonGenerator.writeStringField("explanation", instance.explanation)
        jsonGenerator.writeNumberField("id", instance.id)
        jsonGenerator.writeNumberField("imageNodeId", instance.imageNodeId)
        jsonGenerator.writeNumberField("index", instance.index)
        jsonGenerator.writeNumberField("questionNodeId", instance.questionNodeId)
        jsonGenerator.writeNumberField("textNodeId", instance.textNodeId)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

}
