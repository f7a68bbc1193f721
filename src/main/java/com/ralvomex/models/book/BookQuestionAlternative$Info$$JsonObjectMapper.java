/*
 * Reads and writes BookQuestionAlternative.Info as a flat JSON object of four numbers. parse walks
 * the object's fields, and parseField converts each recognised value with the parser's coercing
 * numeric accessors. serialize writes all four fields every time.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookQuestionAlternative$Info$$JsonObjectMapper extends JsonMapper<BookQuestionAlternative.Info> {
  @Override
  public BookQuestionAlternative.Info parse(JsonParser jsonParser) throws IOException {
    BookQuestionAlternative.Info instance = new BookQuestionAlternative.Info();
    // Advances a fresh parser to its first token. A parser positioned by an outer mapper keeps its
    // place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over object or array values of unknown fields so the loop reaches the next name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookQuestionAlternative.Info instance, final java.lang.String fieldName, final JsonParser jsonParser) throws IOException {
    // getValueAsLong and getValueAsInt return 0 for a JSON null or non-numeric text, so an id sent
    // as null is read as 0 rather than the -1 default.
    if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("nodeId".equals(fieldName)) {
      instance.nodeId = jsonParser.getValueAsLong();
    } else if ("order".equals(fieldName)) {
      instance.order = jsonParser.getValueAsInt();
    } else if ("questionEntryId".equals(fieldName)) {
      instance.questionEntryId = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(BookQuestionAlternative.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Fields are written in alphabetical order. parseField matches by name, so reading does not
    // depend on this order.
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("nodeId", object.nodeId);
    jsonGenerator.writeNumberField("order", object.order);
    jsonGenerator.writeNumberField("questionEntryId", object.questionEntryId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
