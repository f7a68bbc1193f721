package com.ralvomex.models.account;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class Follows$$JsonObjectMapper extends JsonMapper<Follows> {
  public static final JsonMapper<User> COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER = LoganSquare.mapperFor(User.class);

  public Follows parse(JsonParser jsonParser) throws IOException {
    Follows instance = new Follows();
    if (jsonParser.z() == null) {
      jsonParser.o0();
    }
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

  public void parseField(Follows instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("blocking".equals(fieldName)) {
      if (jsonParser.z() == JsonToken.START_ARRAY) {
          ArrayList<User> collection363810836 = new ArrayList<User>();
          while (jsonParser.o0() != JsonToken.END_ARRAY) {
              collection363810836.add(COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.parse(jsonParser));
            }
          instance.blocking = collection363810836;
        } else {
          instance.blocking = null;
        }
    } else if ("followed".equals(fieldName)) {
      if (jsonParser.z() == JsonToken.START_ARRAY) {
          ArrayList<User> collection363810836 = new ArrayList<User>();
          while (jsonParser.o0() != JsonToken.END_ARRAY) {
              collection363810836.add(COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.parse(jsonParser));
            }
          instance.followed = collection363810836;
        } else {
          instance.followed = null;
        }
    } else if ("following".equals(fieldName)) {
      if (jsonParser.z() == JsonToken.START_ARRAY) {
          ArrayList<User> collection363810836 = new ArrayList<User>();
          while (jsonParser.o0() != JsonToken.END_ARRAY) {
              collection363810836.add(COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.parse(jsonParser));
            }
          instance.following = collection363810836;
        } else {
          instance.following = null;
        }
    }
  }

  public void serialize(Follows object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f0();
    }
    if (object.blocking != null) {
      jsonGenerator.B("blocking");
      jsonGenerator.Y();
      for (User object363810836 : object.blocking) {
        if (object363810836 != null) {
            COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.serialize(object363810836, jsonGenerator, true);
          }
        }
      jsonGenerator.r();
      }
    if (object.followed != null) {
      jsonGenerator.B("followed");
      jsonGenerator.Y();
      for (User object363810836 : object.followed) {
        if (object363810836 != null) {
            COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.serialize(object363810836, jsonGenerator, true);
          }
        }
      jsonGenerator.r();
      }
    if (object.following != null) {
      jsonGenerator.B("following");
      jsonGenerator.Y();
      for (User object363810836 : object.following) {
        if (object363810836 != null) {
            COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.serialize(object363810836, jsonGenerator, true);
          }
        }
      jsonGenerator.r();
      }
    if (writeStartAndEnd) {
      jsonGenerator.z();
    }
  }
}
