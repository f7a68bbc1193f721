/*
 * Converts BookQuestion objects to and from JSON by streaming tokens through a JsonParser or
 * JsonGenerator, handing each nested value to the mapper for its type. parse checks that the
 * current token opens an object, then reads name/value pairs and routes each one through
 * parseField, which fills the matching field and ignores unknown names. serialize writes only
 * non-null fields, nests objects with their own mappers, and can leave the enclosing braces to the
 * caller.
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

public final class BookQuestion$$JsonObjectMapper extends JsonMapper<BookQuestion> {
  /**
   * The nested mappers are looked up once through LoganSquare when the class loads, and parse,
   * parseField and serialize all share them.
   */
  public static final JsonMapper<Edge> COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Edge.class);
  public static final JsonMapper<BookQuestion.Info> COM_RALVOMEX_MODELS_BOOK_BOOKQUESTION_INFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookQuestion.Info.class);
  public static final JsonMapper<Node> COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Node.class);
  public static final JsonMapper<BookQuestionAlternative> COM_RALVOMEX_MODELS_BOOK_BOOKQUESTIONALTERNATIVE__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookQuestionAlternative.class);
  public static final JsonMapper<Sound> COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER = LoganSquare.mapperFor(Sound.class);

  @Override
  public BookQuestion parse(JsonParser jsonParser) throws IOException {
    BookQuestion instance = new BookQuestion();
    // A fresh parser has no current token yet, so it is advanced once. A parser already inside a
    // larger document, as when another mapper calls in, keeps its place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null, is skipped along with its children and
    // the call returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one field: first the name token, then its value. skipChildren then steps
    // over an object or array value of an unknown field. After a nested parse, or after a scalar
    // value, it does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookQuestion instance, final java.lang.String fieldName, final JsonParser jsonParser) throws IOException {
    // A field is only replaced when its name appears. Absent fields keep the defaults set by the
    // BookQuestion constructor.
    if ("alternatives".equals(fieldName)) {
      // An array value is rebuilt as a new list, with each element parsed from its own token, so
      // [{...},{...}] gives two entries and a null element gives a null entry. Any other value,
      // including JSON null, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
      	final ArrayList<BookQuestionAlternative> alternativesList = new ArrayList<BookQuestionAlternative>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          alternativesList.add(COM_RALVOMEX_MODELS_BOOK_BOOKQUESTIONALTERNATIVE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.alternatives = alternativesList;
      } else {
        instance.alternatives = null;
      }
    } else if ("edge".equals(fieldName)) {
      instance.edge = COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("info".equals(fieldName)) {
      instance.info = COM_RALVOMEX_MODELS_BOOK_BOOKQUESTION_INFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("questionNode".equals(fieldName)) {
      instance.questionNode = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("sound".equals(fieldName)) {
      instance.sound = COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(BookQuestion object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when a caller has already opened the object and wants these fields
    // written inside it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<BookQuestionAlternative> alternatives = object.alternatives;
    if (alternatives != null) {
      jsonGenerator.writeFieldName("alternatives");
      jsonGenerator.writeStartArray();

      // Null entries are dropped, so the list [a, null, b] is written as a two-element array.
      for (BookQuestionAlternative alternative : alternatives) {
        if (alternative != null) {
          COM_RALVOMEX_MODELS_BOOK_BOOKQUESTIONALTERNATIVE__JSONOBJECTMAPPER.serialize(alternative, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Null references are left out rather than written as JSON null. On reading, a missing field
    // keeps the constructor default.
    if (object.edge != null) {
      jsonGenerator.writeFieldName("edge");
      COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER.serialize(object.edge, jsonGenerator, true);
    }

    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      COM_RALVOMEX_MODELS_BOOK_BOOKQUESTION_INFO__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
    }

    if (object.questionNode != null) {
      jsonGenerator.writeFieldName("questionNode");
      COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(object.questionNode, jsonGenerator, true);
    }

    if (object.sound != null) {
      jsonGenerator.writeFieldName("sound");
      COM_RALVOMEX_MODELS_SOUND_SOUND__JSONOBJECTMAPPER.serialize(object.sound, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
