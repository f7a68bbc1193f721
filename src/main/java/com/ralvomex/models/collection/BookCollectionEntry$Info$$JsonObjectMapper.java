/*
 * Reads and writes BookCollectionEntry.Info as a flat JSON object of three numbers. parse walks
 * the object's fields and passes each to parseField, and serialize writes every field.
 */
package com.ralvomex.models.collection;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookCollectionEntry$Info$$JsonObjectMapper extends JsonMapper<BookCollectionEntry.Info> {
  @Override
  public BookCollectionEntry.Info parse(JsonParser jsonParser) throws IOException {
    BookCollectionEntry.Info instance = new BookCollectionEntry.Info();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for example JSON null, is skipped and gives null instead of an Info.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards a nested object or array under an unrecognised field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookCollectionEntry.Info instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Absent fields keep the constructor's defaults, but getValueAsLong and getValueAsInt return 0
    // for a value they cannot convert, so "bookId": null gives 0, not the invalid id.
    if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.getValueAsLong();
    } else if ("collectionId".equals(fieldName)) {
      instance.collectionId = jsonParser.getValueAsLong();
    } else if ("priority".equals(fieldName)) {
      instance.priority = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(BookCollectionEntry.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Written even while still holding the invalid-id defaults.
    jsonGenerator.writeNumberField("bookId", object.bookId);
    jsonGenerator.writeNumberField("collectionId", object.collectionId);
    jsonGenerator.writeNumberField("priority", object.priority);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
