/*
 * Reads and writes BookSettings as a JSON object with the fields bookId and insideOrOutside. parse
 * starts from an object token, sends each field to parseField and skips the value of any unknown
 * name; serialize writes both numbers.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookSettings$$JsonObjectMapper extends JsonMapper<BookSettings> {
  @Override
  public BookSettings parse(JsonParser jsonParser) throws IOException {
    BookSettings instance = new BookSettings();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null, is skipped and yields null instead of a
    // default BookSettings.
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
  public void parseField(BookSettings instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.getValueAsLong();
    }
    else if ("insideOrOutside".equals(fieldName)) {
      // Any integer is stored; nothing checks that it is one of the InsideOrOutside constants.
      instance.insideOrOutside = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(BookSettings object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Both fields are always written, including the default bookId of -1.
    jsonGenerator.writeNumberField("bookId", object.bookId);
    jsonGenerator.writeNumberField("insideOrOutside", object.insideOrOutside);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
