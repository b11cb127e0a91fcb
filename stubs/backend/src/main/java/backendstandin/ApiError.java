// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An error answer, thrown from a handler and written by the
 * router. The bodies follow what the app's error handlers parse: CustomParametrizedException
 * {"message", "params"}, ErrorDTO {"message":"error.validation", "fieldErrors":[...]}, the OAuth2
 * {"error", "error_description"} and plain texts.
 */
public final class ApiError extends RuntimeException {

    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    private ApiError(int status, String contentType, String body) {
        super(status + " " + body);
        this.status = status;
        this.contentType = contentType;
        this.body = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
    }

    public static ApiError text(int status, String text) {
        return new ApiError(status, "text/plain;charset=UTF-8", text);
    }

    public static ApiError json(int status, JsonElement body) {
        return new ApiError(status, "application/json;charset=UTF-8", Json.GSON.toJson(body));
    }

    /** {"message": key, "params": [...]}; the key is one the app translates. */
    public static ApiError parametrized(int status, String message, String... params) {
        JsonArray p = new JsonArray();
        for (String param : params) p.add(param);
        return json(status, Json.object("message", message, "params", p));
    }

    /** A bean-validation failure of one field, e.g. ("pointOfSale", "name", "NotNull"). */
    public static ApiError validation(String objectName, String field, String message) {
        JsonArray fieldErrors = new JsonArray();
        fieldErrors.add(Json.object("objectName", objectName, "field", field, "message", message));
        return json(400, Json.object("message", "error.validation", "fieldErrors", fieldErrors));
    }

    /** An OAuth2 error body, as the token endpoint and the bearer check answer. */
    public static ApiError oauth(int status, String error, String description) {
        return json(status, Json.object("error", error, "error_description", description));
    }

    public static ApiError notFound() {
        return json(404, Json.object("message", "error.http.404", "description", "Not Found"));
    }

    public static ApiError forbidden() {
        return json(403, Json.object("message", "error.http.403", "description", "Access is denied"));
    }

    public static ApiError badRequest(String message) {
        return json(400, Json.object("message", message));
    }

    public ApiError header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
