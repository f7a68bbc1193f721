/*
 * Reads and writes ScholarshipTarget as a flat JSON object of primitive fields, with no nested
 * mappers or converters. parse steps through key-value pairs and passes each to parseField, which
 * sets the matching field and ignores unknown keys. serialize writes all eight fields back.
 */
package com.ralvomex.models.scholarship;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ScholarshipTarget$$JsonObjectMapper extends JsonMapper<ScholarshipTarget> {

	@Override
	public ScholarshipTarget parse(JsonParser jsonParser) throws IOException {
		ScholarshipTarget instance = new ScholarshipTarget();
		// An unstarted parser is advanced first; a value that is not an object, such as JSON null,
		// is skipped and returns null.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips the subtree of an unknown key whose value is an object or array.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ScholarshipTarget instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("cost".equals(fieldName)) {
			// getValueAsLong gives 0 for a JSON null or non-numeric value, so a null id replaces
			// the -1 default with 0, while a missing key keeps -1.
			instance.cost = jsonParser.getValueAsLong();
		} else if ("id".equals(fieldName)) {
			instance.id = jsonParser.getValueAsLong();
		} else if ("initialFund".equals(fieldName)) {
			instance.initialFund = jsonParser.getValueAsLong();
		} else if ("oncePerPerson".equals(fieldName)) {
			// Jackson treats true, a non-zero integer or the string "true" as true; anything else,
			// including null, gives false.
			instance.oncePerPerson = jsonParser.getValueAsBoolean();
		} else if ("remainingCount".equals(fieldName)) {
			instance.remainingCount = jsonParser.getValueAsLong();
		} else if ("reward".equals(fieldName)) {
			instance.reward = jsonParser.getValueAsLong();
		} else if ("scholarshipId".equals(fieldName)) {
			instance.scholarshipId = jsonParser.getValueAsLong();
		} else if ("targetType".equals(fieldName)) {
			instance.targetType = jsonParser.getValueAsInt();
		}
	}

	@Override
	public void serialize(ScholarshipTarget object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// All fields are primitives and written unconditionally, so the output always carries all
		// eight keys.
		jsonGenerator.writeNumberField("cost", object.cost);
		jsonGenerator.writeNumberField("id", object.id);
		jsonGenerator.writeNumberField("initialFund", object.initialFund);
		jsonGenerator.writeBooleanField("oncePerPerson", object.oncePerPerson);
		jsonGenerator.writeNumberField("remainingCount", object.remainingCount);
		jsonGenerator.writeNumberField("reward", object.reward);
		jsonGenerator.writeNumberField("scholarshipId", object.scholarshipId);
		jsonGenerator.writeNumberField("targetType", object.targetType);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
