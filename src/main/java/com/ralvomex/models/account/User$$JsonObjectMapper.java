/*
 * Reads and writes a User as a JSON object with Jackson streaming, as a LoganSquare mapper. parse
 * loops over the fields of one object and lets parseField set the matching member. The Joda date
 * fields go through LoganSquare type converters that are cached on first use. serialize writes the
 * same twelve names back. langs, session and password never pass through this mapper.
 */
package com.ralvomex.models.account;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class User$$JsonObjectMapper extends JsonMapper<User> {
  public static TypeConverter<DateTime> org_joda_time_DateTime_type_converter;
  /**
   * Looks up the DateTime converter on the first call and keeps it in the static field for later
   * calls.
   */
  public static final TypeConverter<DateTime> getorg_joda_time_DateTime_type_converter() {
      if (org_joda_time_DateTime_type_converter == null) {
          org_joda_time_DateTime_type_converter = LoganSquare.typeConverterFor(DateTime.class);
        }
      return org_joda_time_DateTime_type_converter;
    }
  public static TypeConverter<LocalDate> org_joda_time_LocalDate_type_converter;
  public static final TypeConverter<LocalDate> getorg_joda_time_LocalDate_type_converter() {
      if (org_joda_time_LocalDate_type_converter == null) {
          org_joda_time_LocalDate_type_converter = LoganSquare.typeConverterFor(LocalDate.class);
        }
      return org_joda_time_LocalDate_type_converter;
    }

  public User parse(JsonParser jsonParser) throws IOException {
    User instance = new User();
    // A parser that has not been advanced has no current token, so one step brings it to the
    // opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a JSON null or any non-object value, after skipping over it if it is an
    // array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any object or array value that parseField did not read, such as an
      // unknown field's value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(User instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("atId".equals(fieldName)) {
      // A JSON null or a non-scalar value becomes null here, while numbers and booleans come back
      // as their text.
      instance.atId = jsonParser.getValueAsString(null);
    } else if ("birthday".equals(fieldName)) {
      instance.birthday = getorg_joda_time_LocalDate_type_converter().parse(jsonParser);
    } else if ("createdAt".equals(fieldName)) {
      instance.createdAt = getorg_joda_time_DateTime_type_converter().parse(jsonParser);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("header".equals(fieldName)) {
      instance.header = jsonParser.getValueAsString(null);
    } else if ("icon".equals(fieldName)) {
      instance.icon = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      // If the field is absent, the id keeps the -1 set by the no-argument constructor; a value
      // that cannot be read as a number gives 0.
      instance.setId(jsonParser.getValueAsLong());
    } else if ("introduction".equals(fieldName)) {
      instance.introduction = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsInt();
    } else if ("updatedAt".equals(fieldName)) {
      instance.updatedAt = getorg_joda_time_DateTime_type_converter().parse(jsonParser);
    } else if ("userType".equals(fieldName)) {
      instance.userType = jsonParser.getValueAsInt();
    }
  }

  public void serialize(User object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.atId != null) {
      jsonGenerator.writeStringField("atId", object.atId);
    }
    if (object.birthday != null) {
      // Because of the true flag the converter writes the field name itself, then the date value.
      getorg_joda_time_LocalDate_type_converter().serialize(object.birthday, "birthday", true, jsonGenerator);
    }
    if (object.createdAt != null) {
      getorg_joda_time_DateTime_type_converter().serialize(object.createdAt, "createdAt", true, jsonGenerator);
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.header != null) {
      jsonGenerator.writeStringField("header", object.header);
    }
    if (object.icon != null) {
      jsonGenerator.writeStringField("icon", object.icon);
    }
    // The int and long fields are written on every call, even when they hold defaults such as id
    // -1.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.introduction != null) {
      jsonGenerator.writeStringField("introduction", object.introduction);
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("status", object.getStatus());
    if (object.updatedAt != null) {
      getorg_joda_time_DateTime_type_converter().serialize(object.updatedAt, "updatedAt", true, jsonGenerator);
    }
    jsonGenerator.writeNumberField("userType", object.userType);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
