// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/**
 * JSON helpers. Records are kept as Gson JsonObjects, so the
 * stand-in stores whatever fields the app sends. Keys starting with "_" are the server's own
 * (password hashes, identifiers) and never leave it.
 */
public final class Json {

    public static final Gson GSON = new GsonBuilder().create();

    private Json() {
    }

    /** The body as a JSON object; anything else is a 400. */
    public static JsonObject parseObject(String text) {
        try {
            JsonElement element = JsonParser.parseString(text == null ? "" : text);
            if (element != null && element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // falls through to the 400
        }
        throw ApiError.json(400, object("message", "error.http.400", "description", "Request body is not a JSON object"));
    }

    /** Builds an object from key, value pairs; null values are left out. */
    public static JsonObject object(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                o.add((String) keyValues[i], toJson(keyValues[i + 1]));
            }
        }
        return o;
    }

    public static JsonArray array(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(toJson(item));
        }
        return a;
    }

    public static JsonElement toJson(Object value) {
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        return GSON.toJsonTree(value);
    }

    /** The element at a dotted path ("address.country.name"), or null. */
    public static JsonElement path(JsonObject o, String dotted) {
        JsonElement current = o;
        for (String key : dotted.split("\\.")) {
            if (current == null || !current.isJsonObject()) return null;
            current = current.getAsJsonObject().get(key);
        }
        return current == null || current.isJsonNull() ? null : current;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = path(o, key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    public static Long lng(JsonObject o, String key) {
        JsonElement e = path(o, key);
        try {
            return e != null && e.isJsonPrimitive() ? e.getAsLong() : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    public static boolean isTrue(JsonObject o, String key) {
        JsonElement e = path(o, key);
        return e != null && e.isJsonPrimitive() && "true".equalsIgnoreCase(e.getAsString());
    }

    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = path(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** {"id": id}: how one record refers to another in the store. */
    public static JsonObject ref(Long id) {
        return object("id", id);
    }

    /** A deep copy without the server's own "_" keys, at every level. */
    public static JsonObject publicView(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                copy.add(entry.getKey(), publicView(entry.getValue()));
            }
        }
        return copy;
    }

    private static JsonElement publicView(JsonElement e) {
        if (e.isJsonObject()) return publicView(e.getAsJsonObject());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) a.add(publicView(item));
            return a;
        }
        return e.deepCopy();
    }

    /** Now in the app's date format, yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (UTC). */
    public static String now() {
        return format(new Date());
    }

    public static String format(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }
}
