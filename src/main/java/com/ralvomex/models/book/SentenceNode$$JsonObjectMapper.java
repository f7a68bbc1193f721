/*
 * Reads and writes a SentenceNode as a JSON object with optional "edge", "info" and "node"
 * members, using Jackson's streaming parser and generator. parse walks the object's fields and
 * hands each one to parseField, which passes the nested value to the mapper for that member's
 * type. serialize writes each non-null member through the same delegate mappers. Field names it
 * does not recognise are skipped, so extra JSON members are ignored instead of causing a failure.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralvomex.models.core.Edge;
import com.ralvomex.models.core.Node;

import java.io.IOException;

public final class SentenceNode$$JsonObjectMapper extends JsonMapper<SentenceNode> {
  /**
   * Each delegate mapper is looked up once from LoganSquare and then shared by every parse and
   * serialize call on this class.
   */
  public static final JsonMapper<Edge> COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Edge.class);
  public static final JsonMapper<SentenceNode.Info> COM_RALVOMEX_MODELS_BOOK_SENTENCENODE_INFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SentenceNode.Info.class);
  public static final JsonMapper<Node> COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Node.class);

  @Override
  public SentenceNode parse(JsonParser jsonParser) throws IOException {
    SentenceNode instance = new SentenceNode();
    // A parser that has not started has no current token yet, so it is advanced once to reach the
    // opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null, yields null instead of an empty
    // SentenceNode; skipChildren moves past it when it is an array or object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Each pass reads a field name and moves onto its value. After parseField, skipChildren
      // passes over an unrecognised object or array whole, so the next nextToken lands on the
      // following field name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SentenceNode instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names other than these three leave the field at its constructor default, which is null for
    // the no-argument constructor used in parse.
    if ("edge".equals(fieldName)) {
      instance.edge = COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("info".equals(fieldName)) {
      instance.info = COM_RALVOMEX_MODELS_BOOK_SENTENCENODE_INFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("node".equals(fieldName)) {
      instance.node = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(SentenceNode object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing writeStartAndEnd as false lets a caller write these fields into an object it has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null members are left out entirely, so after a round trip a missing field and a null field
    // look the same.
    if (object.edge != null) {
      jsonGenerator.writeFieldName("edge");
      COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER.serialize(object.edge, jsonGenerator, true);
    }
    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      COM_RALVOMEX_MODELS_BOOK_SENTENCENODE_INFO__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
    }
    if (object.node != null) {
      jsonGenerator.writeFieldName("node");
      COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(object.node, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
