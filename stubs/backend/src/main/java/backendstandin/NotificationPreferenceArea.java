// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's notification preferences: one per event
 * (productLowStock, stockTransferInTransit, salesOrderStatusChange, salesOrdersDailySummary) on the
 * "android" channel, all enabled until the user turns one off. Kept in the "notificationPreferences"
 * table with the owner's id.
 */
final class NotificationPreferenceArea {

    static final String[] EVENTS = {"productLowStock", "stockTransferInTransit", "salesOrderStatusChange", "salesOrdersDailySummary"};
    static final String CHANNEL = "android";

    private final Repository preferences;

    NotificationPreferenceArea(BackendStandIn standIn) {
        this.preferences = standIn.repository("notificationPreferences");
    }

    void register(Router router) {
        router.get("/api/notifications", call -> call.ok(Json.array(publicViews(of(call)))));
        router.put("/api/notifications", this::save);
    }

    /** The user's preferences, created enabled on first use. */
    private List<JsonObject> of(Call call) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : preferences.list(call.companyId())) {
            if (call.userId().equals(Json.lng(p, "_userId"))) mine.add(p);
        }
        if (mine.isEmpty()) {
            for (String event : EVENTS) {
                mine.add(preferences.insert(call.companyId(), Json.object("eventName", event, "channel", CHANNEL,
                        "enabled", true, "_userId", call.userId())));
            }
        }
        return mine;
    }

    private void save(Call call) {
        JsonObject body = call.bodyObject();
        of(call);
        JsonObject stored = preferences.get(call.companyId(), Json.lng(body, "id"));
        if (stored == null || !call.userId().equals(Json.lng(stored, "_userId"))) throw ApiError.notFound();
        if (!body.has("enabled") || body.get("enabled").isJsonNull()) throw ApiError.validation("notificationPreference", "enabled", "NotNull");
        stored.addProperty("enabled", body.get("enabled").getAsBoolean());
        call.ok(Json.publicView(preferences.update(call.companyId(), stored)));
    }

    private static List<JsonObject> publicViews(List<JsonObject> list) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject p : list) views.add(Json.publicView(p));
        return views;
    }
}
