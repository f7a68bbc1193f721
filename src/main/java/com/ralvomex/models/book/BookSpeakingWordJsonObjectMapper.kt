/*
 * Reads and writes BookSpeakingWord as a JSON object with nested info and node objects. parse
 * walks the top-level pairs the same way the Info mapper does. parseField hands each recognised
 * nested object to a mapper that is looked up once from LoganSquare and held in the companion.
 * serialize writes each part as a field name followed by a complete nested object.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ralvomex.models.core.Node

import java.io.IOException

class `BookSpeakingWord$$JsonObjectMapper` : JsonMapper<BookSpeakingWord>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): BookSpeakingWord? {
        val instance = BookSpeakingWord()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object value returns null, so callers must handle a missing result.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // After a nested mapper reads its object, the parser sits on that object's end, so
            // this skip matters only for unmatched object or array values.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: BookSpeakingWord, fieldName: String?, jsonParser: JsonParser) {
        // A field absent from the JSON leaves in place the empty Info or Node made by the
        // no-argument constructor.
        if ("info" == fieldName) {
            instance.info = COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGWORD_INFO__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("node" == fieldName) {
            instance.node = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: BookSpeakingWord, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.info != null) {
            jsonGenerator.writeFieldName("info")
            // Passing true makes the nested mapper write its own braces, because only the field
            // name was written here.
            COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGWORD_INFO__JSONOBJECTMAPPER.serialize(`object`.info, jsonGenerator, true)
        }
        if (`object`.node != null) {
            jsonGenerator.writeFieldName("node")
            COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(`object`.node, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    /**
     * The mappers are resolved once when the companion initializes and are exposed as static
     * fields through JvmField.
     */
    companion object {
        @JvmField
        val COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGWORD_INFO__JSONOBJECTMAPPER: JsonMapper<BookSpeakingWord.Info> = LoganSquare.mapperFor(BookSpeakingWord.Info::class.java)
        @JvmField
        val COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER: JsonMapper<Node> = LoganSquare.mapperFor(Node::class.java)
    }
}
