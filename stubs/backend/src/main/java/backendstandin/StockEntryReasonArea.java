// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonObject;

/**
 * The reasons a company gives for its stock entries ("stockEntryReasons": name): the list (paging,
 * sorting), one reason, create, update and delete. A stock entry that names a reason without an id
 * gets the company's reason of that name, created when there is none.
 */
final class StockEntryReasonArea {

    private final Repository reasons;

    StockEntryReasonArea(BackendStandIn standIn) {
        this.reasons = standIn.repository("stockEntryReasons");
    }

    void register(Router router) {
        router.get("/api/stock-entry-reasons", call -> call.ok(Json.array(Paging.apply(call, reasons.list(call.companyId())))));
        router.get("/api/stock-entry-reasons/{id}", call -> call.ok(found(call)));
        router.post("/api/stock-entry-reasons", call -> {
            JsonObject body = call.bodyObject();
            if (Json.lng(body, "id") != null) throw ApiError.badRequest("error.idexists");
            call.created(reasons.insert(call.companyId(), fields(body)));
        });
        router.put("/api/stock-entry-reasons", call -> {
            JsonObject body = call.bodyObject();
            JsonObject record = fields(body);
            record.addProperty("id", Json.lng(body, "id"));
            JsonObject saved = reasons.update(call.companyId(), record);
            if (saved == null) throw ApiError.notFound();
            call.ok(saved);
        });
        router.delete("/api/stock-entry-reasons/{id}", call -> {
            JsonObject reason = found(call);
            reasons.delete(call.companyId(), Json.lng(reason, "id"));
            call.ok(reason);
        });
    }

    /** The stored reason an entry refers to ({"id"} or a new {"name"}), or null when it names none. */
    static JsonObject resolve(BackendStandIn standIn, Long companyId, JsonObject given) {
        if (given == null) return null;
        Repository reasons = standIn.repository("stockEntryReasons");
        Long id = Json.lng(given, "id");
        if (id != null) {
            JsonObject reason = reasons.get(companyId, id);
            if (reason == null) throw ApiError.validation("stockEntry", "reason", "NotNull");
            return reason;
        }
        String name = Json.str(given, "name");
        if (name == null || name.isBlank()) return null;
        synchronized (reasons) {
            for (JsonObject r : reasons.list(companyId)) {
                if (name.trim().equalsIgnoreCase(Json.str(r, "name"))) return r;
            }
            return reasons.insert(companyId, Json.object("name", name.trim()));
        }
    }

    private JsonObject found(Call call) {
        JsonObject reason = reasons.get(call.companyId(), call.pathId("id"));
        if (reason == null) throw ApiError.notFound();
        return reason;
    }

    private static JsonObject fields(JsonObject body) {
        String name = Json.str(body, "name");
        if (name == null || name.isBlank()) throw ApiError.validation("stockEntryReason", "name", "NotNull");
        return Json.object("name", name.trim());
    }
}
