/*
 * Converts BookCollection.ParentInfo to and from JSON. parse walks the object's fields and
 * parseField reads three numeric fields by name. Unknown fields are skipped, and missing ones keep
 * the defaults from ParentInfo. serialize always writes all three numbers.
 */
package com.ralvomex.models.collection;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookCollection$ParentInfo$$JsonObjectMapper extends JsonMapper<BookCollection.ParentInfo> {
  @Override
  public BookCollection.ParentInfo parse(JsonParser jsonParser) throws IOException {
    // Starts from ParentInfo's defaults: INVALID_ID for both ids and 0 for priority.
    BookCollection.ParentInfo instance = new BookCollection.ParentInfo();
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
  public void parseField(BookCollection.ParentInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("childId".equals(fieldName)) {
      // getValueAsLong and getValueAsInt give 0 when a value cannot be converted.
      instance.childId = jsonParser.getValueAsLong();
    } else if ("collectionId".equals(fieldName)) {
      instance.collectionId = jsonParser.getValueAsLong();
    } else if ("priority".equals(fieldName)) {
      instance.priority = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(BookCollection.ParentInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    jsonGenerator.writeNumberField("childId", object.childId);
    jsonGenerator.writeNumberField("collectionId", object.collectionId);
    jsonGenerator.writeNumberField("priority", object.priority);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
