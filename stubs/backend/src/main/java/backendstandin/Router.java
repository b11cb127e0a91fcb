// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes a request by method and path pattern ("/api/x/{id}",
 * a last segment "{*rest}" takes the rest of the path) to a handler. It strips a dedicated-cloud
 * prefix /company/{identifier}, checks the bearer token of routes that need one (401 with the OAuth2
 * error body otherwise) and writes an ApiError a handler throws as its answer.
 */
public final class Router implements HttpHandler {

    /** Who may call a route. OPTIONAL resolves a valid bearer token but doesn't need one. */
    public enum Access { PUBLIC, OPTIONAL, USER }

    public interface Handler {
        void handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Access access;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, Access access, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.access = access;
            this.handler = handler;
            int n = 0;
            for (String s : segments) if (!s.startsWith("{")) n++;
            this.literals = n;
        }

        boolean matches(String[] path, Call call) {
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{*")) {
                    if (call != null) call.pathVars.put(s.substring(2, s.length() - 1), String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                    return path.length > i;
                }
                if (i >= path.length) return false;
                if (s.startsWith("{")) {
                    if (call != null) call.pathVars.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return false;
                }
            }
            return path.length == segments.length;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final BackendStandIn standIn;

    Router(BackendStandIn standIn) {
        this.standIn = standIn;
    }

    public void add(String method, String pattern, Access access, Handler handler) {
        routes.add(new Route(method, pattern, access, handler));
        // the more literal segments, the earlier: /api/products/barcode before /api/products/{id}
        routes.sort((a, b) -> Integer.compare(b.literals, a.literals));
    }

    public void get(String pattern, Handler handler) {
        add("GET", pattern, Access.USER, handler);
    }

    public void post(String pattern, Handler handler) {
        add("POST", pattern, Access.USER, handler);
    }

    public void put(String pattern, Handler handler) {
        add("PUT", pattern, Access.USER, handler);
    }

    public void delete(String pattern, Handler handler) {
        add("DELETE", pattern, Access.USER, handler);
    }

    @Override
    public void handle(HttpExchange exchange) {
        Call call = null;
        try {
            call = new Call(exchange);
            String[] path = split(exchange.getRequestURI().getRawPath());
            if (path.length >= 2 && path[0].equals("company")) {
                call.scopedCompanyId = standIn.accounts.companyIdByIdentifier(path[1]);
                if (call.scopedCompanyId == null) throw ApiError.notFound();
                path = java.util.Arrays.copyOfRange(path, 2, path.length);
            }
            Route route = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                if (r.matches(path, null)) {
                    pathKnown = true;
                    if (r.method.equals(exchange.getRequestMethod())) {
                        route = r;
                        break;
                    }
                }
            }
            if (route == null) {
                throw pathKnown ? ApiError.json(405, Json.object("message", "error.http.405")) : ApiError.notFound();
            }
            route.matches(path, call);
            if (route.access != Access.PUBLIC) authenticate(call, route.access == Access.USER);
            route.handler.handle(call);
            if (!call.responded()) call.empty(200);
        } catch (ApiError e) {
            if (call != null) call.send(e);
        } catch (Exception e) {
            e.printStackTrace();
            if (call != null) call.send(500, "application/json;charset=UTF-8",
                    Json.GSON.toJson(Json.object("message", "error.http.500")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void authenticate(Call call, boolean required) {
        String authorization = call.header("Authorization");
        String token = authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                ? authorization.substring(7).trim() : null;
        Tokens.Grant grant = standIn.tokens.find(token);
        ApiError refusal = null;
        if (token == null) {
            refusal = ApiError.oauth(401, "unauthorized", "Full authentication is required to access this resource");
        } else if (grant == null) {
            refusal = ApiError.oauth(401, "invalid_token", "Invalid access token: " + token);
        } else if (standIn.tokens.isExpired(grant)) {
            refusal = ApiError.oauth(401, "invalid_token", "Access token expired: " + token);
        } else {
            JsonObject user = standIn.accounts.user(grant.userId);
            if (user == null || (call.scopedCompanyId != null && !call.scopedCompanyId.equals(Json.lng(user, "_companyId")))) {
                refusal = ApiError.oauth(401, "invalid_token", "Invalid access token: " + token);
            } else {
                call.user = user;
                call.accessToken = token;
            }
        }
        if (refusal != null && required) {
            throw refusal.header("WWW-Authenticate", "Bearer realm=\"api\", error=\"invalid_token\"");
        }
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) parts.add(s.startsWith("{") ? s : Call.decode(s.replace("+", "%2B")));
        }
        return parts.toArray(new String[0]);
    }
}
