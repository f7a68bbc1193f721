/*
 * LoganSquare JSON mapper for BookTag. parse walks one JSON object key by key, handing each value
 * to parseField, and serialize writes the same two keys back. The nested tag is read and written
 * by the shared MxTag mapper, so it follows that mapper's rules for missing or null values.
 */
package com.ralvomex.models.tag;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookTag$$JsonObjectMapper extends JsonMapper<BookTag> {
    public static final JsonMapper<MxTag> COM_RALVOMEX_MODELS_TAG_MXTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(MxTag.class);

    @Override
    public com.ralvomex.models.tag.BookTag parse(JsonParser jsonParser) throws IOException {
        com.ralvomex.models.tag.BookTag instance = new com.ralvomex.models.tag.BookTag();
        // A fresh parser has no current token yet, so it advances once; a parser that is already
        // positioned, as for a nested field, is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value such as JSON null yields null rather than an empty BookTag.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any object or array value that parseField left unread, such as one under an
            // unknown key, so the next loop step lands on the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(com.ralvomex.models.tag.BookTag instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("tag".equals(fieldName)) {
            instance.tag = COM_RALVOMEX_MODELS_TAG_MXTAG__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("userId".equals(fieldName)) {
            // JSON null keeps userId null; any other value is coerced to a long.
            instance.userId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
        }
    }

    @Override
    public void serialize(com.ralvomex.models.tag.BookTag object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.tag != null) {
            jsonGenerator.writeFieldName("tag");
            COM_RALVOMEX_MODELS_TAG_MXTAG__JSONOBJECTMAPPER.serialize(object.tag, jsonGenerator, true);
        }

        // Null fields are left out of the output rather than written as JSON null.
        if (object.userId != null) {
            jsonGenerator.writeNumberField("userId", object.userId);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
