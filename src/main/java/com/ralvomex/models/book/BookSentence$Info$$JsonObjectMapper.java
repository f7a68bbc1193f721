/*
 * Reads and writes BookSentence.Info as a flat JSON object of four numbers, using the same token
 * loop as the sentence mapper. Unknown fields are skipped, and missing fields keep Info's defaults
 * (-1, 0 and Node.INVALID_ID).
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookSentence$Info$$JsonObjectMapper extends JsonMapper<BookSentence.Info> {
  @Override
  public BookSentence.Info parse(JsonParser jsonParser) throws IOException {
    BookSentence.Info instance = new BookSentence.Info();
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
      // Steps over a whole object or array value under an unrecognised name, so the loop resumes
      // at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookSentence.Info instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookId".equals(fieldName)) {
      // getValueAsLong also coerces numeric strings, and returns Jackson's default of 0 for values
      // it cannot convert.
      instance.bookId = jsonParser.getValueAsLong();
    }
    else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    }
    else if ("index".equals(fieldName)) {
      instance.index = jsonParser.getValueAsInt();
    }
    else if ("nodeId".equals(fieldName)) {
      instance.nodeId = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(BookSentence.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // All four numbers are always written, defaults included, unlike the sentence mapper, which
    // leaves out null fields.
    jsonGenerator.writeNumberField("bookId", object.bookId);
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("index", object.index);
    jsonGenerator.writeNumberField("nodeId", object.nodeId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
