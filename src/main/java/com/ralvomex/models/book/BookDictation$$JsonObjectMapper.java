/*
 * Converts BookDictation objects to and from JSON through LoganSquare's Jackson streaming API. The
 * nested edge, info, sound, node and word values are handed to mappers looked up once in static
 * fields. parse walks the fields of one JSON object and passes each name to parseField. serialize
 * writes only the non-null fields. Because parse starts from a BookDictation built by its default
 * constructor, a field missing from the JSON keeps that constructor's default value instead of
 * becoming null.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralvomex.models.core.Edge;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.sound.Sound;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BookDictation$$JsonObjectMapper extends JsonMapper<BookDictation> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call; soundNode
   * and textNode both go through the single Node mapper.
   */
  public static final JsonMapper<BookDictation.Info> COM_RALVOMEX_MODELS_BOOK_BOOKDICTATION_INFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookDictation.Info.class);
  public static final JsonMapper<Edge> COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Edge.class);
  public static final JsonMapper<Node> COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Node.class);
  public static final JsonMapper<BookDictationWord> COM_RALVOMEX_MODELS_BOOK_BOOKDICTATIONWORD__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookDictationWord.class);
  public static final JsonMapper<Sound> COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER = LoganSquare.mapperFor(Sound.class);

  @Override
  public BookDictation parse(JsonParser jsonParser) throws IOException {
    BookDictation instance = new BookDictation();
    // A freshly created parser has no current token yet, so it is stepped onto the first token
    // before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null, yields null rather than a default
    // instance; skipChildren steps past an array value so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token; the following nextToken moves onto that field's
    // value before parseField reads it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unrecognised field whose value is an object or array, this skips to its end; after
      // a nested mapper has already consumed an object, the current token is END_OBJECT and
      // nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookDictation instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names that match no branch are ignored, leaving the constructor default in place.
    if ("edge".equals(fieldName)) {
      instance.edge = COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("info".equals(fieldName)) {
      instance.info = COM_RALVOMEX_MODELS_BOOK_BOOKDICTATION_INFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("sound".equals(fieldName)) {
      instance.sound = COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("soundNode".equals(fieldName)) {
      instance.soundNode = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("textNode".equals(fieldName)) {
      instance.textNode = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("words".equals(fieldName)) {
      // Any non-array value, including null, sets words to null and replaces the constructor's
      // empty list; for example "words": [] gives an empty list, while "words": null gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookDictationWord> words = new ArrayList<BookDictationWord>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BookDictationWord word;
          // A null element returns null from the word mapper, and that null is still added to the
          // list.
          word = COM_RALVOMEX_MODELS_BOOK_BOOKDICTATIONWORD__JSONOBJECTMAPPER.parse(jsonParser);
          words.add(word);
        }
        instance.words = words;
      } else {
        instance.words = null;
      }
    }
  }

  @Override
  public void serialize(BookDictation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out entirely, so after a round trip it comes back as the constructor
    // default rather than null.
    if (object.edge != null) {
      jsonGenerator.writeFieldName("edge");
      COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER.serialize(object.edge, jsonGenerator, true);
    }
    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      COM_RALVOMEX_MODELS_BOOK_BOOKDICTATION_INFO__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
    }
    if (object.sound != null) {
      jsonGenerator.writeFieldName("sound");
      COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER.serialize(object.sound, jsonGenerator, true);
    }
    if (object.soundNode != null) {
      jsonGenerator.writeFieldName("soundNode");
      COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(object.soundNode, jsonGenerator, true);
    }
    if (object.textNode != null) {
      jsonGenerator.writeFieldName("textNode");
      COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(object.textNode, jsonGenerator, true);
    }
    List<BookDictationWord> words = object.words;
    if (words != null) {
      jsonGenerator.writeFieldName("words");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so the written array can be shorter than the list.
      for (BookDictationWord word : words) {
        if (word != null) {
          COM_RALVOMEX_MODELS_BOOK_BOOKDICTATIONWORD__JSONOBJECTMAPPER.serialize(word, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
