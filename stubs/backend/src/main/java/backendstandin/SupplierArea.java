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
 * Suppliers of the caller's current point of sale: paged list,
 * get, search, save (PUT creates when the body has no id, as does POST) and delete of one or
 * several ("/api/suppliers/3,7"). A supplier is stored with its point of sale as a reference
 * ({"id"}) and answered with it filled in, plus productQuantity (stock entries naming it); its
 * address gets an id and its country is resolved to the stored one. A point of sale keeps at least
 * one supplier: deleting its last one is refused with the param wama.error.supplier.mandatory.
 */
final class SupplierArea {

    private final BackendStandIn standIn;
    private final Repository suppliers;

    SupplierArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.suppliers = standIn.repository("suppliers");
    }

    void register(Router router) {
        router.get("/api/suppliers", call -> call.ok(page(call, mine(call))));
        router.get("/api/suppliers/{id}", call -> {
            JsonObject supplier = suppliers.get(call.companyId(), call.pathId("id"));
            if (supplier == null) throw ApiError.notFound();
            call.ok(view(call.companyId(), supplier));
        });
        router.get("/api/_search/suppliers", call -> call.ok(page(call, Paging.search(mine(call), call.query("query"), "name", "code", "otherInfo"))));
        router.put("/api/suppliers", this::save);
        router.post("/api/suppliers", this::save);
        router.delete("/api/suppliers/{ids}", this::delete);
    }

    // ---- handlers

    private void save(Call call) {
        Long companyId = call.companyId();
        JsonObject body = call.bodyObject();
        String name = Json.str(body, "name");
        if (name == null || name.isBlank()) throw ApiError.validation("supplier", "name", "NotNull");
        Long id = Json.lng(body, "id");
        JsonObject stored = id == null ? null : suppliers.get(companyId, id);
        if (id != null && stored == null) throw ApiError.notFound();
        JsonObject supplier = new JsonObject();
        supplier.addProperty("name", name.trim());
        for (String field : new String[]{"code", "otherInfo", "priority"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) supplier.add(field, body.get(field));
        }
        JsonObject address = Json.obj(body, "address");
        if (address != null) {
            address = address.deepCopy();
            Long addressId = Json.lng(stored == null ? new JsonObject() : stored, "address.id");
            if (addressId == null) addressId = Json.lng(standIn.repository("addresses").insert(companyId, new JsonObject()), "id");
            address.addProperty("id", addressId);
            JsonObject country = country(Json.obj(address, "country"));
            if (country != null) address.add("country", country); else address.remove("country");
            supplier.add("address", address);
        }
        if (stored == null) {
            standIn.accounts.checkLimit(companyId, "suppliers", suppliers.count(companyId));
            supplier.add("pointOfSale", Json.ref(Json.lng(call.user(), "pointOfSale.id")));
            supplier.addProperty("timeCreated", Json.now());
            supplier.addProperty("timeModified", Json.now());
            stored = suppliers.insert(companyId, supplier);
        } else {
            supplier.addProperty("id", id);
            supplier.add("pointOfSale", stored.get("pointOfSale"));
            supplier.add("timeCreated", stored.get("timeCreated"));
            supplier.addProperty("timeModified", Json.now());
            stored = suppliers.update(companyId, supplier);
        }
        call.ok(view(companyId, stored));
    }

    private void delete(Call call) {
        Long companyId = call.companyId();
        List<Long> ids = LocationArea.ids(call);
        // all or nothing: an unknown id refuses the whole request
        for (Long id : ids) if (suppliers.get(companyId, id) == null) throw ApiError.notFound();
        Map<Long, Integer> leftPerPointOfSale = new LinkedHashMap<>();
        for (JsonObject s : suppliers.list(companyId)) {
            if (!ids.contains(Json.lng(s, "id"))) leftPerPointOfSale.merge(Json.lng(s, "pointOfSale.id"), 1, Integer::sum);
        }
        for (Long id : ids) {
            if (!leftPerPointOfSale.containsKey(Json.lng(suppliers.get(companyId, id), "pointOfSale.id"))) {
                throw ApiError.parametrized(400, "error.dataIntegrityViolation", "wama.error.supplier.mandatory");
            }
        }
        JsonArray deleted = new JsonArray();
        for (Long id : ids) {
            deleted.add(view(companyId, suppliers.get(companyId, id)));
            suppliers.delete(companyId, id);
        }
        call.ok(deleted.size() == 1 ? deleted.get(0) : deleted);
    }

    // ---- helpers

    /** The current point of sale's suppliers (and any not tied to one). */
    private List<JsonObject> mine(Call call) {
        Long posId = Json.lng(call.user(), "pointOfSale.id");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject s : suppliers.list(call.companyId())) {
            Long owner = Json.lng(s, "pointOfSale.id");
            if (owner == null || owner.equals(posId)) result.add(s);
        }
        return result;
    }

    private JsonArray page(Call call, List<JsonObject> list) {
        JsonArray page = new JsonArray();
        for (JsonObject s : Paging.apply(call, list)) page.add(view(call.companyId(), s));
        return page;
    }

    private JsonObject view(Long companyId, JsonObject supplier) {
        JsonObject view = Json.publicView(supplier);
        Long posId = Json.lng(supplier, "pointOfSale.id");
        JsonObject pos = posId == null ? null : standIn.pointsOfSale.view(companyId, posId);
        if (pos != null) view.add("pointOfSale", pos); else view.remove("pointOfSale");
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal q : LocationArea.stockByProduct(standIn, companyId, "supplier", Json.lng(supplier, "id")).values()) total = total.add(q);
        view.addProperty("productQuantity", total);
        return view;
    }

    private JsonObject country(JsonObject given) {
        if (given == null) return null;
        Repository countries = standIn.repository("countries");
        Long id = Json.lng(given, "id");
        if (id != null && countries.get(null, id) != null) return countries.get(null, id);
        String code = Json.str(given, "code");
        for (JsonObject c : countries.list(null)) if (code != null && code.equalsIgnoreCase(Json.str(c, "code"))) return c;
        return null;
    }
}
