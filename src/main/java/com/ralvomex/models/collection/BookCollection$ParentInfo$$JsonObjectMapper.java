package com.ralvomex.models.collection;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ParentInfo to JSON fields childId, collectionId and priority. Absent fields keep INVALID_ID
 * and 0.
 */
public final class BookCollection$ParentInfo$$JsonObjectMapper extends JsonMapper<BookCollection.ParentInfo> {
  @Override
  public BookCollection.ParentInfo parse(JsonParser jsonParser) throws IOException {
    BookCollection.ParentInfo instance = new BookCollection.ParentInfo();
    if (jsonParser.z() == null) {
      jsonParser.o0();
    }
    // A non-object value returns null, which leaves BookCollection.parentInfo null. Code reading
    // parentInfo.priority expects it to be set.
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
  public void parseField(BookCollection.ParentInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("childId".equals(fieldName)) {
      instance.childId = jsonParser.k0();
    } else if ("collectionId".equals(fieldName)) {
      instance.collectionId = jsonParser.k0();
    } else if ("priority".equals(fieldName)) {
      instance.priority = jsonParser.Y();
    }
  }

  @Override
  public void serialize(BookCollection.ParentInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f0();
    }

    // All three fields are written even when they hold their defaults.
    jsonGenerator.U("childId", object.childId);
    jsonGenerator.U("collectionId", object.collectionId);
    jsonGenerator.S("priority", object.priority);
    if (writeStartAndEnd) {
      jsonGenerator.z();
    }
  }
}
