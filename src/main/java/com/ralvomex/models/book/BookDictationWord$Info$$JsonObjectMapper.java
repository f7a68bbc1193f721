/*
 * Reads and writes BookDictationWord.Info, a record of four ids and two int positions. Each value
 * is read straight from the current token once parse has stepped past the field name. Unknown
 * fields are skipped by the skipChildren call in parse. Absent fields keep the defaults of -1,
 * INVALID_ID and 0.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookDictationWord$Info$$JsonObjectMapper extends JsonMapper<BookDictationWord.Info> {
  @Override
  public BookDictationWord.Info parse(JsonParser jsonParser) throws IOException {
    BookDictationWord.Info instance = new BookDictationWord.Info();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, including null, returns null.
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
  public void parseField(BookDictationWord.Info instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dictationEntryId".equals(fieldName)) {
      // getLongValue throws on non-numeric tokens such as a JSON null.
      instance.dictationEntryId = jsonParser.getLongValue();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getLongValue();
    } else if ("nodeId".equals(fieldName)) {
      instance.nodeId = jsonParser.getLongValue();
    } else if ("order".equals(fieldName)) {
      // order and position use getIntValue, which throws on values outside the int range.
      instance.order = jsonParser.getIntValue();
    } else if ("position".equals(fieldName)) {
      instance.position = jsonParser.getIntValue();
    }
  }

  @Override
  public void serialize(BookDictationWord.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // All five values are written every time, including -1 and 0 defaults, so they parse back
    // unchanged.
    jsonGenerator.writeNumberField("dictationEntryId", object.dictationEntryId);
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("nodeId", object.nodeId);
    jsonGenerator.writeNumberField("order", object.order);
    jsonGenerator.writeNumberField("position", object.position);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
