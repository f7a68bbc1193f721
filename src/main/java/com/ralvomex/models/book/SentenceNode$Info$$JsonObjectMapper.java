package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SentenceNode$Info$$JsonObjectMapper extends JsonMapper<SentenceNode.Info> {
  @Override
  public SentenceNode.Info parse(JsonParser jsonParser) throws IOException {
    // Keys missing from the input keep the constructor defaults: -1 ids, INVALID_ID node and edge
    // ids, start 0.
    SentenceNode.Info instance = new SentenceNode.Info();
    if (jsonParser.z() == null) {
      jsonParser.o0();
    }
    // Anything other than an object gives null, so callers must handle a null Info.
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
  public void parseField(SentenceNode.Info instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("edgeId".equals(fieldName)) {
      // Ids are read as long; start is read as int.
      instance.edgeId = jsonParser.k0();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.k0();
    } else if ("nodeId".equals(fieldName)) {
      instance.nodeId = jsonParser.k0();
    } else if ("sentenceId".equals(fieldName)) {
      instance.sentenceId = jsonParser.k0();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.Y();
    }
  }

  @Override
  public void serialize(SentenceNode.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f0();
    }
    // All five fields are always written, unset -1 and INVALID_ID values included, so a round trip
    // restores them unchanged.
    jsonGenerator.U("edgeId", object.edgeId);
    jsonGenerator.U("id", object.id);
    jsonGenerator.U("nodeId", object.nodeId);
    jsonGenerator.U("sentenceId", object.sentenceId);
    jsonGenerator.S("start", object.start);
    if (writeStartAndEnd) {
      jsonGenerator.z();
    }
  }
}
