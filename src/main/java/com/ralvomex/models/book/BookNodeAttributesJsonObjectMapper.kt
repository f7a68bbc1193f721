/*
 * Reads and writes BookNodeAttributes as a JSON object with Jackson's streaming parser and
 * generator, in the form LoganSquare expects of a mapper. parse walks the object's keys and hands
 * each value to parseField, which fills the model in place and passes nested Sound and Node values
 * to the mappers held in the companion. serialize writes only the non-null fields, each nested
 * value as a full object of its own.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ralvomex.models.core.Node
import com.ralvomex.models.sound.Sound

// LoganSquare finds mappers by the class name "<Model>$$JsonObjectMapper"
class `BookNodeAttributes$$JsonObjectMapper` : JsonMapper<BookNodeAttributes>() {
    /**
     * Accepts a parser that has not started yet or that sits on the object's opening brace; any
     * other token, such as a JSON null, is skipped and the result is null.
     */
    override fun parse(jsonParser: JsonParser): BookNodeAttributes? {
        val instance = BookNodeAttributes()
        // A new parser has no current token, so it is moved onto the first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            // Moves from the key onto its value, which is the token parseField expects to start
            // from.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Leaves the parser on the value's last token. An object or array that was not read is
            // skipped whole, while a value that parseField consumed already ends on its closing
            // token, where skipChildren does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Only "sound" and "writingNodes" are read; the caller skips the value of every other key.
     */
    override fun parseField(instance: BookNodeAttributes, fieldName: String, jsonParser: JsonParser) {
        if ("sound" == fieldName) {
            instance.sound = COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("writingNodes" == fieldName) {
            // A null or non-array value leaves the list null, as the model starts it.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection = ArrayList<Node>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    // Each element starts on its own opening brace, and the loop stops at the
                    // array's closing bracket; for [{...},{...}] the list gets two nodes in order.
                    collection.add(COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser))
                }
                instance.writingNodes = collection
            }
        }
    }

    /**
     * With writeStartAndEnd false the fields go into an object the caller has already opened.
     */
    override fun serialize(`object`: BookNodeAttributes, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.sound != null) {
            jsonGenerator.writeFieldName("sound")
            // Passes true because the nested sound needs its own braces.
            COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER.serialize(`object`.sound!!, jsonGenerator, true)
        }
        // Likewise a null list is left out; an empty one is written as [].
        val writingNodes = `object`.writingNodes
        if (writingNodes != null) {
            jsonGenerator.writeFieldName("writingNodes")
            jsonGenerator.writeStartArray()
            for (node in writingNodes) {
                COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(node, jsonGenerator, true)
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    /**
     * The nested mappers are looked up once, when the companion is initialized, and every call
     * shares them.
     */
    companion object {
        @JvmField
        val COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Node::class.java)
        @JvmField
        val COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER = LoganSquare.mapperFor(Sound::class.java)
    }
}
