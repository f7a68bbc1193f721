package com.ralvomex.models.collection;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookCollectionEntry$Info$$JsonObjectMapper extends JsonMapper<BookCollectionEntry.Info> {
  @Override
  public BookCollectionEntry.Info parse(JsonParser jsonParser) throws IOException {
    // Keys missing from the JSON keep the constructor defaults: collectionId -3, bookId -1,
    // priority 0.
    BookCollectionEntry.Info instance = new BookCollectionEntry.Info();
    if (jsonParser.z() == null) {
      jsonParser.o0();
    }
    // A non-object value gives null, which the entry mapper stores as a null info.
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
  public void parseField(BookCollectionEntry.Info instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Other keys are ignored.
    if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.k0();
    } else if ("collectionId".equals(fieldName)) {
      instance.collectionId = jsonParser.k0();
    } else if ("priority".equals(fieldName)) {
      instance.priority = jsonParser.Y();
    }
  }

  @Override
  public void serialize(BookCollectionEntry.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f0();
    }

    // All three fields are primitives, so they are always written, defaults included.
    jsonGenerator.U("bookId", object.bookId);
    jsonGenerator.U("collectionId", object.collectionId);
    jsonGenerator.S("priority", object.priority);
    if (writeStartAndEnd) {
      jsonGenerator.z();
    }
  }
}
