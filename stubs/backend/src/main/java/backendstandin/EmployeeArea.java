// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Locale;

/**
 * The employees of the caller's company, managed by an administrator: the list (with each photo
 * inline as photoRaw when asked), creating one (e-mail as login, a role, a point of sale of the
 * company; the plan's user limit, mandatory language and role, a login already in use and the
 * warehouse-assistant role being a paid feature are refused as the app expects) and deleting one.
 * Employees are records of the "users" table kept by AccountArea.
 */
final class EmployeeArea {

    private static final String[] ROLES = {"ROLE_USER", "ROLE_OPERATOR", "ROLE_SALES_OPERATOR", "ROLE_WAREHOUSE_ASSISTANT"};

    private final BackendStandIn standIn;
    private final Repository users;

    EmployeeArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.users = standIn.repository("users");
    }

    void register(Router router) {
        router.get("/api/employees", this::list);
        router.post("/api/employees", this::create);
        router.delete("/api/employees/{id}", this::delete);
    }

    private void list(Call call) {
        AccountArea.requireAdministrator(call);
        JsonArray answer = new JsonArray();
        for (JsonObject user : Paging.apply(call, users.list(call.companyId()))) {
            JsonObject view = standIn.accounts.view(user);
            view.remove("subscription");
            String photo = Json.str(user, "photo");
            if (call.queryTrue("photoRaw") && photo != null) {
                byte[] bytes = standIn.file(photo);
                if (bytes != null) view.addProperty("photoRaw", Base64.getEncoder().encodeToString(bytes));
            }
            answer.add(view);
        }
        call.ok(answer);
    }

    private void create(Call call) {
        AccountArea.requireAdministrator(call);
        Long companyId = call.companyId();
        JsonObject body = call.bodyObject();
        String email = Json.str(body, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) {
            throw ApiError.validation("managedUserDTO", "email", "Email");
        }
        String langKey = Json.str(body, "langKey");
        if (langKey == null || langKey.isBlank()) {
            throw ApiError.parametrized(400, "wamaApp.employee.error.mandatory.langKey");
        }
        String role = role(body.get("authorities"));
        if (role == null) {
            throw ApiError.parametrized(400, "wamaApp.employee.error.mandatory.authority");
        }
        if ("ROLE_WAREHOUSE_ASSISTANT".equals(role) && "FREE".equals(Json.str(standIn.accounts.company(companyId), "_plan"))) {
            throw ApiError.parametrized(400, "userManagement.error.paidFeature.role.warehouseAssistant");
        }
        String login = Json.str(body, "login") != null ? Json.str(body, "login") : email;
        for (JsonObject u : users.all()) {
            if (login.equalsIgnoreCase(Json.str(u, "login")) || email.equalsIgnoreCase(Json.str(u, "email"))) {
                throw ApiError.text(400, "login already in use");
            }
        }
        standIn.accounts.checkLimit(companyId, "users", users.count(companyId));
        Long posId = Json.lng(body, "pointOfSale.id");
        if (posId == null || standIn.pointsOfSale.view(companyId, posId) == null) {
            posId = Json.lng(call.user(), "pointOfSale.id");
        }
        String password = Json.str(body, "password") != null ? Json.str(body, "password") : "toBeReset";
        long id = standIn.accounts.createUser(companyId, posId, email, password,
                Json.str(body, "firstName"), Json.str(body, "lastName"), role);
        JsonObject user = standIn.accounts.user(id);
        user.addProperty("login", login.toLowerCase(Locale.ROOT));
        user.addProperty("langKey", langKey);
        standIn.accounts.saveUser(user);
        JsonObject view = standIn.accounts.view(user);
        view.remove("subscription");
        call.created(view);
    }

    private void delete(Call call) {
        AccountArea.requireAdministrator(call);
        long id = call.pathId("id");
        if (id == call.userId()) throw ApiError.badRequest("error.http.400");
        if (!users.delete(call.companyId(), id)) throw ApiError.notFound();
        standIn.tokens.revokeUser(id);
    }

    /** The one known role the body asks for, or null. */
    private static String role(JsonElement authorities) {
        if (authorities == null || !authorities.isJsonArray()) return null;
        for (JsonElement a : authorities.getAsJsonArray()) {
            for (String role : ROLES) if (role.equals(a.getAsString())) return role;
        }
        return null;
    }
}
