/*
 * Maps the mutable Sound model to and from JSON. parse creates an empty Sound, walks the object's
 * keys and hands each value to parseField. parseField sets the matching property through its
 * setter and ignores unknown keys. createdAt is converted by a LoganSquare DateTime type converter
 * that the static getter fetches on first use. serialize mirrors the keys, skipping createdAt,
 * fileName and title when they are null.
 */
package com.ralvomex.models.sound;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.joda.time.DateTime;

public final class Sound$$JsonObjectMapper extends JsonMapper<Sound> {
  public static TypeConverter<DateTime> org_joda_time_DateTime_type_converter;

  public static final TypeConverter<DateTime> getorg_joda_time_DateTime_type_converter() {
    if (org_joda_time_DateTime_type_converter == null) {
      org_joda_time_DateTime_type_converter = LoganSquare.typeConverterFor(DateTime.class);
    }
    return org_joda_time_DateTime_type_converter;
  }

  @Override
  public Sound parse(JsonParser jsonParser) throws IOException {
    Sound instance = new Sound();
    // Reads the first token if the caller has not. Anything other than an object start is skipped
    // and yields null.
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
      // Skips the subtree of an unknown key's object or array value, so the loop resumes at the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Sound instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("createdAt".equals(fieldName)) {
      instance.setCreatedAt(getorg_joda_time_DateTime_type_converter().parse(jsonParser));
    } else if ("fileName".equals(fieldName)) {
      // A JSON null gives null here, and serialize then omits fileName.
      instance.setFileName(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsLong());
    } else if ("langId".equals(fieldName)) {
      instance.setLangId(jsonParser.getValueAsInt());
    } else if ("nodeId".equals(fieldName)) {
      instance.setNodeId(jsonParser.getValueAsLong());
    } else if ("soundType".equals(fieldName)) {
      instance.setSoundType(jsonParser.getValueAsInt());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(Sound object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCreatedAt() != null) {
      // Passing true makes the converter write the "createdAt" field name itself, so no
      // writeFieldName call comes before it.
      getorg_joda_time_DateTime_type_converter().serialize(object.getCreatedAt(), "createdAt", true, jsonGenerator);
    }
    if (object.getFileName() != null) {
      jsonGenerator.writeStringField("fileName", object.getFileName());
    }
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("langId", object.getLangId());
    jsonGenerator.writeNumberField("nodeId", object.getNodeId());
    jsonGenerator.writeNumberField("soundType", object.getSoundType());
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    jsonGenerator.writeNumberField("userId", object.getUserId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
