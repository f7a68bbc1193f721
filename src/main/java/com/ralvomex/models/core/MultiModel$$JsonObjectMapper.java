/*
 * Reads and writes MultiModel as a JSON object with LoganSquare over Jackson streaming. parse
 * walks the object's fields one by one and hands each value to parseField, which routes it by name
 * to the mapper or type converter for that member. serialize writes the members back in the same
 * alphabetical name order and leaves out nulls. Mappers for object-valued members are looked up
 * once when the class loads, while converters for clazz, school and thread are fetched lazily on
 * first use and kept in static fields. A document may set several members, and MultiModel.getType
 * then decides which one counts.
 */
package com.ralvomex.models.core;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralvomex.models.account.User;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.collection.BookCollection;
import com.ralvomex.models.scholarship.Scholarship;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.School;
import com.ralvomex.models.tag.MxTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MultiModel$$JsonObjectMapper extends JsonMapper<MultiModel> {
  public static final JsonMapper<Scholarship> COM_RALVOMEX_MODELS_SCHOLARSHIP_SCHOLARSHIP__JSONOBJECTMAPPER = LoganSquare.mapperFor(Scholarship.class);
  public static final JsonMapper<BookCollection> COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookCollection.class);
  public static final JsonMapper<Edge> COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Edge.class);
  public static final JsonMapper<Node> COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Node.class);
  public static final JsonMapper<MxTag> COM_RALVOMEX_MODELS_TAG_MXTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(MxTag.class);
  /**
   * These stay null until the matching getter first runs, so read them only through the getters.
   */
  public static TypeConverter<MxClass> com_ralvomex_models_school_MxClass_type_converter;
  public static TypeConverter<School> com_ralvomex_models_school_School_type_converter;
  public static TypeConverter<com.ralvomex.models.school.Thread> com_ralvomex_models_school_Thread_type_converter;
  public static final JsonMapper<Book> COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER = LoganSquare.mapperFor(Book.class);
  public static final JsonMapper<User> COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER = LoganSquare.mapperFor(User.class);

  /**
   * Asks LoganSquare for the registered converter only while the field is still null, then returns
   * the cached one on every later call; the School and Thread getters below follow the same
   * pattern.
   */
  public static final TypeConverter<MxClass> getcom_ralvomex_models_school_MxClass_type_converter() {
    if (com_ralvomex_models_school_MxClass_type_converter == null) {
      com_ralvomex_models_school_MxClass_type_converter = LoganSquare.typeConverterFor(MxClass.class);
    }
    return com_ralvomex_models_school_MxClass_type_converter;
  }

  public static final TypeConverter<School> getcom_ralvomex_models_school_School_type_converter() {
    if (com_ralvomex_models_school_School_type_converter == null) {
      com_ralvomex_models_school_School_type_converter = LoganSquare.typeConverterFor(School.class);
    }
    return com_ralvomex_models_school_School_type_converter;
  }

  public static final TypeConverter<com.ralvomex.models.school.Thread> getcom_ralvomex_models_school_Thread_type_converter() {
    if (com_ralvomex_models_school_Thread_type_converter == null) {
      com_ralvomex_models_school_Thread_type_converter = LoganSquare.typeConverterFor(com.ralvomex.models.school.Thread.class);
    }
    return com_ralvomex_models_school_Thread_type_converter;
  }

  @Override
  public MultiModel parse(JsonParser parser) throws IOException {
    MultiModel instance = new MultiModel();
    // A parser that has not been advanced yet has no current token, so one step is taken to reach
    // the opening brace.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Anything other than an object, such as JSON null or an array, is skipped whole and yields
    // null instead of an empty MultiModel.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      // Each loop turn starts on a field name; the next call moves onto its value, so parseField
      // sees the value's first token.
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // For a field parseField ignored, this jumps past its nested object or array; after a
      // handled value the parser already sits on a closing token or a scalar, where skipChildren
      // does nothing.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MultiModel instance, String fieldName, JsonParser parser) throws IOException {
    // Unknown field names fall through every branch and are left for parse to skip.
    if ("book".equals(fieldName)) {
      instance.book = COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER.parse(parser);
    } else if ("clazz".equals(fieldName)) {
      instance.clazz = getcom_ralvomex_models_school_MxClass_type_converter().parse(parser);
    } else if ("collection".equals(fieldName)) {
      instance.collection = COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION__JSONOBJECTMAPPER.parse(parser);
    } else if ("edge".equals(fieldName)) {
      instance.edge = COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER.parse(parser);
    } else if ("node".equals(fieldName)) {
      instance.node = COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.parse(parser);
    } else if ("scholarship".equals(fieldName)) {
      instance.scholarship = COM_RALVOMEX_MODELS_SCHOLARSHIP_SCHOLARSHIP__JSONOBJECTMAPPER.parse(parser);
    } else if ("school".equals(fieldName)) {
      instance.school = getcom_ralvomex_models_school_School_type_converter().parse(parser);
    } else if ("tags".equals(fieldName)) {
      // Only a JSON array fills the list, one tag per element until the closing bracket; any other
      // value, such as null, sets tags to null, which MultiModel.getType reads as no tags.
      if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MxTag> tagList = new ArrayList<MxTag>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          MxTag tag = COM_RALVOMEX_MODELS_TAG_MXTAG__JSONOBJECTMAPPER.parse(parser);
          tagList.add(tag);
        }
        instance.tags = tagList;
      } else {
        instance.tags = null;
      }
    } else if ("thread".equals(fieldName)) {
      instance.thread = getcom_ralvomex_models_school_Thread_type_converter().parse(parser);
    } else if ("user".equals(fieldName)) {
      instance.user = COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.parse(parser);
    }
  }

  @Override
  public void serialize(MultiModel object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // Passing false writes only the fields, so a caller can place them inside an object it has
    // already opened and will close.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    if (object.book != null) {
      generator.writeFieldName("book");
      COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER.serialize(object.book, generator, true);
    }

    // Type converters get the field name and write it themselves, so no writeFieldName call
    // precedes them.
    if (object.clazz != null) {
      getcom_ralvomex_models_school_MxClass_type_converter().serialize(object.clazz, "clazz", true, generator);
    }

    if (object.collection != null) {
      generator.writeFieldName("collection");
      COM_RALVOMEX_MODELS_COLLECTION_BOOKCOLLECTION__JSONOBJECTMAPPER.serialize(object.collection, generator, true);
    }

    if (object.edge != null) {
      generator.writeFieldName("edge");
      COM_RALVOMEX_MODELS_CORE_EDGE__JSONOBJECTMAPPER.serialize(object.edge, generator, true);
    }

    if (object.node != null) {
      generator.writeFieldName("node");
      COM_RALVOMEX_MODELS_CORE_NODE__JSONOBJECTMAPPER.serialize(object.node, generator, true);
    }

    if (object.scholarship != null) {
      generator.writeFieldName("scholarship");
      COM_RALVOMEX_MODELS_SCHOLARSHIP_SCHOLARSHIP__JSONOBJECTMAPPER.serialize(object.scholarship, generator, true);
    }

    if (object.school != null) {
      getcom_ralvomex_models_school_School_type_converter().serialize(object.school, "school", true, generator);
    }

    // A null list leaves out the key, while a non-null list always writes an array with null
    // elements skipped, so [a, null, b] becomes a two-element array and an empty list becomes [].
    List<MxTag> tags = object.tags;
    if (tags != null) {
      generator.writeFieldName("tags");
      generator.writeStartArray();
      for (MxTag tag : tags) {
        if (tag != null) {
          COM_RALVOMEX_MODELS_TAG_MXTAG__JSONOBJECTMAPPER.serialize(tag, generator, true);
        }
      }
      generator.writeEndArray();
    }

    if (object.thread != null) {
      getcom_ralvomex_models_school_Thread_type_converter().serialize(object.thread, "thread", true, generator);
    }

    if (object.user != null) {
      generator.writeFieldName("user");
      COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.serialize(object.user, generator, true);
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
