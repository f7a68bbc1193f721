package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Reads and writes DraftBookContent as a flat JSON object keyed by field name.
 */
public final class DraftBookContent$$JsonObjectMapper extends JsonMapper<DraftBookContent> {

  @Override
  public DraftBookContent parse(JsonParser jsonParser) {
    // Keys missing from the JSON keep the constructor defaults, such as -1 ids and empty texts.
    DraftBookContent instance = new DraftBookContent();
    if (jsonParser.z() == null) {
      jsonParser.o0();
    }
    // A non-object value returns null, not a default draft.
    if (jsonParser.z() != JsonToken.START_OBJECT) {
      jsonParser.p0();
      return null;
    }
    while (jsonParser.o0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.r();
      jsonParser.o0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p0();
    }
    return instance;
  }

  @Override
  public void parseField(DraftBookContent instance, String fieldName, JsonParser jsonParser) {
    // Key names that match no branch are ignored.
    if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.k0();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.k0();
    } else if ("index".equals(fieldName)) {
      instance.index = jsonParser.Y();
    } else if ("options".equals(fieldName)) {
      instance.options = jsonParser.k0();
    } else if ("primaryLang".equals(fieldName)) {
      instance.primaryLang = jsonParser.Y();
    } else if ("primaryObjectId".equals(fieldName)) {
      instance.primaryObjectId = jsonParser.k0();
    } else if ("primaryText".equals(fieldName)) {
      instance.primaryText = jsonParser.m0(null);
    } else if ("primaryType".equals(fieldName)) {
      instance.primaryType = jsonParser.Y();
    } else if ("secondaryLang".equals(fieldName)) {
      instance.secondaryLang = jsonParser.Y();
    } else if ("secondaryObjectId".equals(fieldName)) {
      instance.secondaryObjectId = jsonParser.k0();
    } else if ("secondaryText".equals(fieldName)) {
      instance.secondaryText = jsonParser.m0(null);
    } else if ("secondaryType".equals(fieldName)) {
      instance.secondaryType = jsonParser.Y();
    }
  }

  @Override
  public void serialize(DraftBookContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f0();
    }

    // Numeric fields are always written, including their -1 defaults.
    jsonGenerator.U("bookId", object.bookId);
    jsonGenerator.U("id", object.id);
    jsonGenerator.S("index", object.index);
    jsonGenerator.U("options", object.options);
    jsonGenerator.S("primaryLang", object.primaryLang);
    jsonGenerator.U("primaryObjectId", object.primaryObjectId);

    // A null text is omitted, so after a round trip it comes back as the constructor's empty
    // string, not null.
    String lprimaryText = object.primaryText;
    if (lprimaryText != null) {
      jsonGenerator.l0("primaryText", lprimaryText);
    }

    jsonGenerator.S("primaryType", object.primaryType);
    jsonGenerator.S("secondaryLang", object.secondaryLang);
    jsonGenerator.U("secondaryObjectId", object.secondaryObjectId);

    String lsecondaryText = object.secondaryText;
    if (lsecondaryText != null) {
      jsonGenerator.l0("secondaryText", lsecondaryText);
    }

    jsonGenerator.S("secondaryType", object.secondaryType);
    if (writeStartAndEnd) {
      jsonGenerator.z();
    }
  }
}
