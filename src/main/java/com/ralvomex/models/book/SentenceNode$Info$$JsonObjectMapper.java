/*
 * Reads and writes SentenceNode.Info as a flat JSON object holding four long ids and an int start
 * value. parse loops over the fields and hands each to parseField, which converts the value with
 * getValueAsLong or getValueAsInt. serialize writes all five numbers every time.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SentenceNode$Info$$JsonObjectMapper extends JsonMapper<SentenceNode.Info> {
  @Override
  public SentenceNode.Info parse(JsonParser jsonParser) throws IOException {
    SentenceNode.Info instance = new SentenceNode.Info();
    // The parser is advanced once if it has not started, and an object is then required; any other
    // value returns null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(SentenceNode.Info instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsLong also parses numeric strings, and it returns 0 for values it cannot convert,
    // such as null or non-numeric text. A "edgeId" of null therefore becomes 0 and overwrites the
    // constructor default.
    if ("edgeId".equals(fieldName)) {
      instance.edgeId = jsonParser.getValueAsLong();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("nodeId".equals(fieldName)) {
      instance.nodeId = jsonParser.getValueAsLong();
    } else if ("sentenceId".equals(fieldName)) {
      instance.sentenceId = jsonParser.getValueAsLong();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(SentenceNode.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // These primitive fields are always written, so unset values such as an id of -1 appear in the
    // output instead of being left out.
    jsonGenerator.writeNumberField("edgeId", object.edgeId);
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("nodeId", object.nodeId);
    jsonGenerator.writeNumberField("sentenceId", object.sentenceId);
    jsonGenerator.writeNumberField("start", object.start);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
