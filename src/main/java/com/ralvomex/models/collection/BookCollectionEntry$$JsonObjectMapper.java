/*
 * Reads and writes BookCollectionEntry objects as JSON through LoganSquare's streaming Jackson
 * API. parse walks one object and passes each field to parseField, which hands "book" and "info"
 * values to the nested Book and Info mappers; serialize reverses this and leaves out null members.
 */
package com.ralvomex.models.collection;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralvomex.models.book.Book;

import java.io.IOException;

public final class BookCollectionEntry$$JsonObjectMapper extends JsonMapper<BookCollectionEntry> {
  /**
   * Nested mappers are looked up once, when the class loads, and shared by every call.
   */
  public static final JsonMapper<BookCollectionEntry.Info> COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTIONENTRY_INFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookCollectionEntry.Info.class);
  public static final JsonMapper<Book> COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER = LoganSquare.mapperFor(Book.class);

  @Override
  public BookCollectionEntry parse(JsonParser jsonParser) throws IOException {
    BookCollectionEntry instance = new BookCollectionEntry();
    // A fresh parser has no current token yet; a nested call already sits on its value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as JSON null or an array, is skipped whole and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array left unread under an unknown field; after a handled field the
      // parser is on an end token, where this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookCollectionEntry instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown names are ignored and absent fields keep constructor defaults; a JSON null for
    // "info" sets info to null.
    if ("book".equals(fieldName)) {
      instance.book = COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("info".equals(fieldName)) {
      instance.info = COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTIONENTRY_INFO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(BookCollectionEntry object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.book != null) {
      jsonGenerator.writeFieldName("book");
      COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER.serialize(object.book, jsonGenerator, true);
    }

    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTIONENTRY_INFO__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
