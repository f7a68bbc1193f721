/*
 * Maps Event objects to and from JSON objects using Jackson streaming. parse checks that the value
 * is an object, then walks its keys and hands each one to parseField. parseField sends
 * actionOwner, data, data2 and info to the shared nested mappers and reads view as a boolean.
 * Unknown keys are skipped. serialize writes the same keys, omits null nested objects and always
 * writes view.
 */
package com.ralvomex.models.events;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralvomex.models.account.User;
import com.ralvomex.models.core.MultiModel;

import java.io.IOException;

public final class Event$$JsonObjectMapper extends JsonMapper<Event> {
  /**
   * The nested-type mappers are looked up once, when this class initializes, and every parse and
   * serialize call reuses them.
   */
  public static final JsonMapper<Event.Info> COM_RALVOMEX_MODELS_EVENTS_EVENT_INFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(Event.Info.class);
  public static final JsonMapper<MultiModel> COM_RALVOMEX_MODELS_CORE_MULTIMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MultiModel.class);
  public static final JsonMapper<User> COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER = LoganSquare.mapperFor(User.class);
  
  @Override
  public Event parse(JsonParser jsonParser) throws IOException {
    Event instance = new Event();
    // A fresh parser has no current token yet, so it is advanced once to reach the object start. A
    // parser already positioned by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null, is skipped whole and produces null
    // rather than an Event.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value so that parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After an unknown key whose value is an object or array, skipping its children puts the
      // loop back on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Event instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("actionOwner".equals(fieldName)) {
      instance.actionOwner = COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = COM_RALVOMEX_MODELS_CORE_MULTIMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("data2".equals(fieldName)) {
      instance.data2 = COM_RALVOMEX_MODELS_CORE_MULTIMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("info".equals(fieldName)) {
      instance.info = COM_RALVOMEX_MODELS_EVENTS_EVENT_INFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("view".equals(fieldName)) {
      instance.view = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(Event object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has already opened an object and these fields are
    // written into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null nested object leaves its key out entirely. view is a primitive, so it is written on
    // every call.
    if (object.actionOwner != null) {
      jsonGenerator.writeFieldName("actionOwner");
      COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.serialize(object.actionOwner, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_RALVOMEX_MODELS_CORE_MULTIMODEL__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.data2 != null) {
      jsonGenerator.writeFieldName("data2");
      COM_RALVOMEX_MODELS_CORE_MULTIMODEL__JSONOBJECTMAPPER.serialize(object.data2, jsonGenerator, true);
    }
    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      COM_RALVOMEX_MODELS_EVENTS_EVENT_INFO__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("view", object.view);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
