/*
 * Converts BookDictationWord objects to and from JSON. It hands the info and node parts to their
 * own mappers, which are obtained once in static fields. parse checks for an object, then feeds
 * each field name and value to parseField and skips anything left unread. It starts from a
 * default-constructed word, so missing fields keep a word-typed node and a fresh Info. serialize
 * omits null parts. BookDictation's mapper calls this class for each element of its words array.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralvomex.models.core.Node;

import java.io.IOException;

public final class BookDictationWord$$JsonObjectMapper extends JsonMapper<BookDictationWord> {
  /**
   * Shared by every call; resolved when the class loads.
   */
  public static final JsonMapper<Node> COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Node.class);
  public static final JsonMapper<BookDictationWord.Info> COM_RALVOMEX_MODELS_BOOK_BOOKDICTATIONWORD_INFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookDictationWord.Info.class);

  @Override
  public BookDictationWord parse(JsonParser jsonParser) throws IOException {
    BookDictationWord instance = new BookDictationWord();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element, such as null inside a words array, yields null here, which the caller
    // then adds to its list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of any field parseField did not consume, so nested unknown objects do not
      // break the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookDictationWord instance, String fieldName, JsonParser jsonParser) throws IOException {
    // An explicit JSON null makes the nested mapper return null, overwriting the constructor
    // default with null.
    if ("info".equals(fieldName)) {
      instance.info = COM_RALVOMEX_MODELS_BOOK_BOOKDICTATIONWORD_INFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("node".equals(fieldName)) {
      instance.node = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(BookDictationWord object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Omitted when null, so parsing the result restores the constructor default instead of null.
    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      COM_RALVOMEX_MODELS_BOOK_BOOKDICTATIONWORD_INFO__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
    }
    if (object.node != null) {
      jsonGenerator.writeFieldName("node");
      COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(object.node, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
