/*
 * Reads and writes BookQuestion.Info as a flat JSON object of numbers and strings. parse moves to
 * the opening brace and hands each name and value to parseField, which converts the value with the
 * parser's lenient getValueAs accessors and skips unknown names. serialize writes every numeric
 * field and writes explanation and image only when they are non-null.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookQuestion$Info$$JsonObjectMapper extends JsonMapper<BookQuestion.Info> {
  @Override
  public BookQuestion.Info parse(JsonParser jsonParser) throws IOException {
    BookQuestion.Info instance = new BookQuestion.Info();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookQuestion.Info instance, final java.lang.String fieldName, final JsonParser jsonParser) throws IOException {
    // getValueAsInt and getValueAsLong coerce rather than fail. A numeric string such as "3" gives
    // 3, while a JSON null or non-numeric text gives 0, not the -1 default set in Info.
    if ("answerIndex".equals(fieldName)) {
      instance.answerIndex = jsonParser.getValueAsInt();
    } else if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.getValueAsLong();
    } else if ("edgeId".equals(fieldName)) {
      instance.edgeId = jsonParser.getValueAsLong();
    } else if ("explanation".equals(fieldName)) {
      // With null as the default, a JSON null or an object or array value stores null here,
      // replacing the empty-string default.
      instance.explanation = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString(null);
    } else if ("index".equals(fieldName)) {
      instance.index = jsonParser.getValueAsInt();
    } else if ("questionNodeId".equals(fieldName)) {
      instance.questionNodeId = jsonParser.getValueAsLong();
    } else if ("questionOptions".equals(fieldName)) {
      instance.questionOptions = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(BookQuestion.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Numbers have no null form, so they are always written, including -1 for an id that was never
    // assigned.
    jsonGenerator.writeNumberField("answerIndex", object.answerIndex);
    jsonGenerator.writeNumberField("bookId", object.bookId);
    jsonGenerator.writeNumberField("edgeId", object.edgeId);
    if (object.explanation != null) {
      jsonGenerator.writeStringField("explanation", object.explanation);
    }

    jsonGenerator.writeNumberField("id", object.id);
    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }

    jsonGenerator.writeNumberField("index", object.index);
    jsonGenerator.writeNumberField("questionNodeId", object.questionNodeId);
    jsonGenerator.writeNumberField("questionOptions", object.questionOptions);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
