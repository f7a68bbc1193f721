/*
 * Maps LimitedPointHistory to and from JSON. parse collects the eight fields into locals that
 * start from a default instance, then passes them to the constructor in its own positional order;
 * parseField does nothing because the model is immutable. The DateTime field goes through a
 * LoganSquare type converter that the static getter looks up lazily and keeps in the static field.
 * serialize writes every numeric field each time and omits createdAt and description when they are
 * null.
 */
package com.ralvomex.models.points;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.joda.time.DateTime;

public final class LimitedPointHistory$$JsonObjectMapper extends JsonMapper<LimitedPointHistory> {
  public static TypeConverter<DateTime> org_joda_time_DateTime_type_converter;

  /**
   * The first call asks LoganSquare for the DateTime converter registered at that moment. Each
   * later call returns the cached one.
   */
  public static final TypeConverter<DateTime> getorg_joda_time_DateTime_type_converter() {
    if (org_joda_time_DateTime_type_converter == null) {
      org_joda_time_DateTime_type_converter = LoganSquare.typeConverterFor(DateTime.class);
    }
    return org_joda_time_DateTime_type_converter;
  }

  @Override
  public LimitedPointHistory parse(JsonParser jsonParser) throws IOException {
    LimitedPointHistory instance = new LimitedPointHistory();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a JSON null where an entry was expected, is skipped and yields
    // null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // LimitedPointHistory has only vals, so the fields are read into locals, starting from the
    // defaults, and a new instance is built from them.
    DateTime createdAt = instance.getCreatedAt();
    String description = instance.getDescription();
    long id = instance.getId();
    long pointId = instance.getPointId();
    int target = instance.getTarget();
    long targetId = instance.getTargetId();
    long userId = instance.getUserId();
    long valueDiff = instance.getValueDiff();
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      if ("createdAt".equals(fieldName)) {
        createdAt = getorg_joda_time_DateTime_type_converter().parse(jsonParser);
      } else if ("description".equals(fieldName)) {
        description = jsonParser.getValueAsString(null);
      } else if ("id".equals(fieldName)) {
        // Jackson's getValueAsLong converts where it can: "42" gives 42, while null or a
        // non-numeric value gives 0, which then replaces the default.
        id = jsonParser.getValueAsLong();
      } else if ("pointId".equals(fieldName)) {
        pointId = jsonParser.getValueAsLong();
      } else if ("target".equals(fieldName)) {
        target = jsonParser.getValueAsInt();
      } else if ("targetId".equals(fieldName)) {
        targetId = jsonParser.getValueAsLong();
      } else if ("userId".equals(fieldName)) {
        userId = jsonParser.getValueAsLong();
      } else if ("valueDiff".equals(fieldName)) {
        valueDiff = jsonParser.getValueAsLong();
      }
      jsonParser.skipChildren();
    }
    // The arguments are positional and follow a different order from the JSON keys. Swapping two
    // of the long values here would still compile but would mix up the ids.
    return new LimitedPointHistory(id, pointId, userId, valueDiff, description, createdAt, target, targetId);
  }

  @Override
  public void parseField(LimitedPointHistory instance, String fieldName, JsonParser jsonParser) throws IOException {
    // No field of an existing LimitedPointHistory can be set (all are vals): parse builds a new
    // instance.
  }

  @Override
  public void serialize(LimitedPointHistory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCreatedAt() != null) {
      getorg_joda_time_DateTime_type_converter().serialize(object.getCreatedAt(), "createdAt", true, jsonGenerator);
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    // The numbers have no null case, so a serialized entry always carries all six numeric keys,
    // zeros included.
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("pointId", object.getPointId());
    jsonGenerator.writeNumberField("target", object.getTarget());
    jsonGenerator.writeNumberField("targetId", object.getTargetId());
    jsonGenerator.writeNumberField("userId", object.getUserId());
    jsonGenerator.writeNumberField("valueDiff", object.getValueDiff());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
