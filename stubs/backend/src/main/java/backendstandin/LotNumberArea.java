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
 * The company's lot numbers ("lotNumbers": name, description, closed): the list (paging, sorting,
 * closed=false for open ones only), one lot (productsInfo=true adds its products), create, update
 * (close / reopen) and delete (refused while stock entries use it). Each lot is answered with its
 * productQuantity, the stock booked in it at the caller's point of sale. Stock entries go through
 * checkForEntry: a lot named without an id is found or, on a load, created; a closed lot, an
 * unknown one, or an unload larger than what the lot holds of the product is refused.
 */
final class LotNumberArea {

    static final String NOT_VALID = "wamaApp.lotNumber.error.notValid";
    static final String NOT_ENOUGH = "wamaApp.lotNumber.error.notEnough";
    static final String CLOSED = "wamaApp.lotNumber.error.closed";

    private final BackendStandIn standIn;
    private final Repository lots;

    LotNumberArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.lots = standIn.repository("lotNumbers");
    }

    void register(Router router) {
        router.get("/api/lot-numbers", this::list);
        router.get("/api/lot-numbers/{id}", call -> call.ok(view(call, found(call), call.queryTrue("productsInfo"))));
        router.post("/api/lot-numbers", call -> {
            JsonObject body = call.bodyObject();
            if (Json.lng(body, "id") != null) throw ApiError.badRequest("error.idexists");
            JsonObject record = fields(call.companyId(), body, null);
            record.addProperty("timeCreated", Json.now());
            call.created(view(call, lots.insert(call.companyId(), record), false));
        });
        router.put("/api/lot-numbers", call -> {
            JsonObject body = call.bodyObject();
            Long id = Json.lng(body, "id");
            JsonObject stored = id == null ? null : lots.get(call.companyId(), id);
            if (stored == null) throw ApiError.notFound();
            JsonObject record = fields(call.companyId(), body, id);
            record.addProperty("id", id);
            record.add("timeCreated", stored.get("timeCreated"));
            call.ok(view(call, lots.update(call.companyId(), record), false));
        });
        router.delete("/api/lot-numbers/{id}", call -> {
            JsonObject lot = found(call);
            Long id = Json.lng(lot, "id");
            for (JsonObject e : standIn.repository("stockEntries").list(call.companyId())) {
                if (id.equals(Json.lng(e, "lotNumber.id"))) throw ApiError.badRequest("error.dataIntegrityViolation");
            }
            lots.delete(call.companyId(), id);
            call.ok(view(call, lot, false));
        });
    }

    /**
     * The lot a new stock entry of the product names, as {"id","name"}; null when it names none.
     * Throws the CustomParametrizedException the app translates when the lot can't take the entry.
     */
    static JsonObject checkForEntry(BackendStandIn standIn, Long companyId, Long posId, Long productId, JsonObject given, BigDecimal quantity) {
        if (given == null) return null;
        Repository lots = standIn.repository("lotNumbers");
        Long id = Json.lng(given, "id");
        String name = Json.str(given, "name");
        JsonObject lot = id == null ? null : lots.get(companyId, id);
        synchronized (lots) {
            if (id == null && name != null && !name.isBlank()) {
                for (JsonObject l : lots.list(companyId)) {
                    if (name.trim().equals(Json.str(l, "name"))) lot = l;
                }
                if (lot == null && quantity.signum() > 0) {
                    lot = lots.insert(companyId, Json.object("name", name.trim(), "closed", false, "timeCreated", Json.now()));
                }
            }
        }
        if (lot == null) {
            if (id == null && (name == null || name.isBlank())) return null;
            throw ApiError.parametrized(400, NOT_VALID, name == null ? String.valueOf(id) : name);
        }
        if (Json.isTrue(lot, "closed")) throw ApiError.parametrized(400, CLOSED, Json.str(lot, "name"));
        if (quantity.signum() < 0) {
            BigDecimal held = quantity(standIn, companyId, posId, Json.lng(lot, "id"), productId);
            if (held.add(quantity).signum() < 0) {
                throw ApiError.parametrized(400, NOT_ENOUGH, Json.str(lot, "name"), held.stripTrailingZeros().toPlainString());
            }
        }
        return Json.object("id", Json.lng(lot, "id"), "name", Json.str(lot, "name"));
    }

    /** Stock of the lot at the point of sale: of one product, or of all when productId is null. */
    static BigDecimal quantity(BackendStandIn standIn, Long companyId, Long posId, Long lotId, Long productId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject e : standIn.repository("stockEntries").list(companyId)) {
            if (!lotId.equals(Json.lng(e, "lotNumber.id")) || !posId.equals(Json.lng(e, "pointOfSale.id"))) continue;
            if (productId != null && !productId.equals(Json.lng(e, "product.id"))) continue;
            sum = sum.add(e.get("quantity").getAsBigDecimal());
        }
        return sum;
    }

    // ---- handlers

    private void list(Call call) {
        List<JsonObject> found = new ArrayList<>();
        boolean openOnly = "false".equalsIgnoreCase(call.query("closed"));
        for (JsonObject lot : lots.list(call.companyId())) {
            if (openOnly && Json.isTrue(lot, "closed")) continue;
            found.add(view(call, lot, false));
        }
        call.ok(Json.array(Paging.apply(call, found)));
    }

    private JsonObject found(Call call) {
        JsonObject lot = lots.get(call.companyId(), call.pathId("id"));
        if (lot == null) throw ApiError.notFound();
        return lot;
    }

    private JsonObject view(Call call, JsonObject lot, boolean withProducts) {
        Long companyId = call.companyId();
        Long posId = ProductArea.currentPos(call);
        Long lotId = Json.lng(lot, "id");
        JsonObject view = Json.publicView(lot);
        if (!view.has("closed")) view.addProperty("closed", false);
        view.addProperty("productQuantity", quantity(standIn, companyId, posId, lotId, null));
        if (withProducts) {
            Map<Long, BigDecimal> perProduct = new LinkedHashMap<>();
            for (JsonObject e : standIn.repository("stockEntries").list(companyId)) {
                if (lotId.equals(Json.lng(e, "lotNumber.id")) && posId.equals(Json.lng(e, "pointOfSale.id"))) {
                    perProduct.merge(Json.lng(e, "product.id"), e.get("quantity").getAsBigDecimal(), BigDecimal::add);
                }
            }
            JsonArray products = new JsonArray();
            perProduct.forEach((productId, q) -> {
                JsonObject product = standIn.repository("products").get(companyId, productId);
                if (product != null && q.signum() != 0) {
                    products.add(Json.object("id", productId, "name", Json.str(product, "name"), "productQuantity", q));
                }
            });
            view.add("products", products);
        }
        return view;
    }

    /** Name (required, unique in the company), description and closed from the body. */
    private JsonObject fields(Long companyId, JsonObject body, Long ownId) {
        String name = Json.str(body, "name");
        if (name == null || name.isBlank()) throw ApiError.validation("lotNumber", "name", "NotNull");
        for (JsonObject other : lots.list(companyId)) {
            if (!Json.lng(other, "id").equals(ownId) && name.trim().equals(Json.str(other, "name"))) {
                throw ApiError.badRequest("error.dataIntegrityViolation");
            }
        }
        return Json.object("name", name.trim(), "description", Json.str(body, "description"), "closed", Json.isTrue(body, "closed"));
    }
}
