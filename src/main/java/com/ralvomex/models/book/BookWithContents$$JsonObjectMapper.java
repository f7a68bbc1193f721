/*
 * Converts BookWithContents objects to and from JSON using Jackson's streaming parser and
 * generator, under the LoganSquare JsonMapper contract. parse reads one object key by key and
 * passes each value to parseField, which sets the matching field. Nested objects and list elements
 * go to the per-type mappers held in the static fields, and the lastUsed time goes through a
 * DateTime type converter. serialize writes the fields in alphabetical key order: primitives
 * always, while null references, null lists and null list elements are skipped. Because parsing
 * starts from a freshly constructed instance, any key missing from the input keeps the
 * constructor's default.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralvomex.models.account.User;
import com.ralvomex.models.tag.BookTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class BookWithContents$$JsonObjectMapper extends JsonMapper<BookWithContents> {
  /**
   * These mappers, one per nested type, are looked up from LoganSquare once when this class
   * initializes. parse and serialize share them, and the same instance handles both single fields
   * and every list element of its type.
   */
  public static final JsonMapper<BookContent> COM_RALVOMEX_MODELS_BOOK_BOOKCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookContent.class);
  public static final JsonMapper<BookQuestion> COM_RALVOMEX_MODELS_BOOK_BOOKQUESTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookQuestion.class);
  public static final JsonMapper<BookSettings> COM_RALVOMEX_MODELS_BOOK_BOOKSETTINGS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookSettings.class);
  public static final JsonMapper<BookMathFormulaEntry> COM_RALVOMEX_MODELS_BOOK_BOOKMATHFORMULAENTRY__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookMathFormulaEntry.class);
  public static final JsonMapper<BookSpeakingEntry> COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGENTRY__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookSpeakingEntry.class);
  public static final JsonMapper<BookTag> COM_RALVOMEX_MODELS_TAG_BOOKTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookTag.class);
  public static final JsonMapper<DraftBookContent> COM_RALVOMEX_MODELS_BOOK_DRAFTBOOKCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(DraftBookContent.class);
  public static final JsonMapper<BookSentence> COM_RALVOMEX_MODELS_BOOK_BOOKSENTENCE__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookSentence.class);
  public static final JsonMapper<Book> COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER = LoganSquare.mapperFor(Book.class);
  public static final JsonMapper<User> COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER = LoganSquare.mapperFor(User.class);
  public static final JsonMapper<BookDictation> COM_RALVOMEX_MODELS_BOOK_BOOKDICTATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookDictation.class);

  /**
   * Cached converter for lastUsed; it stays null until the getter below first runs.
   */
  public static TypeConverter<DateTime> org_joda_time_DateTime_type_converter;

  /**
   * Returns the DateTime converter, asking LoganSquare for it on the first call and reusing the
   * cached one after that.
   */
  public static final TypeConverter<DateTime> getorg_joda_time_DateTime_type_converter() {
    if (org_joda_time_DateTime_type_converter == null) {
      org_joda_time_DateTime_type_converter = LoganSquare.typeConverterFor(DateTime.class);
    }
    return org_joda_time_DateTime_type_converter;
  }

  @Override
  public BookWithContents parse(JsonParser jsonParser) throws IOException {
    // A new instance already holds empty lists, new Book, User and BookSettings objects, and false
    // flags, so keys absent from the JSON leave those defaults in place.
    BookWithContents instance = new BookWithContents();
    // A parser that has not been advanced yet has no current token, so it steps onto the first one
    // and the object check below sees real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or a number, is skipped whole and yields
    // null instead of a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name: read it, move onto its value, let parseField consume the
    // value, then call skipChildren. For an unknown key whose value is an object or array,
    // skipChildren jumps past the whole structure so the next token is the following name. After a
    // scalar, or after a nested object or list that left the parser on its closing token,
    // skipChildren does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookWithContents instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("book".equals(fieldName)) {
      instance.book = COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("canEdit".equals(fieldName)) {
      // getValueAsBoolean follows Jackson's coercion: true and false literals map directly, and a
      // value it cannot convert, such as null, gives false.
      instance.canEdit = jsonParser.getValueAsBoolean();
    } else if ("canInspect".equals(fieldName)) {
      instance.canInspect = jsonParser.getValueAsBoolean();
    } else if ("contents".equals(fieldName)) {
      // A list key accepts only a JSON array. Any other value, including null, sets the field to
      // null and replaces the constructor's empty list, so after parsing the field can be null
      // even though the constructor never leaves it so.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookContent> lists = new ArrayList<BookContent>();
        // Each nextToken lands on the first token of an element or on the closing bracket; the
        // element mapper consumes the element. Elements keep their input order, and an empty array
        // [] yields an empty, non-null list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BookContent value = COM_RALVOMEX_MODELS_BOOK_BOOKCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
          lists.add(value);
        }
        instance.contents = lists;
      } else {
        instance.contents = null;
      }
    } else if ("dictations".equals(fieldName)) {
      // Dictations follow the same array-or-null rule as contents.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookDictation> lists = new ArrayList<BookDictation>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BookDictation value = COM_RALVOMEX_MODELS_BOOK_BOOKDICTATION__JSONOBJECTMAPPER.parse(jsonParser);
          lists.add(value);
        }
        instance.dictations = lists;
      } else {
        instance.dictations = null;
      }
    } else if ("draftContents".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DraftBookContent> lists = new ArrayList<DraftBookContent>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          DraftBookContent value = COM_RALVOMEX_MODELS_BOOK_DRAFTBOOKCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
          lists.add(value);
        }
        instance.draftContents = lists;
      } else {
        instance.draftContents = null;
      }
    } else if ("formulas".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookMathFormulaEntry> lists = new ArrayList<BookMathFormulaEntry>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BookMathFormulaEntry value = COM_RALVOMEX_MODELS_BOOK_BOOKMATHFORMULAENTRY__JSONOBJECTMAPPER.parse(jsonParser);
          lists.add(value);
        }
        instance.formulas = lists;
      } else {
        instance.formulas = null;
      }
    } else if ("inLibrary".equals(fieldName)) {
      instance.inLibrary = jsonParser.getValueAsBoolean();
    } else if ("isDirty".equals(fieldName)) {
      instance.isDirty = jsonParser.getValueAsBoolean();
    } else if ("isLocalDirty".equals(fieldName)) {
      // Read back like the other flags, so an isLocalDirty set locally survives a serialize and
      // parse round trip.
      instance.isLocalDirty = jsonParser.getValueAsBoolean();
    } else if ("lastUsed".equals(fieldName)) {
      // How the value is read is up to the DateTime converter; if the key is absent, lastUsed
      // stays null as the constructor left it.
      instance.lastUsed = getorg_joda_time_DateTime_type_converter().parse(jsonParser);
    } else if ("owner".equals(fieldName)) {
      instance.owner = COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("questions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookQuestion> lists = new ArrayList<BookQuestion>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BookQuestion value = COM_RALVOMEX_MODELS_BOOK_BOOKQUESTION__JSONOBJECTMAPPER.parse(jsonParser);
          lists.add(value);
        }
        instance.questions = lists;
      } else {
        instance.questions = null;
      }
    } else if ("sentences".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookSentence> lists = new ArrayList<BookSentence>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BookSentence value = COM_RALVOMEX_MODELS_BOOK_BOOKSENTENCE__JSONOBJECTMAPPER.parse(jsonParser);
          lists.add(value);
        }
        instance.sentences = lists;
      } else {
        instance.sentences = null;
      }
    } else if ("settings".equals(fieldName)) {
      instance.settings = COM_RALVOMEX_MODELS_BOOK_BOOKSETTINGS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("speakings".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookSpeakingEntry> lists = new ArrayList<BookSpeakingEntry>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BookSpeakingEntry value = COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGENTRY__JSONOBJECTMAPPER.parse(jsonParser);
          lists.add(value);
        }
        instance.speakings = lists;
      } else {
        instance.speakings = null;
      }
    } else if ("stared".equals(fieldName)) {
      // Jackson's getValueAsInt gives 0 for values it cannot convert, such as null or a
      // non-numeric string.
      instance.stared = jsonParser.getValueAsInt();
    } else if ("tags".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookTag> lists = new ArrayList<BookTag>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BookTag value = COM_RALVOMEX_MODELS_TAG_BOOKTAG__JSONOBJECTMAPPER.parse(jsonParser);
          lists.add(value);
        }
        instance.tags = lists;
      } else {
        instance.tags = null;
      }
    }
  }

  @Override
  public void serialize(BookWithContents object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null nested object is left out entirely rather than written as JSON null. On parse the
    // missing key keeps the new instance's default Book, so a null book comes back as a fresh Book
    // after a round trip.
    if (object.book != null) {
      jsonGenerator.writeFieldName("book");
      COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER.serialize(object.book, jsonGenerator, true);
    }

    // Primitive fields have no null state, so they are written every time.
    jsonGenerator.writeBooleanField("canEdit", object.canEdit);
    jsonGenerator.writeBooleanField("canInspect", object.canInspect);
    // The list is read into a local once. A null list leaves the key out, and an empty list is
    // written as []. Parsing gives an empty list in both cases: [] becomes an empty list, and a
    // missing key keeps the constructor's empty list.
    List<BookContent> lcontents = object.contents;
    if (lcontents != null) {
      jsonGenerator.writeFieldName("contents");
      jsonGenerator.writeStartArray();
      for (BookContent element : lcontents) {
        // Null elements are dropped: a list [a, null, b] is written as a two-element array, so on
        // the way back every index after the null shifts down by one.
        if (element != null) {
          COM_RALVOMEX_MODELS_BOOK_BOOKCONTENT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Same null-list and null-element rules as contents.
    List<BookDictation> ldictations = object.dictations;
    if (ldictations != null) {
      jsonGenerator.writeFieldName("dictations");
      jsonGenerator.writeStartArray();
      for (BookDictation element : ldictations) {
        if (element != null) {
          COM_RALVOMEX_MODELS_BOOK_BOOKDICTATION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<DraftBookContent> ldraftContents = object.draftContents;
    if (ldraftContents != null) {
      jsonGenerator.writeFieldName("draftContents");
      jsonGenerator.writeStartArray();
      for (DraftBookContent element : ldraftContents) {
        if (element != null) {
          COM_RALVOMEX_MODELS_BOOK_DRAFTBOOKCONTENT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<BookMathFormulaEntry> lformulas = object.formulas;
    if (lformulas != null) {
      jsonGenerator.writeFieldName("formulas");
      jsonGenerator.writeStartArray();
      for (BookMathFormulaEntry element : lformulas) {
        if (element != null) {
          COM_RALVOMEX_MODELS_BOOK_BOOKMATHFORMULAENTRY__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeBooleanField("inLibrary", object.inLibrary);
    jsonGenerator.writeBooleanField("isDirty", object.isDirty);
    jsonGenerator.writeBooleanField("isLocalDirty", object.isLocalDirty);

    // The converter receives the key and the true flag telling it to write the key itself, so no
    // writeFieldName comes before this call. A null lastUsed leaves the key out.
    if (object.lastUsed != null) {
      getorg_joda_time_DateTime_type_converter().serialize(object.lastUsed, "lastUsed", true, jsonGenerator);
    }

    if (object.owner != null) {
      jsonGenerator.writeFieldName("owner");
      COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.serialize(object.owner, jsonGenerator, true);
    }

    List<BookQuestion> lquestions = object.questions;
    if (lquestions != null) {
      jsonGenerator.writeFieldName("questions");
      jsonGenerator.writeStartArray();
      for (BookQuestion element : lquestions) {
        if (element != null) {
          COM_RALVOMEX_MODELS_BOOK_BOOKQUESTION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<BookSentence> lsentences = object.sentences;
    if (lsentences != null) {
      jsonGenerator.writeFieldName("sentences");
      jsonGenerator.writeStartArray();
      for (BookSentence element : lsentences) {
        if (element != null) {
          COM_RALVOMEX_MODELS_BOOK_BOOKSENTENCE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.settings != null) {
      jsonGenerator.writeFieldName("settings");
      COM_RALVOMEX_MODELS_BOOK_BOOKSETTINGS__JSONOBJECTMAPPER.serialize(object.settings, jsonGenerator, true);
    }

    List<BookSpeakingEntry> lspeakings = object.speakings;
    if (lspeakings != null) {
      jsonGenerator.writeFieldName("speakings");
      jsonGenerator.writeStartArray();
      for (BookSpeakingEntry element : lspeakings) {
        if (element != null) {
          COM_RALVOMEX_MODELS_BOOK_BOOKSPEAKINGENTRY__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // stared is always written as a number, 0 included.
    jsonGenerator.writeNumberField("stared", object.stared);

    List<BookTag> ltags = object.tags;
    if (ltags != null) {
      jsonGenerator.writeFieldName("tags");
      jsonGenerator.writeStartArray();
      for (BookTag element : ltags) {
        if (element != null) {
          COM_RALVOMEX_MODELS_TAG_BOOKTAG__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Closes the object only when this call opened it, keeping the braces balanced.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
