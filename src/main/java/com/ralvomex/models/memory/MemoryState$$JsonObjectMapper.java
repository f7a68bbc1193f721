/*
 * Reads and writes MemoryState as JSON through Jackson's streaming parser and generator for
 * LoganSquare. parse walks the fields of one object and passes each name, with the parser on its
 * value, to parseField, which fills the matching public field and ignores unknown names. serialize
 * writes the same seven fields in a fixed order.
 */
package com.ralvomex.models.memory;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MemoryState$$JsonObjectMapper extends JsonMapper<MemoryState> {
  @Override
  public MemoryState parse(JsonParser jsonParser) throws IOException {
    MemoryState instance = new MemoryState();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on
    // START_OBJECT is used as it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, including JSON null, is skipped and yields null rather than an empty
    // MemoryState.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unknown field whose value is an object or array leaves the parser on its opening token;
      // skipChildren jumps to the matching close so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(MemoryState instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("history".equals(fieldName)) {
      // A non-array value such as null clears history, while null elements inside the array become
      // null list entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Long> history;
        history = new java.util.ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long entry;

          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            entry = null;
          } else {
            entry = jsonParser.getLongValue();
          }

          history.add(entry);
        }
        instance.history = history;
      } else {
        instance.history = null;
      }
    } else if ("isDirty".equals(fieldName)) {
      instance.isDirty = jsonParser.getBooleanValue();
    } else if ("mean".equals(fieldName)) {
      instance.mean = jsonParser.getDoubleValue();
    } else if ("nodeId".equals(fieldName)) {
      instance.nodeId = jsonParser.getLongValue();
    } else if ("sigma".equals(fieldName)) {
      instance.sigma = jsonParser.getDoubleValue();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getLongValue();
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getLongValue();
    }
  }


  @Override
  public void serialize(MemoryState object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list omits the "history" key, which parse reads back as a null field; null entries
    // inside the list are left out of the array.
    java.util.List<Long> list = object.history;
    if (list != null) {
      jsonGenerator.writeFieldName("history");
      jsonGenerator.writeStartArray();

      for (Long entry : list) {
        if (entry != null) {
          jsonGenerator.writeNumber(entry);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Primitive fields are written unconditionally, so zero and false appear explicitly.
    jsonGenerator.writeBooleanField("isDirty", object.isDirty);
    jsonGenerator.writeNumberField("mean", object.getMean());
    jsonGenerator.writeNumberField("nodeId", object.nodeId);
    jsonGenerator.writeNumberField("sigma", object.getSigma());
    jsonGenerator.writeNumberField("timestamp", object.timestamp);
    jsonGenerator.writeNumberField("userId", object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
