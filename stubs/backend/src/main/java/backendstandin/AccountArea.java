// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvario.wama.utility.Constants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sign-in (OAuth2 password and refresh_token grants with HTTP
 * Basic client authentication), registration, the signed-in account, password reset, logout, user
 * updates, the Firebase token and the company's subscription. Users and companies are records of
 * the "users" and "companies" tables; a user's password is kept only as a salted hash.
 */
final class AccountArea {

    /** How long a login stays locked after BackendStandIn.MAX_LOGIN_ATTEMPTS wrong passwords in a row. */
    static final long LOCK_MILLIS = 5 * 60 * 1000L;

    /**
     * Plan limits; the stand-in's companies are on the free plan. An item's current number is the
     * company's record count in the repository of the same name ("products", "locations", ...).
     */
    private static final Map<String, Integer> FREE_PLAN_LIMITS = new LinkedHashMap<>();

    static {
        FREE_PLAN_LIMITS.put("users", 3);
        FREE_PLAN_LIMITS.put("pointOfSales", 2);
        FREE_PLAN_LIMITS.put("products", 500);
        FREE_PLAN_LIMITS.put("locations", 20);
        FREE_PLAN_LIMITS.put("suppliers", 20);
        FREE_PLAN_LIMITS.put("salesOrders", 200);
    }

    private static final String[] RESTRICTED_ROLES = {"ROLE_OPERATOR", "ROLE_SALES_OPERATOR", "ROLE_WAREHOUSE_ASSISTANT"};

    private final BackendStandIn standIn;
    private final Repository users;
    private final Repository companies;
    private final Map<String, int[]> failedLogins = new ConcurrentHashMap<>();
    private final Map<String, Long> lockedUntil = new ConcurrentHashMap<>();

    AccountArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.users = standIn.repository("users");
        this.companies = standIn.repository("companies");
    }

    void register(Router router) {
        router.add("POST", "/oauth/token", Router.Access.PUBLIC, this::token);
        router.add("POST", "/api/register", Router.Access.PUBLIC, this::registerAccount);
        router.add("POST", "/api/account/reset_password/init", Router.Access.PUBLIC, this::resetPasswordInit);
        router.add("POST", "/api/logout", Router.Access.OPTIONAL, this::logout);
        router.get("/api/account", call -> call.ok(view(call.user())));
        router.post("/api/account", this::saveAccount);
        router.post("/api/account/change_password", this::changePassword);
        router.put("/api/users", this::updateUser);
        router.put("/api/user-infos/firebaseToken", this::saveFirebaseToken);
        router.get("/api/subscriptions/active", call -> call.ok(subscription(call.companyId())));
    }

    // ---- data used by the other areas

    long createCompany(String name, String identifier) {
        JsonObject company = Json.object("name", name, "lotNumbers", false, "expiryDates", false,
                "_identifier", identifier, "_plan", "FREE",
                "_validityExpireTime", Json.format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000)));
        return Json.lng(companies.insert(null, company), "id");
    }

    JsonObject company(Long companyId) {
        return companies.get(null, companyId);
    }

    void saveCompany(JsonObject company) {
        companies.update(null, company);
    }

    Long companyIdByIdentifier(String identifier) {
        for (JsonObject c : companies.all()) {
            if (identifier.equalsIgnoreCase(Json.str(c, "_identifier"))) return Json.lng(c, "id");
        }
        return null;
    }

    long createUser(long companyId, long pointOfSaleId, String email, String password, String firstName, String lastName, String role) {
        JsonArray authorities = new JsonArray();
        authorities.add(role);
        JsonObject user = Json.object("login", email.toLowerCase(Locale.ROOT), "email", email, "firstName", firstName,
                "lastName", lastName, "langKey", "en", "activated", true, "newsletter", false, "authorities", authorities,
                "pointOfSale", Json.ref(pointOfSaleId), "_companyId", companyId);
        setPassword(user, password);
        return Json.lng(users.insert(companyId, user), "id");
    }

    JsonObject user(long id) {
        return users.get(users.tenantOf(id), id);
    }

    List<JsonObject> users(Long companyId) {
        return users.list(companyId);
    }

    void saveUser(JsonObject user) {
        users.update(Json.lng(user, "_companyId"), user);
    }

    /** An administrator of the company: ROLE_USER (or ROLE_ADMIN) without a restricted role. */
    static boolean isAdministrator(JsonObject user) {
        JsonElement authorities = user.get("authorities");
        if (authorities == null || !authorities.isJsonArray()) return false;
        boolean admin = false;
        for (JsonElement a : authorities.getAsJsonArray()) {
            String role = a.getAsString();
            for (String restricted : RESTRICTED_ROLES) if (restricted.equals(role)) return false;
            admin |= role.equals("ROLE_USER") || role.equals("ROLE_ADMIN");
        }
        return admin;
    }

    static void requireAdministrator(Call call) {
        if (!isAdministrator(call.user())) throw ApiError.forbidden();
    }

    /** The user as /api/account answers: current point of sale and subscription filled in. */
    JsonObject view(JsonObject user) {
        JsonObject view = Json.publicView(user);
        Long posId = Json.lng(user, "pointOfSale.id");
        JsonObject pos = posId == null ? null : standIn.pointsOfSale.view(Json.lng(user, "_companyId"), posId);
        if (pos != null) view.add("pointOfSale", pos);
        view.add("subscription", subscription(Json.lng(user, "_companyId")));
        return view;
    }

    JsonObject subscription(Long companyId) {
        JsonObject company = company(companyId);
        JsonArray limits = new JsonArray();
        for (Map.Entry<String, Integer> limit : FREE_PLAN_LIMITS.entrySet()) {
            limits.add(Json.object("name", limit.getKey(), "value", limit.getValue(),
                    "currentNumberOfItems", standIn.repository(limit.getKey()).count(companyId)));
        }
        JsonArray pricePlans = new JsonArray();
        pricePlans.add(Json.object("id", 1, "value", 0, "taxIncluded", true, "startValidity", Json.format(new Date(0)),
                "currency", standIn.pointsOfSale.currency("EUR")));
        String plan = Json.str(company, "_plan");
        return Json.object("plan", Json.object("code", plan, "type", plan, "pricePlans", pricePlans),
                "validityExpireTime", Json.str(company, "_validityExpireTime"), "limitSubscriptions", limits);
    }

    /** 400 with the plan's limit message when the company already has as many items as allowed. */
    void checkLimit(Long companyId, String name, int current) {
        Integer max = FREE_PLAN_LIMITS.get(name);
        if (max != null && current >= max) {
            throw ApiError.parametrized(400, "wamaApp.subscription.error.limit." + name + ".exceededLimitMessage", String.valueOf(max));
        }
    }

    // ---- handlers

    private void token(Call call) {
        String authorization = call.header("Authorization");
        String client = Constants.OAUTH_USERNAME + ":" + Constants.OAUTH_SECRET;
        String expected = "Basic " + Base64.getEncoder().encodeToString(client.getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(authorization)) {
            throw ApiError.oauth(401, "invalid_client", "Bad client credentials");
        }
        Map<String, String> form = call.form();
        String grantType = form.get("grant_type");
        Tokens.Grant grant;
        if ("password".equals(grantType)) {
            grant = passwordGrant(call, form.get("username"), form.get("password"));
        } else if ("refresh_token".equals(grantType)) {
            String refreshToken = form.get("refresh_token");
            grant = standIn.tokens.refresh(refreshToken);
            JsonObject user = grant == null ? null : user(grant.userId);
            if (user == null || !Json.isTrue(user, "activated") || !inScope(call, user)) {
                throw ApiError.oauth(400, "invalid_grant", "Invalid refresh token: " + refreshToken);
            }
        } else {
            throw ApiError.oauth(400, "unsupported_grant_type", "Unsupported grant type: " + grantType);
        }
        call.ok(Json.object("access_token", grant.accessToken(), "token_type", "bearer", "refresh_token", grant.refreshToken,
                "expires_in", grant.expiresInSeconds(), "scope", "read write"));
    }

    private Tokens.Grant passwordGrant(Call call, String username, String password) {
        String key = (call.scopedCompanyId + ":" + username).toLowerCase(Locale.ROOT);
        Long locked = lockedUntil.get(key);
        if (locked != null && locked > System.currentTimeMillis()) {
            throw ApiError.oauth(401, "unauthorized", "wamaApp.login.error.maxAttempts");
        }
        JsonObject user = username == null ? null : findByLogin(username);
        if (user == null || !inScope(call, user) || !passwordMatches(user, password)) {
            int failures = failedLogins.computeIfAbsent(key, k -> new int[1])[0] += 1;
            if (failures >= BackendStandIn.MAX_LOGIN_ATTEMPTS) {
                lockedUntil.put(key, System.currentTimeMillis() + LOCK_MILLIS);
                failedLogins.remove(key);
            }
            throw ApiError.oauth(400, "invalid_grant", "Bad credentials");
        }
        failedLogins.remove(key);
        lockedUntil.remove(key);
        if (!Json.isTrue(user, "activated")) {
            throw ApiError.oauth(400, "invalid_grant", "User is disabled");
        }
        return standIn.tokens.issue(Json.lng(user, "id"));
    }

    private void registerAccount(Call call) {
        JsonObject body = call.bodyObject();
        String email = Json.str(body, "email");
        String login = Json.str(body, "login") != null ? Json.str(body, "login") : email;
        String password = Json.str(body, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) {
            throw ApiError.validation("managedUserDTO", "email", "Email");
        }
        if (password == null || password.length() < 4 || password.length() > 100) {
            throw ApiError.text(400, "Incorrect password");
        }
        if (findByLogin(email) != null) {
            throw ApiError.text(400, "e-mail address already in use");
        }
        if (findByLogin(login) != null) {
            throw ApiError.text(400, "login already in use");
        }
        // A new account is the administrator of a new company with one point of sale, whose
        // country the app asks for on first start.
        long companyId = createCompany(email, null);
        long posId = standIn.pointsOfSale.createFirstPointOfSale(companyId, "Point of sale", null);
        long userId = createUser(companyId, posId, email, password, Json.str(body, "firstName"), Json.str(body, "lastName"), "ROLE_USER");
        JsonObject user = user(userId);
        user.addProperty("login", login.toLowerCase(Locale.ROOT));
        if (Json.str(body, "langKey") != null) user.addProperty("langKey", Json.str(body, "langKey"));
        user.addProperty("newsletter", Json.isTrue(body, "newsletter"));
        saveUser(user);
        call.created(view(user(userId)));
    }

    private void saveAccount(Call call) {
        JsonObject body = call.bodyObject();
        JsonObject user = call.user();
        String email = Json.str(body, "email");
        if (email != null) {
            if (!email.matches("[^@\\s]+@[^@\\s]+")) throw ApiError.validation("managedUserDTO", "email", "Email");
            JsonObject other = findByLogin(email);
            if (other != null && !Json.lng(other, "id").equals(call.userId())) {
                throw ApiError.text(400, "e-mail address already in use").header("Failure", "e-mail address already in use");
            }
            user.addProperty("email", email);
            user.addProperty("login", email.toLowerCase(Locale.ROOT));
        }
        for (String field : new String[]{"firstName", "lastName", "langKey"}) {
            if (body.has(field)) user.add(field, body.get(field));
        }
        if (body.has("newsletter")) user.add("newsletter", body.get("newsletter"));
        if (call.queryTrue("updatePhoto")) {
            String raw = Json.str(body, "photoRaw");
            if (raw == null) {
                user.remove("photo");
                user.remove("photoHash");
            } else {
                byte[] bytes = Base64.getMimeDecoder().decode(raw);
                String path = "content/images/users/" + call.userId() + ".png";
                standIn.storeFile(path, bytes);
                user.addProperty("photo", path);
                user.addProperty("photoHash", sha256(bytes));
            }
        }
        saveUser(user);
        call.ok(view(user));
    }

    private void changePassword(Call call) {
        String password = call.bodyText();
        if (password.length() < 4 || password.length() > 100) {
            throw ApiError.text(400, "Incorrect password");
        }
        JsonObject user = call.user();
        setPassword(user, password);
        saveUser(user);
    }

    private void resetPasswordInit(Call call) {
        JsonObject user = findByLogin(call.bodyText().trim());
        if (user == null || !Json.isTrue(user, "activated")) {
            throw ApiError.text(400, "e-mail address not registered");
        }
        // The key a reset e-mail would carry; the stand-in sends no mail.
        user.addProperty("_resetKey", UUID.randomUUID().toString());
        user.addProperty("_resetDate", Json.now());
        saveUser(user);
        call.text(200, "e-mail was sent");
    }

    private void logout(Call call) {
        if (call.accessToken() != null) standIn.tokens.revoke(call.accessToken());
    }

    private void updateUser(Call call) {
        JsonObject body = call.bodyObject();
        Long id = Json.lng(body, "id");
        if (id == null) throw ApiError.badRequest("error.idnull");
        JsonObject user = users.get(call.companyId(), id);
        if (user == null) throw ApiError.notFound();
        boolean self = id.equals(call.userId());
        boolean admin = isAdministrator(call.user());
        if (!self && !admin) throw ApiError.forbidden();
        for (String field : new String[]{"firstName", "lastName", "langKey", "activated"}) {
            if (body.has(field)) user.add(field, body.get(field));
        }
        String email = Json.str(body, "email");
        if (email != null && !email.equalsIgnoreCase(Json.str(user, "email"))) {
            if (findByLogin(email) != null) throw ApiError.text(400, "e-mail address already in use");
            user.addProperty("email", email);
            user.addProperty("login", email.toLowerCase(Locale.ROOT));
        }
        if (admin && !self && body.has("authorities") && body.get("authorities").isJsonArray()) {
            user.add("authorities", body.get("authorities"));
        }
        saveUser(user);
        if (!Json.isTrue(user, "activated")) standIn.tokens.revokeUser(id);
        call.ok(view(user));
    }

    private void saveFirebaseToken(Call call) {
        String firebaseToken = Json.str(call.bodyObject(), "firebaseToken");
        JsonObject user = call.user();
        user.addProperty("firebaseToken", firebaseToken);
        saveUser(user);
        call.ok(Json.object("firebaseToken", firebaseToken));
    }

    // ---- helpers

    /** The user whose login or e-mail this is, ignoring case. */
    private JsonObject findByLogin(String login) {
        String l = login.trim();
        for (JsonObject u : users.all()) {
            if (l.equalsIgnoreCase(Json.str(u, "login")) || l.equalsIgnoreCase(Json.str(u, "email"))) return u;
        }
        return null;
    }

    /** A dedicated-cloud URL only signs in users of its own company. */
    private static boolean inScope(Call call, JsonObject user) {
        return call.scopedCompanyId == null || call.scopedCompanyId.equals(Json.lng(user, "_companyId"));
    }

    private static void setPassword(JsonObject user, String password) {
        String salt = UUID.randomUUID().toString();
        user.addProperty("_salt", salt);
        user.addProperty("_passwordHash", sha256((salt + password).getBytes(StandardCharsets.UTF_8)));
        user.remove("password");
    }

    private static boolean passwordMatches(JsonObject user, String password) {
        String salt = Json.str(user, "_salt");
        return password != null && salt != null
                && sha256((salt + password).getBytes(StandardCharsets.UTF_8)).equals(Json.str(user, "_passwordHash"));
    }

    private static String sha256(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
