/*
 * Maps ScholarshipInfo to and from JSON, passing the nested scholarship, book, owner and each
 * target to their own LoganSquare mappers and each user filter to a registered type converter.
 * parse feeds each field to parseField, which builds new lists for the two arrays. serialize
 * writes non-null members back under the same keys. The nested mappers are fetched when the class
 * loads, while the filter converter is looked up on first use.
 */
package com.ralvomex.models.scholarship;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralvomex.models.account.User;
import com.ralvomex.models.book.Book;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ScholarshipInfo$$JsonObjectMapper extends JsonMapper<ScholarshipInfo> {
    /**
     * Resolved during class initialisation, so LoganSquare must be able to supply these mappers by
     * the time this class is first used.
     */
    public static final JsonMapper<Scholarship> COM_RALVOMEX_MODELS_SCHOLARSHIP_SCHOLARSHIP__JSONOBJECTMAPPER = LoganSquare.mapperFor(Scholarship.class);
    public static final JsonMapper<ScholarshipTarget> COM_RALVOMEX_MODELS_SCHOLARSHIP_SCHOLARSHIPTARGET__JSONOBJECTMAPPER = LoganSquare.mapperFor(ScholarshipTarget.class);
    public static final JsonMapper<Book> COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER = LoganSquare.mapperFor(Book.class);
    public static final JsonMapper<User> COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER = LoganSquare.mapperFor(User.class);
	/**
	 * ScholarshipTargetUserFilter carries no JsonObject annotation and goes through a
	 * TypeConverter; this field caches it and stays null until the getter below runs.
	 */
	public static TypeConverter<ScholarshipTargetUserFilter> com_ralvomex_models_scholarship_ScholarshipTargetUserFilter_type_converter;

	/**
	 * Looks up the converter registered with LoganSquare for the filter class on first call and
	 * reuses it afterwards.
	 */
	public static final TypeConverter<ScholarshipTargetUserFilter> getcom_ralvomex_models_scholarship_ScholarshipTargetUserFilter_type_converter() {
		if (com_ralvomex_models_scholarship_ScholarshipTargetUserFilter_type_converter == null) {
			com_ralvomex_models_scholarship_ScholarshipTargetUserFilter_type_converter = LoganSquare.typeConverterFor(ScholarshipTargetUserFilter.class);
		}
		return com_ralvomex_models_scholarship_ScholarshipTargetUserFilter_type_converter;
	}

	@Override
	public ScholarshipInfo parse(JsonParser jsonParser) throws IOException {
		ScholarshipInfo instance = new ScholarshipInfo();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// An unstarted parser is advanced first, and any value that is not an object returns null.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips any unread subtree, such as the value of an unknown key; after a nested parse
			// the parser already sits on that object's end, so this does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ScholarshipInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("book".equals(fieldName)) {
			// The nested mapper reads from START_OBJECT to END_OBJECT; for a JSON null it returns
			// null.
			instance.book = COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("owner".equals(fieldName)) {
			// A JSON null owner replaces the default new User() with null.
			instance.owner = COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("scholarship".equals(fieldName)) {
			instance.scholarship = COM_RALVOMEX_MODELS_SCHOLARSHIP_SCHOLARSHIP__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("targetUsers".equals(fieldName)) {
			// Only a real array builds a list; a JSON null or scalar sets the field to null,
			// replacing the empty list the model starts with, so readers must check for null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<ScholarshipTargetUserFilter> targetUsers = new ArrayList<ScholarshipTargetUserFilter>();
				// Each element token is passed to the converter, which must consume exactly that
				// element so the next nextToken reaches the following element or END_ARRAY.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					targetUsers.add(getcom_ralvomex_models_scholarship_ScholarshipTargetUserFilter_type_converter().parse(jsonParser));
				}
				instance.targetUsers = targetUsers;
			} else {
				instance.targetUsers = null;
			}
		} else if ("targets".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<ScholarshipTarget> collection = new ArrayList<ScholarshipTarget>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// A non-object element, such as null, makes the target mapper return null, and
					// that null is still added, so [null] gives a one-element list.
					collection.add(COM_RALVOMEX_MODELS_SCHOLARSHIP_SCHOLARSHIPTARGET__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.targets = collection;
			} else {
				instance.targets = null;
			}
		}
	}

	@Override
	public void serialize(ScholarshipInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Passing true makes each nested mapper write its own braces; null members are left out,
		// so parsing the output back keeps the model's defaults, such as a fresh User for owner.
		if (object.book != null) {
			jsonGenerator.writeFieldName("book");
			COM_RALVOMEX_MODELS_BOOK_BOOK__JSONOBJECTMAPPER.serialize(object.book, jsonGenerator, true);
		}
		if (object.owner != null) {
			jsonGenerator.writeFieldName("owner");
			COM_RALVOMEX_MODELS_ACCOUNT_USER__JSONOBJECTMAPPER.serialize(object.owner, jsonGenerator, true);
		}
		if (object.scholarship != null) {
			jsonGenerator.writeFieldName("scholarship");
			COM_RALVOMEX_MODELS_SCHOLARSHIP_SCHOLARSHIP__JSONOBJECTMAPPER.serialize(object.scholarship, jsonGenerator, true);
		}
		List<ScholarshipTargetUserFilter> targetUsers = object.targetUsers;
		// A null list writes no key, while an empty list writes an empty array; null elements are
		// dropped, so a list of a, null, b is written as two entries.
		if (targetUsers != null) {
			jsonGenerator.writeFieldName("targetUsers");
			jsonGenerator.writeStartArray();
			for (ScholarshipTargetUserFilter filter : targetUsers) {
				if (filter != null) {
					// A null field name with false makes the converter write only the value, as an
					// array element needs.
					getcom_ralvomex_models_scholarship_ScholarshipTargetUserFilter_type_converter().serialize(filter, null, false, jsonGenerator);
				}
			}
			jsonGenerator.writeEndArray();
		}
		List<ScholarshipTarget> targets = object.targets;
		if (targets != null) {
			jsonGenerator.writeFieldName("targets");
			jsonGenerator.writeStartArray();
			for (ScholarshipTarget target : targets) {
				if (target != null) {
					COM_RALVOMEX_MODELS_SCHOLARSHIP_SCHOLARSHIPTARGET__JSONOBJECTMAPPER.serialize(target, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
