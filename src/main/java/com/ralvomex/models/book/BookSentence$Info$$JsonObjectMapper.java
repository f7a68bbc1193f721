package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookSentence$Info$$JsonObjectMapper extends JsonMapper<BookSentence.Info> {
  @Override
  public BookSentence.Info parse(JsonParser jsonParser) throws IOException {
    // Missing keys leave the defaults -1, -1, 0 and Node.INVALID_ID.
    BookSentence.Info instance = new BookSentence.Info();
    if (jsonParser.z() == null) {
      jsonParser.o0();
    }
    if (jsonParser.z() != JsonToken.START_OBJECT) {
      jsonParser.p0();
      // A value that is not an object gives null. BookSentence then holds a null info, and its
      // copy constructor fails on it.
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
  public void parseField(BookSentence.Info instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.k0();
    }
    else if ("id".equals(fieldName)) {
      instance.id = jsonParser.k0();
    }
    else if ("index".equals(fieldName)) {
      instance.index = jsonParser.Y();
    }
    else if ("nodeId".equals(fieldName)) {
      instance.nodeId = jsonParser.k0();
    }
  }

  @Override
  public void serialize(BookSentence.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f0();
    }

    // All four fields are always written, including the -1 defaults, so a round trip keeps them.
    jsonGenerator.U("bookId", object.bookId);
    jsonGenerator.U("id", object.id);
    jsonGenerator.S("index", object.index);
    jsonGenerator.U("nodeId", object.nodeId);
    if (writeStartAndEnd) {
      jsonGenerator.z();
    }
  }
}
