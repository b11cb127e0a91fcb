// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Storage locations of the caller's current point of sale: paged
 * list, search, save (PUT creates when the body has no id) and delete of one or several
 * ("/api/locations/3,7"), and the products stored in a location. A location is stored with its
 * point of sale as a reference ({"id"}) and answered with it filled in, plus productQuantity, the
 * stock it holds. Stock comes from the "stockEntries" table (each entry's product, location,
 * supplier and signed quantity). A point of sale keeps at least one location: deleting its last
 * one is refused with the param wama.error.location.mandatory.
 */
final class LocationArea {

    private final BackendStandIn standIn;
    private final Repository locations;

    LocationArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.locations = standIn.repository("locations");
    }

    void register(Router router) {
        router.get("/api/locations", call -> call.ok(page(call, mine(call))));
        router.get("/api/_search/locations", call -> call.ok(page(call, Paging.search(mine(call), call.query("query"), "name", "code"))));
        router.put("/api/locations", this::save);
        router.delete("/api/locations/{ids}", this::delete);
        router.get("/api/locations/{id}/products", this::products);
    }

    // ---- handlers

    private void save(Call call) {
        Long companyId = call.companyId();
        JsonObject body = call.bodyObject();
        String name = Json.str(body, "name");
        if (name == null || name.isBlank()) throw ApiError.validation("location", "name", "NotNull");
        String code = Json.str(body, "code");
        if (code != null && code.chars().anyMatch(Character::isWhitespace)) throw ApiError.validation("location", "code", "NoSpaces");
        Long id = Json.lng(body, "id");
        JsonObject stored = id == null ? null : locations.get(companyId, id);
        if (id != null && stored == null) throw ApiError.notFound();
        JsonObject location = new JsonObject();
        location.addProperty("name", name.trim());
        for (String field : new String[]{"code", "latitude", "longitude", "priority"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) location.add(field, body.get(field));
        }
        if (stored == null) {
            standIn.accounts.checkLimit(companyId, "locations", locations.count(companyId));
            location.add("pointOfSale", Json.ref(Json.lng(call.user(), "pointOfSale.id")));
            location.addProperty("timeCreated", Json.now());
            location.addProperty("timeModified", Json.now());
            stored = locations.insert(companyId, location);
        } else {
            location.addProperty("id", id);
            location.add("pointOfSale", stored.get("pointOfSale"));
            location.add("timeCreated", stored.get("timeCreated"));
            location.addProperty("timeModified", Json.now());
            stored = locations.update(companyId, location);
        }
        call.ok(view(companyId, stored));
    }

    private void delete(Call call) {
        Long companyId = call.companyId();
        List<Long> ids = ids(call);
        // all or nothing: an unknown id refuses the whole request
        for (Long id : ids) if (locations.get(companyId, id) == null) throw ApiError.notFound();
        Map<Long, Integer> leftPerPointOfSale = new LinkedHashMap<>();
        for (JsonObject l : locations.list(companyId)) {
            if (!ids.contains(Json.lng(l, "id"))) leftPerPointOfSale.merge(Json.lng(l, "pointOfSale.id"), 1, Integer::sum);
        }
        for (Long id : ids) {
            Long posId = Json.lng(locations.get(companyId, id), "pointOfSale.id");
            if (!leftPerPointOfSale.containsKey(posId)) {
                throw ApiError.parametrized(400, "error.dataIntegrityViolation", "wama.error.location.mandatory");
            }
        }
        JsonArray deleted = new JsonArray();
        for (Long id : ids) {
            deleted.add(view(companyId, locations.get(companyId, id)));
            locations.delete(companyId, id);
        }
        call.ok(deleted.size() == 1 ? deleted.get(0) : deleted);
    }

    /** The products with stock in the location, each with "quantity" the stock held there. */
    private void products(Call call) {
        Long companyId = call.companyId();
        long id = call.pathId("id");
        if (locations.get(companyId, id) == null) throw ApiError.notFound();
        JsonArray result = new JsonArray();
        for (Map.Entry<Long, BigDecimal> stock : stockByProduct(standIn, companyId, "location", id).entrySet()) {
            JsonObject product = standIn.repository("products").get(companyId, stock.getKey());
            if (product == null || stock.getValue().signum() == 0) continue;
            JsonObject view = Json.publicView(product);
            view.addProperty("quantity", stock.getValue());
            result.add(view);
        }
        call.ok(result);
    }

    // ---- helpers

    /** The current point of sale's locations (and any not tied to one). */
    private List<JsonObject> mine(Call call) {
        Long posId = Json.lng(call.user(), "pointOfSale.id");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject l : locations.list(call.companyId())) {
            Long owner = Json.lng(l, "pointOfSale.id");
            if (owner == null || owner.equals(posId)) result.add(l);
        }
        return result;
    }

    private JsonArray page(Call call, List<JsonObject> list) {
        JsonArray page = new JsonArray();
        for (JsonObject l : Paging.apply(call, list)) page.add(view(call.companyId(), l));
        return page;
    }

    private JsonObject view(Long companyId, JsonObject location) {
        JsonObject view = Json.publicView(location);
        Long posId = Json.lng(location, "pointOfSale.id");
        JsonObject pos = posId == null ? null : standIn.pointsOfSale.view(companyId, posId);
        if (pos != null) view.add("pointOfSale", pos); else view.remove("pointOfSale");
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal q : stockByProduct(standIn, companyId, "location", Json.lng(location, "id")).values()) total = total.add(q);
        view.addProperty("productQuantity", total);
        return view;
    }

    /** Stock per product id held in the given place ("location" or "supplier" and its id), from the stock entries. */
    static Map<Long, BigDecimal> stockByProduct(BackendStandIn standIn, Long companyId, String place, Long placeId) {
        Map<Long, BigDecimal> stock = new LinkedHashMap<>();
        for (JsonObject entry : standIn.repository("stockEntries").list(companyId)) {
            Long productId = Json.lng(entry, "product.id");
            String quantity = Json.str(entry, "quantity");
            if (productId == null || quantity == null || placeId == null || !placeId.equals(Json.lng(entry, place + ".id"))) continue;
            stock.merge(productId, new BigDecimal(quantity), BigDecimal::add);
        }
        return stock;
    }

    static List<Long> ids(Call call) {
        List<Long> ids = new ArrayList<>();
        for (String part : call.pathVar("ids").split(",")) {
            try {
                ids.add(Long.parseLong(part.trim()));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("error.http.400");
            }
        }
        return ids;
    }
}
