package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookQuestionAlternative$Info$$JsonObjectMapper extends JsonMapper<BookQuestionAlternative.Info> {
  @Override
  public BookQuestionAlternative.Info parse(JsonParser jsonParser) throws IOException {
    // Absent keys leave the ids at -1 and order at 0.
    BookQuestionAlternative.Info instance = new BookQuestionAlternative.Info();
    if (jsonParser.z() == null) {
      jsonParser.o0();
    }
    // Returns null for anything other than START_OBJECT.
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
  public void parseField(BookQuestionAlternative.Info instance, final java.lang.String fieldName, final JsonParser jsonParser) throws IOException {
    // Unrecognised keys fall through and are ignored.
    if ("id".equals(fieldName)) {
      instance.id = jsonParser.k0();
    } else if ("nodeId".equals(fieldName)) {
      instance.nodeId = jsonParser.k0();
    } else if ("order".equals(fieldName)) {
      instance.order = jsonParser.Y();
    } else if ("questionEntryId".equals(fieldName)) {
      instance.questionEntryId = jsonParser.k0();
    }
  }

  @Override
  public void serialize(BookQuestionAlternative.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f0();
    }

    // All four fields are primitives and always written, so -1 ids round-trip.
    jsonGenerator.U("id", object.id);
    jsonGenerator.U("nodeId", object.nodeId);
    jsonGenerator.S("order", object.order);
    jsonGenerator.U("questionEntryId", object.questionEntryId);
    if (writeStartAndEnd) {
      jsonGenerator.z();
    }
  }
}
