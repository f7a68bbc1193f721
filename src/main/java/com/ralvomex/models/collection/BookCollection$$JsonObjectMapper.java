/*
 * Converts a BookCollection tree to and from JSON with Jackson's streaming parser and generator.
 * Nested children are handled by recursing through a mapper for BookCollection itself. Entries,
 * info and parentInfo are handed to their own mappers, which are looked up once from LoganSquare
 * and kept in static fields. parse reads the opening object, passes each field's value to
 * parseField, which assigns it by name, and then skips any nested value that parseField did not
 * consume. serialize writes the fields in a fixed order, leaves out null lists and null
 * sub-objects, and drops null elements inside the lists.
 */
package com.ralvomex.models.collection;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BookCollection$$JsonObjectMapper extends JsonMapper<BookCollection> {
  public static final JsonMapper<BookCollection.Info> COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION_INFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookCollection.Info.class);
  public static final JsonMapper<BookCollectionEntry> COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTIONENTRY__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookCollectionEntry.class);
  /**
   * Used for the elements of "children", so a collection nested at any depth goes through this
   * same parse and serialize code.
   */
  public static final JsonMapper<BookCollection> COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookCollection.class);
  public static final JsonMapper<BookCollection.ParentInfo> COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION_PARENTINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookCollection.ParentInfo.class);

  @Override
  public BookCollection parse(JsonParser jsonParser) throws IOException {
    // Built with the default constructor, so a field missing from the JSON keeps its constructor
    // default: a fresh Info and ParentInfo, empty lists, depth 0.
    BookCollection instance = new BookCollection();
    // When parse is called at the very start of a stream there is no current token yet, so the
    // parser first moves to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null, gives null. skipChildren consumes a
    // whole array or object here so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // On each pass the current token is a field name. The parser steps onto its value, parseField
    // handles it, and skipChildren steps past a nested value the field was not read from. After an
    // array is read, the current token is END_ARRAY, so skipChildren does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookCollection instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("children".equals(fieldName)) {
      // A null or non-array value sets children to null, which replaces the empty list the
      // constructor made.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookCollection> children = new ArrayList<BookCollection>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element makes parse return null, and that null is still added, so the list
          // can hold nulls.
          BookCollection child = COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION__JSONOBJECTMAPPER.parse(jsonParser);
          children.add(child);
        }
        instance.children = children;
      } else {
        instance.children = null;
      }
    } else if ("depth".equals(fieldName)) {
      // getValueAsInt gives 0 for a value it cannot convert to an int.
      instance.depth = jsonParser.getValueAsInt();
    } else if ("entries".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookCollectionEntry> collection = new ArrayList<BookCollectionEntry>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BookCollectionEntry entry = COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTIONENTRY__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(entry);
        }
        instance.entries = collection;
      } else {
        instance.entries = null;
      }
    } else if ("info".equals(fieldName)) {
      instance.info = COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION_INFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("parentInfo".equals(fieldName)) {
      instance.parentInfo = COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION_PARENTINFO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(BookCollection object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, only the fields are written, into an object the caller has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<BookCollection> list = object.children;
    if (list != null) {
      jsonGenerator.writeFieldName("children");
      jsonGenerator.writeStartArray();
      for (BookCollection child : list) {
        // Null children are left out, so a list that holds nulls comes back shorter when it is
        // parsed again.
        if (child != null) {
          COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION__JSONOBJECTMAPPER.serialize(child, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // depth is written every time, even when it is 0; the lists and sub-objects are written only
    // when they are non-null.
    jsonGenerator.writeNumberField("depth", object.depth);

    List<BookCollectionEntry> entries = object.entries;
    if (entries != null) {
      jsonGenerator.writeFieldName("entries");
      jsonGenerator.writeStartArray();
      for (BookCollectionEntry entry : entries) {
        if (entry != null) {
          COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTIONENTRY__JSONOBJECTMAPPER.serialize(entry, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION_INFO__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
    }
    if (object.parentInfo != null) {
      jsonGenerator.writeFieldName("parentInfo");
      COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION_PARENTINFO__JSONOBJECTMAPPER.serialize(object.parentInfo, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
