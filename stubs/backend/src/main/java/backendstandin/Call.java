// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as a handler sees it (path variables, query,
 * body, the signed-in user) and its answer. Every answer is marked not cacheable.
 */
public final class Call {

    private final HttpExchange exchange;
    private final byte[] body;
    private final Map<String, List<String>> query;
    final Map<String, String> pathVars = new LinkedHashMap<>();
    private final Map<String, String> responseHeaders = new LinkedHashMap<>();
    private final Map<String, String> exactHeaders = new LinkedHashMap<>();
    private boolean responded;

    /** The company a dedicated-cloud URL names (/company/{identifier}/...), or null. */
    Long scopedCompanyId;
    String accessToken;
    JsonObject user;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.body = exchange.getRequestBody().readAllBytes();
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String pathVar(String name) {
        return pathVars.get(name);
    }

    /** A numeric path variable; anything else is a 400. */
    public long pathId(String name) {
        try {
            return Long.parseLong(pathVars.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("error.http.400");
        }
    }

    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> queries(String name) {
        return query.getOrDefault(name, Collections.emptyList());
    }

    public Integer queryInt(String name) {
        String v = query(name);
        try {
            return v == null || v.isBlank() ? null : Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("error.http.400");
        }
    }

    public boolean queryTrue(String name) {
        return "true".equalsIgnoreCase(query(name));
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The raw body bytes (e.g. a multipart upload). */
    public byte[] body() { return body; }

    public JsonObject bodyObject() {
        return Json.parseObject(bodyText());
    }

    /** An application/x-www-form-urlencoded body, first value of each name. */
    public Map<String, String> form() {
        Map<String, String> form = new LinkedHashMap<>();
        parseForm(bodyText()).forEach((k, v) -> form.put(k, v.isEmpty() ? null : v.get(0)));
        return form;
    }

    /** The signed-in user (routes that require a bearer token always have one). */
    public JsonObject user() {
        return user;
    }

    public Long userId() {
        return user == null ? null : Json.lng(user, "id");
    }

    /** The signed-in user's company: the tenant of everything the user sees. */
    public Long companyId() {
        return user == null ? null : Json.lng(user, "_companyId");
    }

    public String accessToken() {
        return accessToken;
    }

    public Call header(String name, String value) {
        responseHeaders.put(name, value);
        return this;
    }

    /**
     * A response header sent with its name exactly as given. The JDK server writes names as
     * "X-total-count"; the app reads the statistics headers by their exact names (as a real server
     * sends them), so these bypass that rewriting.
     */
    public Call exactHeader(String name, String value) {
        exactHeaders.put(name, value);
        return this;
    }

    public void ok(JsonElement body) {
        json(200, body);
    }

    public void created(JsonElement body) {
        json(201, body);
    }

    public void json(int status, JsonElement body) {
        send(status, "application/json;charset=UTF-8", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public void text(int status, String text) {
        send(status, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public void empty(int status) {
        send(status, null, new byte[0]);
    }

    boolean responded() {
        return responded;
    }

    void send(ApiError error) {
        responseHeaders.putAll(error.headers);
        send(error.status, error.contentType, error.body);
    }

    void send(int status, String contentType, byte[] bytes) {
        if (responded) return;
        responded = true;
        try {
            if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.getResponseHeaders().set("Cache-Control", "no-cache, no-store, max-age=0, must-revalidate");
            responseHeaders.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
            exactHeaders.forEach(this::putExact);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    @SuppressWarnings("unchecked")
    private void putExact(String name, String value) {
        try {
            java.lang.reflect.Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            long offset = (long) unsafe.getClass().getMethod("objectFieldOffset", java.lang.reflect.Field.class)
                    .invoke(unsafe, com.sun.net.httpserver.Headers.class.getDeclaredField("map"));
            Map<String, List<String>> map = (Map<String, List<String>>) unsafe.getClass()
                    .getMethod("getObject", Object.class, long.class).invoke(unsafe, exchange.getResponseHeaders(), offset);
            exchange.getResponseHeaders().remove(name);
            map.put(name, new ArrayList<>(List.of(value)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            exchange.getResponseHeaders().set(name, value);
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return result;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            result.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return result;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
