/*
 * Maps a whole BookSpeakingEntry to and from JSON, passing each nested part to the LoganSquare
 * mapper for its type. parse walks the tokens the same way as the other mappers: it enters the
 * object, moves to each key's value, lets parseField fill the instance, then skips whatever that
 * value left unread. parseField replaces the defaults built by the BookSpeakingEntry constructor
 * with the parsed objects and rebuilds words as a new list. serialize writes each nested part as
 * its own object under its key, and words as an array.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ralvomex.models.core.Edge
import com.ralvomex.models.core.Node
import com.ralvomex.models.sound.Sound

// LoganSquare finds mappers by the class name "<Model>$$JsonObjectMapper"
class `BookSpeakingEntry$$JsonObjectMapper` : JsonMapper<BookSpeakingEntry>() {
    /**
     * Starts from a default entry, so keys missing from the JSON keep the typed default nodes, the
     * edge and the sound; a value that is not an object gives null.
     */
    override fun parse(jsonParser: JsonParser): BookSpeakingEntry? {
        val instance = BookSpeakingEntry()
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

    override fun parseField(instance: BookSpeakingEntry, fieldName: String, jsonParser: JsonParser) {
        if ("edge" == fieldName) {
            instance.edge = COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("exampleSound" == fieldName) {
            instance.exampleSound = COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("exampleSoundNode" == fieldName) {
            instance.exampleSoundNode = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("info" == fieldName) {
            // The ids in info are taken as written. Unlike setSoundAndNode, parsing does not set
            // info.exampleSoundNodeId from the parsed exampleSoundNode.
            instance.info = COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGENTRY_INFO__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("speakingNode" == fieldName) {
            instance.speakingNode = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("textNode" == fieldName) {
            instance.textNode = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("words" == fieldName) {
            // Unlike writingNodes in BookNodeAttributes, a null or non-array value resets words to
            // an empty list instead of leaving it as it was.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection = ArrayList<BookSpeakingWord>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    // Each word is parsed from its own opening brace, and the loop ends at the
                    // array's closing bracket; for [{...},{...}] the list gets two words in order.
                    collection.add(COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGWORD__JSONOBJECTMAPPER.parse(jsonParser))
                }
                instance.words = collection
            } else {
                instance.words = ArrayList()
            }
        }
    }

    /**
     * Keys are written in alphabetical order, matching parseField's checks, although parsing does
     * not depend on key order.
     */
    override fun serialize(`object`: BookSpeakingEntry, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.edge != null) {
            // The key comes first, then the nested mapper writes the value inside its own braces
            // because writeStartAndEnd is true.
            jsonGenerator.writeFieldName("edge")
            COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER.serialize(`object`.edge!!, jsonGenerator, true)
        }
        if (`object`.exampleSound != null) {
            jsonGenerator.writeFieldName("exampleSound")
            COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER.serialize(`object`.exampleSound!!, jsonGenerator, true)
        }
        if (`object`.exampleSoundNode != null) {
            jsonGenerator.writeFieldName("exampleSoundNode")
            COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(`object`.exampleSoundNode!!, jsonGenerator, true)
        }
        if (`object`.info != null) {
            jsonGenerator.writeFieldName("info")
            COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGENTRY_INFO__JSONOBJECTMAPPER.serialize(`object`.info!!, jsonGenerator, true)
        }
        if (`object`.speakingNode != null) {
            jsonGenerator.writeFieldName("speakingNode")
            COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(`object`.speakingNode!!, jsonGenerator, true)
        }
        if (`object`.textNode != null) {
            jsonGenerator.writeFieldName("textNode")
            COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(`object`.textNode!!, jsonGenerator, true)
        }
        // An empty list is written as [], and elements are written in list order.
        val words = `object`.words
        if (words != null) {
            jsonGenerator.writeFieldName("words")
            jsonGenerator.writeStartArray()
            for (word in words) {
                // Null elements are left out, so the array can be shorter than the list.
                if (word != null) {
                    COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGWORD__JSONOBJECTMAPPER.serialize(word, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    /**
     * Looked up once when the companion is initialized; the Node mapper serves textNode,
     * speakingNode and exampleSoundNode alike.
     */
    companion object {
        @JvmField
        val COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGWORD__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookSpeakingWord::class.java)
        @JvmField
        val COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Edge::class.java)
        @JvmField
        val COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Node::class.java)
        @JvmField
        val COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGENTRY_INFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookSpeakingEntry.Info::class.java)
        @JvmField
        val COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER = LoganSquare.mapperFor(Sound::class.java)
    }
}
