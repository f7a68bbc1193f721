/*
 * Reads and writes Edge objects as JSON with four number fields: id, left, right and userId. parse
 * steps through one object and routes each value via parseField, and serialize always writes all
 * four. The tags list is not part of the JSON.
 */
package com.ralvomex.models.core;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Edge$$JsonObjectMapper extends JsonMapper<Edge> {
  @Override
  public Edge parse(JsonParser jsonParser) throws IOException {
    // The no-argument constructor gives invalid ids and an empty tags list, which stay for fields
    // missing from the input.
    Edge instance = new Edge();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null, is skipped and returns null.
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
  public void parseField(Edge instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsLong gives 0 for a value it cannot convert, so "id": null becomes 0, not
    // INVALID_ID.
    if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("left".equals(fieldName)) {
      instance.left = jsonParser.getValueAsLong();
    } else if ("right".equals(fieldName)) {
      instance.right = jsonParser.getValueAsLong();
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(Edge object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("left", object.left);
    jsonGenerator.writeNumberField("right", object.right);
    jsonGenerator.writeNumberField("userId", object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
