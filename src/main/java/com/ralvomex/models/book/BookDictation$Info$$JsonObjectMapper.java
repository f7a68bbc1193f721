/*
 * Reads and writes the flat BookDictation.Info record of ids, index and explanation text. parse
 * follows the usual LoganSquare pattern: it checks for an object, steps over each field name,
 * dispatches the name to parseField, and skips whatever value is left. Each primitive is read
 * directly from the current token, so no nested mapper is involved. Fields absent from the JSON
 * keep the Info defaults of -1, the INVALID_ID constants and an empty explanation.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookDictation$Info$$JsonObjectMapper extends JsonMapper<BookDictation.Info> {
  @Override
  public BookDictation.Info parse(JsonParser jsonParser) throws IOException {
    BookDictation.Info instance = new BookDictation.Info();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as null, returns null instead of an Info instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookDictation.Info instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getLongValue requires a numeric token; a string or null value here makes Jackson throw
    // instead of falling back to the default.
    if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.getLongValue();
    } else if ("edgeId".equals(fieldName)) {
      instance.edgeId = jsonParser.getLongValue();
    } else if ("explanation".equals(fieldName)) {
      // A JSON null gives null here, replacing the "" default, because null is passed as the
      // fallback.
      instance.explanation = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getLongValue();
    } else if ("index".equals(fieldName)) {
      // getIntValue throws if the number does not fit in an int.
      instance.index = jsonParser.getIntValue();
    } else if ("soundNodeId".equals(fieldName)) {
      instance.soundNodeId = jsonParser.getLongValue();
    } else if ("textNodeId".equals(fieldName)) {
      instance.textNodeId = jsonParser.getLongValue();
    }
  }

  @Override
  public void serialize(BookDictation.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Numeric fields are always written, including -1 placeholders.
    jsonGenerator.writeNumberField("bookId", object.bookId);
    jsonGenerator.writeNumberField("edgeId", object.edgeId);
    // A null explanation is omitted, so a round trip turns it back into the "" default.
    if (object.explanation != null) {
      jsonGenerator.writeStringField("explanation", object.explanation);
    }
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("index", object.index);
    jsonGenerator.writeNumberField("soundNodeId", object.soundNodeId);
    jsonGenerator.writeNumberField("textNodeId", object.textNodeId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
