/*
 * Converts DraftBookContent objects to and from JSON with Jackson's streaming API, under the
 * LoganSquare JsonMapper contract. parse steps through one object and passes each key to
 * parseField, which sets the matching field. serialize writes every numeric field, plus both texts
 * when they are non-null, in alphabetical key order.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DraftBookContent$$JsonObjectMapper extends JsonMapper<DraftBookContent> {

  @Override
  public DraftBookContent parse(JsonParser jsonParser) throws IOException {
    // Parsing starts from the constructor's defaults: ids of -1, empty texts, and invalid language
    // and type ids. Any key missing from the JSON keeps its default.
    DraftBookContent instance = new DraftBookContent();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // After each field, skipChildren jumps past an object or array under a key that parseField
    // ignores; after a scalar it does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DraftBookContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Numeric keys use Jackson's getValueAs coercion, so a value it cannot convert gives 0 instead
    // of failing. For example, "bookId": null sets 0, not the default -1.
    if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.getValueAsLong();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("index".equals(fieldName)) {
      instance.index = jsonParser.getValueAsInt();
    } else if ("options".equals(fieldName)) {
      instance.options = jsonParser.getValueAsLong();
    } else if ("primaryLang".equals(fieldName)) {
      instance.primaryLang = jsonParser.getValueAsInt();
    } else if ("primaryObjectId".equals(fieldName)) {
      instance.primaryObjectId = jsonParser.getValueAsLong();
    } else if ("primaryText".equals(fieldName)) {
      // A JSON null gives null here, replacing the constructor's empty string.
      instance.primaryText = jsonParser.getValueAsString(null);
    } else if ("primaryType".equals(fieldName)) {
      instance.primaryType = jsonParser.getValueAsInt();
    } else if ("secondaryLang".equals(fieldName)) {
      instance.secondaryLang = jsonParser.getValueAsInt();
    } else if ("secondaryObjectId".equals(fieldName)) {
      instance.secondaryObjectId = jsonParser.getValueAsLong();
    } else if ("secondaryText".equals(fieldName)) {
      instance.secondaryText = jsonParser.getValueAsString(null);
    } else if ("secondaryType".equals(fieldName)) {
      instance.secondaryType = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(DraftBookContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    jsonGenerator.writeNumberField("bookId", object.bookId);
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("index", object.index);
    jsonGenerator.writeNumberField("options", object.options);
    jsonGenerator.writeNumberField("primaryLang", object.primaryLang);
    jsonGenerator.writeNumberField("primaryObjectId", object.primaryObjectId);

    // A null text leaves its key out. Parsing then keeps the constructor's empty string, so a null
    // text comes back as an empty string.
    String lprimaryText = object.primaryText;
    if (lprimaryText != null) {
      jsonGenerator.writeStringField("primaryText", lprimaryText);
    }

    jsonGenerator.writeNumberField("primaryType", object.primaryType);
    jsonGenerator.writeNumberField("secondaryLang", object.secondaryLang);
    jsonGenerator.writeNumberField("secondaryObjectId", object.secondaryObjectId);

    String lsecondaryText = object.secondaryText;
    if (lsecondaryText != null) {
      jsonGenerator.writeStringField("secondaryText", lsecondaryText);
    }

    jsonGenerator.writeNumberField("secondaryType", object.secondaryType);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
