/*
 * Builds a Gson instance that reads and writes Joda DateTime, LocalDate and LocalTime values as
 * plain strings. Each nested class acts as both serializer and deserializer for one type, and get
 * registers all three on a fresh builder. On reading, an empty string becomes null; on writing,
 * serialize turns a null source into an empty string. Null serialization is switched on so that
 * null fields are kept in the output.
 */
package com.ralvomex.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class GsonUtil {
    /**
     * Each call creates a new builder and Gson, so callers that want to share one should keep the
     * returned instance.
     */
    public static Gson get() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeDeserializer());
        gsonBuilder.registerTypeAdapter(LocalDate.class, new LocalDateDeserializer());
        gsonBuilder.registerTypeAdapter(LocalTime.class, new LocalTimeDeserializer());
        // Without this, Gson leaves fields whose value is null out of the written JSON.
        gsonBuilder.serializeNulls();
        return gsonBuilder.create();
    }

    public static final class DateTimeDeserializer implements JsonDeserializer<DateTime>,
            JsonSerializer<DateTime> {
        /**
         * Prints ISO 8601 date-time including the millisecond fraction and the zone offset.
         */
        public static final DateTimeFormatter fmt = ISODateTimeFormat.dateTime();

        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT,
                                    JsonDeserializationContext context) {
            // Parsing goes through the DateTime(Object) constructor, which reads ISO strings; an
            // empty string yields null instead of a parse error.
            return json.getAsString().length() == 0 ? null : new DateTime(json.getAsString());
        }

        @Override
        public JsonElement serialize(DateTime src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            return new JsonPrimitive((src == null) ? "" : fmt.print(src));
        }
    }

    public static final class LocalDateDeserializer implements JsonDeserializer<LocalDate>,
            JsonSerializer<LocalDate> {
        /**
         * Date only: a four-digit year, then month and day, joined by hyphens.
         */
        public static final DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");

        @Override
        public LocalDate deserialize(JsonElement json, Type typeOfT,
                                     JsonDeserializationContext context) {
            return json.getAsString().length() == 0 ? null : new LocalDate(json.getAsString());
        }

        @Override
        public JsonElement serialize(LocalDate src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            return new JsonPrimitive((src == null) ? "" : fmt.print(src));
        }
    }

    public static final class LocalTimeDeserializer implements JsonDeserializer<LocalTime>,
            JsonSerializer<LocalTime> {
        /**
         * Prints without the millisecond field, so a time read with milliseconds loses them when
         * it is written back.
         */
        public static final DateTimeFormatter fmt = ISODateTimeFormat.timeNoMillis();

        @Override
        public LocalTime deserialize(JsonElement json, Type typeOfT,
                                     JsonDeserializationContext context) {
            return json.getAsString().length() == 0 ? null : new LocalTime(json.getAsString());
        }

        @Override
        public JsonElement serialize(LocalTime src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            return new JsonPrimitive((src == null) ? "" : fmt.print(src));
        }
    }
}
