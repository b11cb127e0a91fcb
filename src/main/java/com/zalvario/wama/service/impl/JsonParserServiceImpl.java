package com.zalvario.wama.service.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.zalvario.wama.service.JsonParserService;

import java.io.IOException;
import java.time.Instant;

/**
 * Gson with the app's date format (the one DateTimeUtil uses). Null fields are left out of the
 * JSON.
 */
public class JsonParserServiceImpl implements JsonParserService {

    /** Instants (PreferencesDto.valueDateTime) as ISO-8601 text: Gson can't reach java.time's fields by reflection. */
    public static final TypeAdapter<Instant> INSTANT = new TypeAdapter<Instant>() {
        @Override
        public void write(JsonWriter out, Instant value) throws IOException {
            out.value(value.toString());
        }

        @Override
        public Instant read(JsonReader in) throws IOException {
            return Instant.parse(in.nextString());
        }
    }.nullSafe();

    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").registerTypeAdapter(Instant.class, INSTANT).create();

    /**
     * Gives null for an empty text and throws JsonParseException for text that is not JSON of the
     * class, such as a plain-text error body: CustomParameterizedExceptionHandler reads those
     * ("login already in use") in its catch.
     */
    @Override
    public Object convertJsonToObject(String json, Class<?> clazz) {
        return gson.fromJson(json, clazz);
    }

    @Override
    public String convertObjectToString(Object data) {
        return gson.toJson(data);
    }
}
