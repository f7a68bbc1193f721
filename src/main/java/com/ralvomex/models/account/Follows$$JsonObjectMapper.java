/*
 * Converts JSON into a Follows and back with Jackson's streaming parser and generator, as a
 * LoganSquare mapper. parse walks the fields of one object and hands each one to parseField.
 * parseField fills the three user lists by passing every array element to the shared User mapper.
 * serialize writes the same lists through that mapper. The parser must sit on, or just before, the
 * object's opening brace.
 */
package com.ralvomex.models.account;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class Follows$$JsonObjectMapper extends JsonMapper<Follows> {
  /**
   * Looked up once when the class loads and reused for every element of all three lists.
   */
  public static final JsonMapper<User> COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER = LoganSquare.mapperFor(User.class);

  public Follows parse(JsonParser jsonParser) throws IOException {
    Follows instance = new Follows();
    // A parser that has not been advanced has no current token, so one step brings it to the
    // opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as a JSON null or a number, yields null; skipChildren steps over the
    // whole value if it is an array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an unread object or array, such as an unknown field's
      // value, this skips to its matching close. After a parsed list the parser already sits on
      // the closing bracket, so nothing moves.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(Follows instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("blocking".equals(fieldName)) {
      // A non-array value, including JSON null, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<User> users = new ArrayList<User>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              // A JSON null element parses to null and is added, so the list can hold null
              // entries.
              users.add(COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.parse(jsonParser));
            }
          instance.blocking = users;
        } else {
          instance.blocking = null;
        }
    } else if ("followed".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<User> users = new ArrayList<User>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              users.add(COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.parse(jsonParser));
            }
          instance.followed = users;
        } else {
          instance.followed = null;
        }
    } else if ("following".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<User> users = new ArrayList<User>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              users.add(COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.parse(jsonParser));
            }
          instance.following = users;
        } else {
          instance.following = null;
        }
    }
  }

  public void serialize(Follows object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it opened itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.blocking != null) {
      jsonGenerator.writeFieldName("blocking");
      jsonGenerator.writeStartArray();
      for (User user : object.blocking) {
        // Null entries are left out, so a list holding nulls reads back shorter.
        if (user != null) {
            COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.serialize(user, jsonGenerator, true);
          }
        }
      jsonGenerator.writeEndArray();
      }
    if (object.followed != null) {
      jsonGenerator.writeFieldName("followed");
      jsonGenerator.writeStartArray();
      for (User user : object.followed) {
        if (user != null) {
            COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.serialize(user, jsonGenerator, true);
          }
        }
      jsonGenerator.writeEndArray();
      }
    if (object.following != null) {
      jsonGenerator.writeFieldName("following");
      jsonGenerator.writeStartArray();
      for (User user : object.following) {
        if (user != null) {
            COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.serialize(user, jsonGenerator, true);
          }
        }
      jsonGenerator.writeEndArray();
      }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
