/*
 * Converts BookQuestionAlternative objects to and from JSON, passing the nested info and node
 * values to the mappers for their types. parse expects the parser at or before an opening brace
 * and loops over the object's fields through parseField, which ignores names other than info and
 * node. serialize writes each part only when it is non-null and may leave out the braces so a
 * caller can write the fields into an object it has opened.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralvomex.models.core.Node;

import java.io.IOException;

public final class BookQuestionAlternative$$JsonObjectMapper extends JsonMapper<BookQuestionAlternative> {
  /**
   * Looked up once and reused for every alternative, since BookQuestion's mapper calls this mapper
   * once per array element.
   */
  public static final JsonMapper<Node> COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Node.class);
  public static final JsonMapper<BookQuestionAlternative.Info> COM_RALVOMEX_MODELS_BOOK_BOOKQUESTIONALTERNATIVE_INFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookQuestionAlternative.Info.class);

  @Override
  public BookQuestionAlternative parse(JsonParser jsonParser) throws IOException {
    BookQuestionAlternative instance = new BookQuestionAlternative();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A JSON null element in a question's alternatives array lands here and yields null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over object or array values of unknown fields. After a nested parse the parser sits
      // on a closing brace, and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookQuestionAlternative instance, final java.lang.String fieldName, final JsonParser jsonParser) throws IOException {
    // A JSON null for info or node sets that field to null, because the nested parse returns null
    // for anything that is not an object.
    if ("info".equals(fieldName)) {
      instance.info = COM_RALVOMEX_MODELS_BOOK_BOOKQUESTIONALTERNATIVE_INFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("node".equals(fieldName)) {
      instance.node = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(BookQuestionAlternative object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // When a part is null its field name is left out as well, so no dangling name is written.
    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      COM_RALVOMEX_MODELS_BOOK_BOOKQUESTIONALTERNATIVE_INFO__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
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
