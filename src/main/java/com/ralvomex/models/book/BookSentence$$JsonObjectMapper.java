/*
 * Converts a BookSentence to and from JSON with LoganSquare on top of Jackson's streaming parser
 * and generator. parse checks that the input is an object, then reads each field name, moves to
 * its value and passes it to parseField. It then calls skipChildren so that an unknown object or
 * array value is stepped over whole. The nested Info, the word list and the sentence Node are
 * handed to the mappers kept in the static fields. serialize writes only the fields that are not
 * null.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralvomex.models.core.Node;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BookSentence$$JsonObjectMapper extends JsonMapper<BookSentence> {
  /**
   * Each nested mapper is looked up once, when the class loads, and both parse and serialize use
   * it.
   */
  public static final JsonMapper<BookSentence.Info> COM_RALVOMEX_MODELS_BOOK_BOOKSENTENCE_INFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookSentence.Info.class);
  public static final JsonMapper<Node> COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Node.class);
  public static final JsonMapper<SentenceNode> COM_RALVOMEX_MODELS_BOOK_SENTENCENODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(SentenceNode.class);

  @Override
  public BookSentence parse(JsonParser jsonParser) throws IOException {
    // The instance is built before any token is read, so a field missing from the JSON keeps its
    // constructor default: a sentence Node, an empty list or a new Info.
    BookSentence instance = new BookSentence();
    // A null current token means the parser has not been advanced yet, as on a top-level call; a
    // nested call arrives already on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null, is skipped and yields null, so the
    // caller's field is set to null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For handled fields the parser already sits on the value's closing token, so this only
      // matters for a nested value under an unknown name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookSentence instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("info".equals(fieldName)) {
      instance.info = COM_RALVOMEX_MODELS_BOOK_BOOKSENTENCE_INFO__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("nodes".equals(fieldName)) {
      // A JSON null or any other non-array value for "nodes" leaves the field null, not an empty
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SentenceNode> nodes = new ArrayList<SentenceNode>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed from its own START_OBJECT; an element that is not an object
          // adds a null entry.
          nodes.add(COM_RALVOMEX_MODELS_BOOK_SENTENCENODE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.nodes = nodes;
      } else {
        instance.nodes = null;
      }
    }
    else if ("sentenceNode".equals(fieldName)) {
      instance.sentenceNode = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(BookSentence object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      COM_RALVOMEX_MODELS_BOOK_BOOKSENTENCE_INFO__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
    }

    List<SentenceNode> nodes = object.nodes;
    if (nodes != null) {
      jsonGenerator.writeFieldName("nodes");
      jsonGenerator.writeStartArray();
      for (SentenceNode node : nodes) {
        // Null entries are dropped on output, so the written array can be shorter than the list.
        if (node != null) {
          COM_RALVOMEX_MODELS_BOOK_SENTENCENODE__JSONOBJECTMAPPER.serialize(node, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.sentenceNode != null) {
      jsonGenerator.writeFieldName("sentenceNode");
      COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(object.sentenceNode, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
