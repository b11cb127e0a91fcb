package com.zalvario.wama.service.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zalvario.wama.service.JsonParserService;

/**
 * Gson with the app's date format (the one DateTimeUtil uses). Null fields are left out of the
 * JSON.
 */
public class JsonParserServiceImpl implements JsonParserService {

    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create();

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
