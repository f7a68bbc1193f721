/*
 * Maps EdgeMemoryState to and from JSON objects. Scalar keys are read with Jackson's lenient
 * getters, and history is read as an array of longs. serialize writes every scalar and writes
 * history only when the list is non-null. The transient isUpdated flag has no key, so a parsed
 * state always starts with it false.
 */
package com.ralvomex.models.memory;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EdgeMemoryState$$JsonObjectMapper extends JsonMapper<EdgeMemoryState> {
  
  @Override
  public EdgeMemoryState parse(JsonParser jsonParser) throws IOException {
    EdgeMemoryState instance = new EdgeMemoryState();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object is skipped and returns null instead of a state.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any unconsumed nested value so that the next iteration lands on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EdgeMemoryState instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("edgeId".equals(fieldName)) {
      instance.edgeId = jsonParser.getValueAsLong();
    } else if ("history".equals(fieldName)) {
      // Only an array fills history. Any other token, such as a JSON null, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> history = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long entry;
          // A JSON null element is kept as a null entry. Other elements are read as longs, and a
          // non-numeric element becomes 0.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            entry = null;
          } else {
            entry = (Long) jsonParser.getValueAsLong();
          }
          history.add(entry);
        }
        instance.history = history;
      } else {
        instance.history = null;
      }
    } else if ("isDirty".equals(fieldName)) {
      instance.isDirty = jsonParser.getValueAsBoolean();
    } else if ("mean".equals(fieldName)) {
      instance.mean = jsonParser.getValueAsDouble();
    } else if ("sigma".equals(fieldName)) {
      instance.sigma = jsonParser.getValueAsDouble();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsLong();
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(EdgeMemoryState object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("edgeId", object.edgeId);
    // A null list leaves the key out. Null elements are skipped on writing, so parsing the output
    // yields a shorter list without them.
    List<Long> collection = object.history;
    if (collection != null) {
      jsonGenerator.writeFieldName("history");
      jsonGenerator.writeStartArray();
      for (Long element : collection) {
        if (element != null) {
          jsonGenerator.writeNumber(element.longValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("isDirty", object.isDirty);
    // mean and sigma are written through their getters but parsed straight into the fields.
    jsonGenerator.writeNumberField("mean", object.getMean());
    jsonGenerator.writeNumberField("sigma", object.getSigma());
    jsonGenerator.writeNumberField("timestamp", object.timestamp);
    jsonGenerator.writeNumberField("userId", object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
