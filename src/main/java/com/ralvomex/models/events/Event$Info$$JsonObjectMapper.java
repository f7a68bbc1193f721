/*
 * Maps Event.Info to and from JSON with the same object walk used for Event. Numeric ids and type
 * codes are read with Jackson's lenient getters. happenedAt goes through a DateTime type converter
 * that is fetched lazily and shared in a static field. serialize writes every numeric field, and
 * writes happenedAt only when it is set.
 */
package com.ralvomex.models.events;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Event$Info$$JsonObjectMapper extends JsonMapper<Event.Info> {
  /**
   * This is filled on first use by the getter below, so later calls get the same converter instead
   * of looking it up again.
   */
  public static TypeConverter<org.joda.time.DateTime> org_joda_time_DateTime_type_converter;
  public static final TypeConverter<org.joda.time.DateTime> getorg_joda_time_DateTime_type_converter() {
    if (org_joda_time_DateTime_type_converter == null) {
      org_joda_time_DateTime_type_converter = LoganSquare.typeConverterFor(org.joda.time.DateTime.class);
    }
    return org_joda_time_DateTime_type_converter;
  }
  
  @Override
  public Event.Info parse(JsonParser jsonParser) throws IOException {
    Event.Info instance = new Event.Info();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as null, is skipped and yields a null Info.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested structure under an unrecognized key so the loop stays aligned on key
      // names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Event.Info instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("eventType".equals(fieldName)) {
      // Jackson's getValueAsInt and getValueAsLong return 0 for a value that is not numeric. A key
      // that is absent leaves the field at its default of 0.
      instance.eventType = jsonParser.getValueAsInt();
    } else if ("happenedAt".equals(fieldName)) {
      // How the timestamp text becomes a DateTime is decided by whichever DateTime converter
      // LoganSquare has registered.
      instance.happenedAt = getorg_joda_time_DateTime_type_converter().parse(jsonParser);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("ownerId".equals(fieldName)) {
      instance.ownerId = jsonParser.getValueAsLong();
    } else if ("target2Id".equals(fieldName)) {
      instance.target2Id = jsonParser.getValueAsLong();
    } else if ("target2Type".equals(fieldName)) {
      instance.target2Type = jsonParser.getValueAsInt();
    } else if ("targetId".equals(fieldName)) {
      instance.targetId = jsonParser.getValueAsLong();
    } else if ("targetType".equals(fieldName)) {
      instance.targetType = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Event.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The numeric fields are primitives and are always emitted, so a zero id or type code is
    // written as 0 rather than left out.
    jsonGenerator.writeNumberField("eventType", object.eventType);
    if (object.happenedAt != null) {
      // The converter gets the key name and true, so it writes the key itself before the value. A
      // null happenedAt omits the key altogether.
      getorg_joda_time_DateTime_type_converter().serialize(object.happenedAt, "happenedAt", true, jsonGenerator);
    }
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("ownerId", object.ownerId);
    jsonGenerator.writeNumberField("target2Id", object.target2Id);
    jsonGenerator.writeNumberField("target2Type", object.target2Type);
    jsonGenerator.writeNumberField("targetId", object.targetId);
    jsonGenerator.writeNumberField("targetType", object.targetType);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
