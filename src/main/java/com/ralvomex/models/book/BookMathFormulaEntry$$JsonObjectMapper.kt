/*
 * Converts BookMathFormulaEntry to and from JSON through LoganSquare's Jackson streaming API.
 * parse walks one JSON object and hands each field's value to parseField. parseField routes the
 * known keys to shared Node, Edge and Info mappers and builds the parts list. serialize writes the
 * same keys back in alphabetical order. Unknown keys are ignored and keep the defaults that the
 * entry's constructor sets.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ralvomex.models.core.Edge
import com.ralvomex.models.core.Node
import java.util.ArrayList

// LoganSquare finds this mapper by its class name.
class `BookMathFormulaEntry$$JsonObjectMapper` : JsonMapper<BookMathFormulaEntry>() {

    override fun parse(parser: JsonParser): BookMathFormulaEntry? {
        val instance = BookMathFormulaEntry()
        // A fresh parser has no current token yet, so it is advanced once; a parser that a caller
        // has already positioned is used as is.
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        // Anything other than an object, such as a JSON null, is skipped and yields null rather
        // than an entry.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // After parseField, skipChildren discards the whole value when it was an unread object
            // or array, so the next nextToken lands on the following field name.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: BookMathFormulaEntry, fieldName: String, jsonParser: JsonParser) {
        if ("answerNode".equals(fieldName)) {
            instance.answerNode = nodeMapper.parse(jsonParser)
        } else if ("edge".equals(fieldName)) {
            instance.edge = edgeMapper.parse(jsonParser)
        } else if ("imageNode".equals(fieldName)) {
            instance.imageNode = nodeMapper.parse(jsonParser)
        } else if ("info".equals(fieldName)) {
            instance.info = infoMapper.parse(jsonParser)
        } else if ("parts".equals(fieldName)) {
            // A value that is not an array, such as null, gives an empty list instead of keeping
            // the old one. Each array element is passed to nodeMapper, and its result is added as
            // returned.
            if (jsonParser.getCurrentToken() === JsonToken.START_ARRAY) {
                val parts = ArrayList<Node?>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    val part = nodeMapper.parse(jsonParser)
                    parts.add(part)
                }
                instance.parts = parts
            } else {
                instance.parts = ArrayList()
            }
        } else if ("questionNode".equals(fieldName)) {
            instance.questionNode = nodeMapper.parse(jsonParser)
        } else if ("textNode".equals(fieldName)) {
            instance.textNode = nodeMapper.parse(jsonParser)
        }
    }

    override fun serialize(instance: BookMathFormulaEntry, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeFieldName("answerNode")
        nodeMapper.serialize(instance.answerNode, jsonGenerator, true)
        jsonGenerator.writeFieldName("edge")
        edgeMapper.serialize(instance.edge, jsonGenerator, true)
        // imageNode and parts are written only when non-null; the other node, edge and info fields
        // are always written.
        if (instance.imageNode != null) {
            jsonGenerator.writeFieldName("imageNode")
            nodeMapper.serialize(instance.imageNode!!, jsonGenerator, true)
        }
        jsonGenerator.writeFieldName("info")
        infoMapper.serialize(instance.info, jsonGenerator, true)
        val parts = instance.parts
        if (parts != null) {
            jsonGenerator.writeFieldName("parts")
            jsonGenerator.writeStartArray()
            for (part in parts) {
                // Null elements are dropped, so a list of [node, null] is written as a one-element
                // array and reads back with one part.
                if (part != null) {
                    nodeMapper.serialize(part, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        jsonGenerator.writeFieldName("questionNode")
        nodeMapper.serialize(instance.questionNode, jsonGenerator, true)
        jsonGenerator.writeFieldName("textNode")
        nodeMapper.serialize(instance.textNode, jsonGenerator, true)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    companion object {

        /**
         * The mappers are looked up once in the companion and shared by every instance of this
         * class.
         */
        val edgeMapper = LoganSquare.mapperFor(Edge::class.java)

        val nodeMapper = LoganSquare.mapperFor(Node::class.java)

        val infoMapper = LoganSquare.mapperFor(BookMathFormulaEntry.Info::class.java)

    }

}
