// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonObject;

/**
 * The taxes of the caller's company ("taxes" collection: name,
 * description, value in percent, percentage): the list (paging and sorting, e.g. sort=value,DESC)
 * and one tax.
 */
final class TaxArea {

    private final Repository taxes;

    TaxArea(BackendStandIn standIn) {
        this.taxes = standIn.repository("taxes");
    }

    void register(Router router) {
        router.get("/api/taxes", call -> call.ok(Json.array(Paging.apply(call, taxes.list(call.companyId())))));
        router.get("/api/taxes/{id}", call -> {
            JsonObject tax = taxes.get(call.companyId(), call.pathId("id"));
            if (tax == null) throw ApiError.notFound();
            call.ok(tax);
        });
        router.post("/api/taxes", call -> {
            JsonObject tax = call.bodyObject();
            if (tax.has("id") && !tax.get("id").isJsonNull()) throw ApiError.badRequest("error.idexists");
            String name = Json.str(tax, "name");
            if (name == null || name.isBlank()) throw ApiError.validation("tax", "name", "NotNull");
            if (!tax.has("value") || tax.get("value").isJsonNull()) throw ApiError.validation("tax", "value", "NotNull");
            if (!tax.has("percentage") || tax.get("percentage").isJsonNull()) tax.addProperty("percentage", true);
            call.created(taxes.insert(call.companyId(), tax));
        });
    }
}
