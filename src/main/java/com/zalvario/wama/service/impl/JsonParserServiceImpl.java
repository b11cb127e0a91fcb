package com.zalvario.wama.service.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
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
     * Gives null for text that is not JSON of the class, such as a plain-text error body.
     */
    @Override
    public Object convertJsonToObject(String json, Class<?> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            Log.d("WAMALOG", "Not parseable as " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    @Override
    public String convertObjectToString(Object data) {
        return gson.toJson(data);
    }
}
