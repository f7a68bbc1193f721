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
        if (jsonParser.z() == null) {
            jsonParser.o0();
        }
        if (jsonParser.z() != JsonToken.START_OBJECT) {
            jsonParser.p0();
            return null;
        }
        while (jsonParser.o0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.r();
            jsonParser.o0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.p0();
        }
        return instance;
    }

    @Override
    public void parseField(com.ralvomex.models.tag.MxTag instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys absent from the input keep the defaults: id INVALID_ID, kind KIND_NORMAL and tag
        // null; unknown keys are ignored.
        if ("id".equals(fieldName)) {
            instance.id = jsonParser.k0();
        } else if ("kind".equals(fieldName)) {
            instance.kind = jsonParser.Y();
        } else if ("tag".equals(fieldName)) {
            instance.tag = jsonParser.m0(null);
        }
    }

    @Override
    public void serialize(com.ralvomex.models.tag.MxTag object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.f0();
        }

        // id and kind are always written, so a tag without an id goes out with id -1.
        jsonGenerator.U("id", object.id);
        jsonGenerator.S("kind", object.kind);
        // A null tag is omitted rather than written as JSON null.
        if (object.tag != null) {
            jsonGenerator.l0("tag", object.tag);
        }
        if (writeStartAndEnd) {
            jsonGenerator.z();
        }
    }
}
