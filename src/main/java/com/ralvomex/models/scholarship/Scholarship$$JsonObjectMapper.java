/*
 * Converts Scholarship objects to and from JSON with the LoganSquare mapper contract over Jackson
 * streaming. parse walks the fields of one object and hands each value to parseField, which sets
 * the matching field and ignores unknown keys. serialize writes the same keys back. The three
 * timestamps go through a DateTime type converter that is looked up once and kept in a static
 * field.
 */
package com.ralvomex.models.scholarship;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.joda.time.DateTime;

public final class Scholarship$$JsonObjectMapper extends JsonMapper<Scholarship> {
	/**
	 * Cached converter that stays null until the getter below first runs, so read it through that
	 * getter.
	 */
	public static TypeConverter<DateTime> org_joda_time_DateTime_type_converter;

	/**
	 * Asks LoganSquare for the registered DateTime converter on first call and reuses it
	 * afterwards.
	 */
	public static final TypeConverter<DateTime> getorg_joda_time_DateTime_type_converter() {
		if (org_joda_time_DateTime_type_converter == null) {
			org_joda_time_DateTime_type_converter = LoganSquare.typeConverterFor(DateTime.class);
		}
		return org_joda_time_DateTime_type_converter;
	}

	@Override
	public Scholarship parse(JsonParser jsonParser) throws IOException {
		Scholarship instance = new Scholarship();
		// A fresh parser has no current token yet, so it is advanced once to reach the opening
		// brace.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Anything other than an object, such as a JSON null or an array, is skipped and yields
		// null rather than an empty instance.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass moves to a field name and then to its value, so parseField always sees the
		// value token.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// When parseField ignored a key whose value is an object or array, this skips that
			// whole subtree so the next pass lands on the next field name; for scalars it does
			// nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(Scholarship instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("activatedAt".equals(fieldName)) {
			// Timestamp parsing, and the format it accepts, are left to the registered DateTime
			// converter.
			instance.activatedAt = getorg_joda_time_DateTime_type_converter().parse(jsonParser);
		} else if ("createdAt".equals(fieldName)) {
			instance.createdAt = getorg_joda_time_DateTime_type_converter().parse(jsonParser);
		} else if ("description".equals(fieldName)) {
			// A null default makes a JSON null give null here, replacing the empty string the
			// model starts with.
			instance.description = jsonParser.getValueAsString(null);
		} else if ("endedAt".equals(fieldName)) {
			instance.endedAt = getorg_joda_time_DateTime_type_converter().parse(jsonParser);
		} else if ("id".equals(fieldName)) {
			// Jackson's getValueAsLong returns 0 when it cannot convert, so a missing key keeps id
			// at -1 but a JSON null or non-numeric value sets it to 0.
			instance.id = jsonParser.getValueAsLong();
		} else if ("langId".equals(fieldName)) {
			instance.langId = jsonParser.getValueAsInt();
		} else if ("ownerId".equals(fieldName)) {
			instance.ownerId = jsonParser.getValueAsLong();
		} else if ("status".equals(fieldName)) {
			instance.status = jsonParser.getValueAsInt();
		} else if ("targetId".equals(fieldName)) {
			instance.targetId = jsonParser.getValueAsLong();
		} else if ("targetType".equals(fieldName)) {
			instance.targetType = jsonParser.getValueAsInt();
		} else if ("title".equals(fieldName)) {
			instance.title = jsonParser.getValueAsString(null);
		} else if ("totalCost".equals(fieldName)) {
			instance.totalCost = jsonParser.getValueAsLong();
		}
	}

	@Override
	public void serialize(Scholarship object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			// When false, the caller writes the braces, so these fields can be emitted into an
			// enclosing object.
			jsonGenerator.writeStartObject();
		}
		// Null timestamps and strings are left out, so parsing the output back keeps the
		// timestamps null and title and description at their empty-string defaults.
		if (object.activatedAt != null) {
			getorg_joda_time_DateTime_type_converter().serialize(object.activatedAt, "activatedAt", true, jsonGenerator);
		}
		if (object.createdAt != null) {
			getorg_joda_time_DateTime_type_converter().serialize(object.createdAt, "createdAt", true, jsonGenerator);
		}
		if (object.description != null) {
			jsonGenerator.writeStringField("description", object.description);
		}
		if (object.endedAt != null) {
			getorg_joda_time_DateTime_type_converter().serialize(object.endedAt, "endedAt", true, jsonGenerator);
		}
		// Primitive fields have no null state and are always written, including an id still at
		// INVALID_ID (-1).
		jsonGenerator.writeNumberField("id", object.id);
		jsonGenerator.writeNumberField("langId", object.langId);
		jsonGenerator.writeNumberField("ownerId", object.ownerId);
		jsonGenerator.writeNumberField("status", object.status);
		jsonGenerator.writeNumberField("targetId", object.targetId);
		jsonGenerator.writeNumberField("targetType", object.targetType);
		if (object.title != null) {
			jsonGenerator.writeStringField("title", object.title);
		}
		jsonGenerator.writeNumberField("totalCost", object.totalCost);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
