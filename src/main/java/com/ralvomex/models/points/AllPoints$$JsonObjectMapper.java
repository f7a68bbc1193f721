/*
 * Maps AllPoints to and from JSON with LoganSquare's streaming Jackson parser and generator.
 * AllPoints is immutable, so parse reads each known key into locals seeded from a default
 * AllPoints and then calls the two-argument constructor, while parseField stays empty. Nested
 * Point and LimitedPoints values go to their own mappers, fetched once into the static fields.
 * serialize writes the same two keys back and leaves out any that are null.
 */
package com.ralvomex.models.points;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AllPoints$$JsonObjectMapper extends JsonMapper<AllPoints> {
  public static final JsonMapper<Point> COM_RALVOMEX_MODELS_POINTS_POINT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Point.class);
  public static final JsonMapper<LimitedPoints> COM_RALVOMEX_MODELS_POINTS_LIMITEDPOINTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(LimitedPoints.class);

  @Override
  public AllPoints parse(JsonParser jsonParser) throws IOException {
    AllPoints instance = new AllPoints();
    // A fresh parser has no current token yet, so one is read first. Any value other than an
    // object, such as a JSON null, is skipped and yields null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // AllPoints has only vals, so the fields are read into locals, starting from the defaults, and
    // a new instance is built from them.
    Point points = instance.getPoints();
    List<LimitedPoints> limitedPoints = instance.getLimitedPoints();
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      if ("limitedPoints".equals(fieldName)) {
        // Any non-array value, including a JSON null, sets the list to null rather than keeping
        // the default.
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<LimitedPoints> lists = new ArrayList<LimitedPoints>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            LimitedPoints value = COM_RALVOMEX_MODELS_POINTS_LIMITEDPOINTS__JSONOBJECTMAPPER.parse(jsonParser);
            lists.add(value);
          }
          limitedPoints = lists;
        } else {
          limitedPoints = null;
        }
      } else if ("points".equals(fieldName)) {
        points = COM_RALVOMEX_MODELS_POINTS_POINT__JSONOBJECTMAPPER.parse(jsonParser);
      }
      // For an unknown key whose value is an object or array, this skips the whole subtree. After
      // a handled key the parser already sits on the closing token, so this does nothing.
      jsonParser.skipChildren();
    }
    return new AllPoints(points, limitedPoints);
  }

  @Override
  public void parseField(AllPoints instance, String fieldName, JsonParser jsonParser) throws IOException {
    // No field of an existing AllPoints can be set (all are vals): parse builds a new instance.
  }

  @Override
  public void serialize(AllPoints object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<LimitedPoints> llimitedPoints = object.getLimitedPoints();
    if (llimitedPoints != null) {
      jsonGenerator.writeFieldName("limitedPoints");
      jsonGenerator.writeStartArray();
      for (LimitedPoints element : llimitedPoints) {
        // Null elements are dropped, so the list [x, null] is written as a one-element array.
        if (element != null) {
          COM_RALVOMEX_MODELS_POINTS_LIMITEDPOINTS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getPoints() != null) {
      jsonGenerator.writeFieldName("points");
      COM_RALVOMEX_MODELS_POINTS_POINT__JSONOBJECTMAPPER.serialize(object.getPoints(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
