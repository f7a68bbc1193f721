package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookQuestion$Info$$JsonObjectMapper extends JsonMapper<BookQuestion.Info> {
  @Override
  public BookQuestion.Info parse(JsonParser jsonParser) throws IOException {
    // Keys absent from the JSON keep the defaults: -1 for the ids and answerIndex, 0 for index and
    // questionOptions, empty strings.
    BookQuestion.Info instance = new BookQuestion.Info();
    if (jsonParser.z() == null) {
      jsonParser.o0();
    }
    // Returns null for any value other than START_OBJECT.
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
  public void parseField(BookQuestion.Info instance, final java.lang.String fieldName, final JsonParser jsonParser) throws IOException {
    if ("answerIndex".equals(fieldName)) {
      instance.answerIndex = jsonParser.Y();
    } else if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.k0();
    } else if ("edgeId".equals(fieldName)) {
      instance.edgeId = jsonParser.k0();
    } else if ("explanation".equals(fieldName)) {
      instance.explanation = jsonParser.m0(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.k0();
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.m0(null);
    } else if ("index".equals(fieldName)) {
      instance.index = jsonParser.Y();
    } else if ("questionNodeId".equals(fieldName)) {
      instance.questionNodeId = jsonParser.k0();
    } else if ("questionOptions".equals(fieldName)) {
      // questionOptions is read as one int, so combined flags such as 5 survive.
      instance.questionOptions = jsonParser.Y();
    }
  }

  @Override
  public void serialize(BookQuestion.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f0();
    }

    // Numeric fields are always written, including -1 for unset ids and answerIndex, so they read
    // back unchanged.
    jsonGenerator.S("answerIndex", object.answerIndex);
    jsonGenerator.U("bookId", object.bookId);
    jsonGenerator.U("edgeId", object.edgeId);
    // A null string is omitted and reads back as the empty default.
    if (object.explanation != null) {
      jsonGenerator.l0("explanation", object.explanation);
    }

    jsonGenerator.U("id", object.id);
    if (object.image != null) {
      jsonGenerator.l0("image", object.image);
    }

    jsonGenerator.S("index", object.index);
    jsonGenerator.U("questionNodeId", object.questionNodeId);
    jsonGenerator.S("questionOptions", object.questionOptions);
    if (writeStartAndEnd) {
      jsonGenerator.z();
    }
  }
}
