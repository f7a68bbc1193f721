package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps only bookId and insideOrOutside. Other keys are ignored, and missing ones keep bookId -1
 * and AUTO.
 */
public final class BookSettings$$JsonObjectMapper extends JsonMapper<BookSettings> {
  @Override
  public BookSettings parse(JsonParser jsonParser) throws IOException {
    BookSettings instance = new BookSettings();
    if (jsonParser.z() == null) {
      jsonParser.o0();
    }
    if (jsonParser.z() != JsonToken.START_OBJECT) {
      jsonParser.p0();
      // A value that is not an object returns null instead of settings.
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
  public void parseField(BookSettings instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.k0();
    }
    else if ("insideOrOutside".equals(fieldName)) {
      instance.insideOrOutside = jsonParser.Y();
    }
  }

  @Override
  public void serialize(BookSettings object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f0();
    }

    // Both fields are always written, so a parsed value survives a round trip even when it is
    // outside the InsideOrOutside values.
    jsonGenerator.U("bookId", object.bookId);
    jsonGenerator.S("insideOrOutside", object.insideOrOutside);
    if (writeStartAndEnd) {
      jsonGenerator.z();
    }
  }
}
