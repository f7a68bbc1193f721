package com.ralvomex.models.core;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps Edge to JSON with id, left, right and userId. Tags are never read or written here.
 */
public final class Edge$$JsonObjectMapper extends JsonMapper<Edge> {
  @Override
  public Edge parse(JsonParser jsonParser) throws IOException {
    // The no-arg constructor sets -1 defaults and an empty tag list, so keys absent from the JSON
    // stay -1.
    Edge instance = new Edge();
    if (jsonParser.z() == null) {
      jsonParser.o0();
    }
    // Returns null for anything but an object.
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
  public void parseField(Edge instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unrecognized keys, including any tags, are ignored.
    if ("id".equals(fieldName)) {
      instance.id = jsonParser.k0();
    } else if ("left".equals(fieldName)) {
      instance.left = jsonParser.k0();
    } else if ("right".equals(fieldName)) {
      instance.right = jsonParser.k0();
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.k0();
    }
  }

  @Override
  public void serialize(Edge object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f0();
    }

    // All four fields are always written, even when they hold -1.
    jsonGenerator.U("id", object.id);
    jsonGenerator.U("left", object.left);
    jsonGenerator.U("right", object.right);
    jsonGenerator.U("userId", object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.z();
    }
  }
}
