/*
 * Reads and writes Node as a flat JSON object of scalar fields using Jackson streaming, with parse
 * looping over the fields and parseField assigning them by name.
 */
package com.ralvomex.models.core;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Node$$JsonObjectMapper extends JsonMapper<Node> {
  @Override
  public Node parse(JsonParser parser) throws IOException {
    // Fields absent from the JSON keep the Node() defaults, such as id -1 and text "".
    Node instance = new Node();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Node instance, String fieldName, JsonParser parser) throws IOException {
    if ("id".equals(fieldName)) {
      // Jackson's getValueAs methods return 0 for JSON null or values they cannot convert, so
      // "id": null gives 0, not -1.
      instance.id = parser.getValueAsLong();
    } else if ("langId".equals(fieldName)) {
      instance.langId = parser.getValueAsInt();
    } else if ("priority".equals(fieldName)) {
      instance.priority = parser.getValueAsInt();
    } else if ("text".equals(fieldName)) {
      // JSON null or a non-scalar value yields null text here.
      instance.text = parser.getValueAsString(null);
    } else if ("typeId".equals(fieldName)) {
      instance.typeId = parser.getValueAsInt();
    } else if ("userId".equals(fieldName)) {
      instance.userId = parser.getValueAsLong();
    } else if ("visibility".equals(fieldName)) {
      instance.visibility = parser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Node object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    // Numeric fields are always written, defaults included.
    generator.writeNumberField("id", object.id);

    generator.writeNumberField("langId", object.langId);

    generator.writeNumberField("priority", object.priority);

    // Null text is left out, so it reads back as the default ""; next and tags are never written.
    if (object.text != null) {
      generator.writeStringField("text", object.text);
    }

    generator.writeNumberField("typeId", object.typeId);

    generator.writeNumberField("userId", object.userId);

    generator.writeNumberField("visibility", object.visibility);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
