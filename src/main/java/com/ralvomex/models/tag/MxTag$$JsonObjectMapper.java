/*
 * LoganSquare JSON mapper for MxTag, also used by the BookTag mapper for its nested tag. parse
 * reads id, kind and tag through parseField and ignores any other key. serialize always writes id
 * and kind and writes tag only when it is non-null.
 */
package com.ralvomex.models.tag;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MxTag$$JsonObjectMapper extends JsonMapper<MxTag> {
    @Override
    public com.ralvomex.models.tag.MxTag parse(JsonParser jsonParser) throws IOException {
        com.ralvomex.models.tag.MxTag instance = new com.ralvomex.models.tag.MxTag();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object returns null rather than an MxTag with the default id and
        // kind.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(com.ralvomex.models.tag.MxTag instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            // getValueAsLong coerces the value and gives 0 for null or non-numeric input, so a
            // JSON null id becomes 0, not INVALID_ID; kind below is coerced the same way.
            instance.id = jsonParser.getValueAsLong();
        } else if ("kind".equals(fieldName)) {
            instance.kind = jsonParser.getValueAsInt();
        } else if ("tag".equals(fieldName)) {
            // A null or non-scalar value leaves tag null.
            instance.tag = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(com.ralvomex.models.tag.MxTag object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        jsonGenerator.writeNumberField("id", object.id);
        jsonGenerator.writeNumberField("kind", object.kind);
        if (object.tag != null) {
            jsonGenerator.writeStringField("tag", object.tag);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
