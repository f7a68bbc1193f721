/*
 * Converts BookCollection.Info to and from JSON using the same streaming pattern: parse walks the
 * object's fields and parseField assigns them by name. createdAt goes through the TypeConverter
 * registered for DateTime, which is fetched lazily and cached in a static field. The string fields
 * and the date are written only when they are non-null, while id and userId are always written.
 */
package com.ralvomex.models.collection;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.joda.time.DateTime;

public final class BookCollection$Info$$JsonObjectMapper extends JsonMapper<BookCollection.Info> {
  public static TypeConverter<DateTime> org_joda_time_DateTime_type_converter;

  /**
   * The first call looks up the converter registered for DateTime and stores it, and later calls
   * reuse the stored one. The check and the assignment are not synchronized.
   */
  public static final TypeConverter<DateTime> getorg_joda_time_DateTime_type_converter() {
    if (org_joda_time_DateTime_type_converter == null) {
      org_joda_time_DateTime_type_converter = LoganSquare.typeConverterFor(DateTime.class);
    }
    return org_joda_time_DateTime_type_converter;
  }

  @Override
  public BookCollection.Info parse(JsonParser jsonParser) throws IOException {
    BookCollection.Info instance = new BookCollection.Info();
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
  public void parseField(BookCollection.Info instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("createdAt".equals(fieldName)) {
      instance.createdAt = getorg_joda_time_DateTime_type_converter().parse(jsonParser);
    } else if ("description".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null or a non-scalar value, which overwrites
      // the "" default from Info.
      instance.description = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      // A value that cannot be read as a number gives 0, not the INVALID_ID default. A missing
      // field keeps that default.
      instance.id = jsonParser.getValueAsLong();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(BookCollection.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.createdAt != null) {
      // The true flag makes the converter write the "createdAt" field name itself, so no
      // writeFieldName call comes before it.
      getorg_joda_time_DateTime_type_converter().serialize(object.createdAt, "createdAt", true, jsonGenerator);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    jsonGenerator.writeNumberField("id", object.id);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    jsonGenerator.writeNumberField("userId", object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
