// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stock entries (basics): record one (its quantity, positive in and negative out, changes the
 * product's quantity at the entry's point of sale; a product without an id is created first), list
 * a product's entries, delete entries (their quantity is taken back). Stored in "stockEntries" with
 * the product, supplier, location, reason and lot number as sent (the product as {"id"}), the point
 * of sale as {"id"}, the author's login and the times. The product views' stock relations
 * (locations, suppliers, expiry dates, lot numbers with their quantities) are summed from here.
 */
final class StockEntryArea {

    private final BackendStandIn standIn;
    private final Repository entries;

    StockEntryArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.entries = standIn.repository("stockEntries");
    }

    void register(Router router) {
        router.post("/api/stock-entries", call -> call.created(view(standIn, call, record(standIn, call, call.bodyObject()))));
        router.get("/api/stock-entries/product/{id}", this::ofProduct);
        router.delete("/api/stock-entries/{ids}", this::delete);
        router.put("/api/stock-entries", this::update);
        // the scanners' lookup: the product with the barcode (404 when none), with its stock relations
        router.get("/api/products/0", this::byBarcode);
    }

    // ---- data used by the other areas

    private static ProductArea products(BackendStandIn standIn) {
        return new ProductArea(standIn);
    }

    /** Stores the entry for the caller's company and changes the product's quantity; returns the stored entry. */
    static JsonObject record(BackendStandIn standIn, Call call, JsonObject body) {
        Long companyId = call.companyId();
        JsonElement q = body.get("quantity");
        if (q == null || q.isJsonNull()) throw ApiError.validation("stockEntry", "quantity", "NotNull");
        BigDecimal quantity = q.getAsBigDecimal();
        JsonObject product = Json.obj(body, "product");
        if (product == null) throw ApiError.validation("stockEntry", "product", "NotNull");
        Long productId = Json.lng(product, "id");
        ProductArea products = products(standIn);
        if (productId == null) {
            // a product first met by the scanner comes with the name it was given there
            if (Json.str(product, "name") == null && Json.str(product, "newProductName") != null) product.addProperty("name", Json.str(product, "newProductName"));
            productId = Json.lng(products.create(call, product), "id");
        } else if (products.stored(companyId, productId) == null) {
            throw ApiError.notFound();
        }
        Long posId = Json.lng(body, "pointOfSale.id");
        if (posId == null || standIn.pointsOfSale.view(companyId, posId) == null) posId = ProductArea.currentPos(call);
        JsonObject entry = new JsonObject();
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getValue().isJsonNull()) entry.add(field.getKey(), field.getValue().deepCopy());
        }
        entry.remove("id");
        entry.addProperty("quantity", quantity);
        entry.add("product", Json.ref(productId));
        entry.add("pointOfSale", Json.ref(posId));
        entry.addProperty("timeCreated", Json.str(body, "timeCreated") != null ? Json.str(body, "timeCreated") : Json.now());
        entry.addProperty("timeModified", Json.now());
        entry.addProperty("createdBy", Json.str(call.user(), "login"));
        entry.addProperty("createdDate", Json.now());
        entry.remove("reason");
        JsonObject reason = StockEntryReasonArea.resolve(standIn, companyId, Json.obj(body, "reason"));
        if (reason != null) entry.add("reason", reason);
        synchronized (standIn.repository("products")) {
            checkStock(products, companyId, productId, posId, quantity);
            entry.remove("lotNumber");
            JsonObject lot = LotNumberArea.checkForEntry(standIn, companyId, posId, productId, Json.obj(body, "lotNumber"), quantity);
            if (lot != null) entry.add("lotNumber", lot);
            products.changeQuantity(companyId, productId, posId, quantity);
            return standIn.repository("stockEntries").insert(companyId, entry);
        }
    }

    /** An unload may not take the product's stock at the point of sale below zero. */
    private static void checkStock(ProductArea products, Long companyId, Long productId, Long posId, BigDecimal change) {
        JsonObject product = products.stored(companyId, productId);
        if (change.signum() < 0 && ProductArea.quantityAt(product, posId).add(change).signum() < 0) {
            throw ApiError.parametrized(400, "error.negative.quantity.product", Json.str(product, "name"));
        }
    }

    /** Product ids that ever had stock from the supplier. */
    static Set<Long> productsOfSupplier(BackendStandIn standIn, Long companyId, Long supplierId) {
        Set<Long> ids = new HashSet<>();
        for (JsonObject e : standIn.repository("stockEntries").list(companyId)) {
            if (supplierId.equals(Json.lng(e, "supplier.id"))) ids.add(Json.lng(e, "product.id"));
        }
        return ids;
    }

    /** Adds locations, suppliers, expiryDates and lotNumbers (each with its quantity at the point of sale) to a product view. */
    static void addStockRelations(BackendStandIn standIn, Long companyId, Long posId, JsonObject view) {
        Long productId = Json.lng(view, "id");
        Map<Long, JsonObject> locations = new LinkedHashMap<>(), suppliers = new LinkedHashMap<>(), lots = new LinkedHashMap<>();
        Map<String, BigDecimal> expiry = new LinkedHashMap<>();
        for (JsonObject e : standIn.repository("stockEntries").list(companyId)) {
            if (!productId.equals(Json.lng(e, "product.id")) || !posId.equals(Json.lng(e, "pointOfSale.id"))) continue;
            BigDecimal q = e.get("quantity").getAsBigDecimal();
            sum(locations, Json.obj(e, "location"), q, standIn.repository("locations").get(companyId, Json.lng(e, "location.id")));
            sum(suppliers, Json.obj(e, "supplier"), q, standIn.repository("suppliers").get(companyId, Json.lng(e, "supplier.id")));
            sum(lots, Json.obj(e, "lotNumber"), q, null);
            String date = Json.str(e, "bestBeforeDate");
            if (date != null) expiry.merge(date, q, BigDecimal::add);
        }
        view.add("locations", positive(locations.values()));
        view.add("suppliers", positive(suppliers.values()));
        view.add("lotNumbers", positive(lots.values()));
        JsonArray dates = new JsonArray();
        expiry.forEach((date, q) -> {
            if (q.signum() > 0) dates.add(Json.object("bestBeforeDate", date, "quantity", q));
        });
        view.add("expiryDates", dates);
    }

    static void deleteOfProduct(BackendStandIn standIn, Long companyId, Long productId) {
        Repository entries = standIn.repository("stockEntries");
        for (JsonObject e : entries.list(companyId)) {
            if (productId.equals(Json.lng(e, "product.id"))) entries.delete(companyId, Json.lng(e, "id"));
        }
    }

    // ---- handlers

    private void ofProduct(Call call) {
        Long companyId = call.companyId();
        long productId = call.pathId("id");
        if (products(standIn).stored(companyId, productId) == null) throw ApiError.notFound();
        Long posId = ProductArea.currentPos(call);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject e : entries.list(companyId)) {
            if (Long.valueOf(productId).equals(Json.lng(e, "product.id")) && posId.equals(Json.lng(e, "pointOfSale.id"))) mine.add(e);
        }
        JsonArray page = new JsonArray();
        for (JsonObject e : Paging.apply(call, mine)) page.add(view(standIn, call, e));
        call.ok(page);
    }

    /**
     * Changes a recorded entry: quantity (the product's stock follows the difference), price,
     * supplier, location, expiry, lot and note; the product, point of sale and reason stay.
     */
    private void update(Call call) {
        Long companyId = call.companyId();
        JsonObject body = call.bodyObject();
        Long id = Json.lng(body, "id");
        JsonObject stored = id == null ? null : entries.get(companyId, id);
        if (stored == null) throw ApiError.notFound();
        JsonElement q = body.get("quantity");
        if (q == null || q.isJsonNull()) throw ApiError.validation("stockEntry", "quantity", "NotNull");
        BigDecimal quantity = q.getAsBigDecimal();
        BigDecimal old = stored.get("quantity").getAsBigDecimal();
        Long productId = Json.lng(stored, "product.id");
        Long posId = Json.lng(stored, "pointOfSale.id");
        ProductArea products = products(standIn);
        if (products.stored(companyId, productId) == null) throw ApiError.notFound();
        for (String key : new String[]{"note", "supplier", "location", "price", "bestBeforeDate"}) {
            JsonElement value = body.get(key);
            if (value == null || value.isJsonNull()) stored.remove(key);
            else stored.add(key, value.deepCopy());
        }
        synchronized (standIn.repository("products")) {
            checkStock(products, companyId, productId, posId, quantity.subtract(old));
            JsonObject given = Json.obj(body, "lotNumber");
            Long oldLot = Json.lng(stored, "lotNumber.id");
            boolean sameLot = given != null && oldLot != null && oldLot.equals(Json.lng(given, "id"));
            JsonObject lot = LotNumberArea.checkForEntry(standIn, companyId, posId, productId, given, sameLot ? quantity.subtract(old) : quantity);
            if (lot != null) stored.add("lotNumber", lot);
            else stored.remove("lotNumber");
            stored.addProperty("quantity", quantity);
            stored.addProperty("timeModified", Json.now());
            stored.addProperty("lastModifiedBy", Json.str(call.user(), "login"));
            stored.addProperty("lastModifiedDate", Json.now());
            products.changeQuantity(companyId, productId, posId, quantity.subtract(old));
            call.ok(view(standIn, call, entries.update(companyId, stored)));
        }
    }

    private void byBarcode(Call call) {
        String barcode = call.query("barcode");
        Long companyId = call.companyId();
        Long posId = ProductArea.currentPos(call);
        for (JsonObject product : standIn.repository("products").list(companyId)) {
            if (barcode != null && barcode.equals(Json.str(product, "barcode"))) {
                JsonObject view = products(standIn).view(product, posId);
                if (call.queryTrue("stockEntryInfo") || call.queryTrue("includeRelations")) addStockRelations(standIn, companyId, posId, view);
                call.ok(view);
                return;
            }
        }
        throw ApiError.notFound();
    }

    private void delete(Call call) {
        Long companyId = call.companyId();
        List<JsonObject> found = new ArrayList<>();
        for (String part : call.pathVar("ids").split(",")) {
            JsonObject e;
            try {
                e = entries.get(companyId, Long.parseLong(part.trim()));
            } catch (NumberFormatException ex) {
                throw ApiError.badRequest("error.http.400");
            }
            if (e == null) throw ApiError.notFound();
            found.add(e);
        }
        JsonArray deleted = new JsonArray();
        ProductArea products = products(standIn);
        for (JsonObject e : found) {
            synchronized (standIn.repository("products")) {
                Long productId = Json.lng(e, "product.id");
                if (products.stored(companyId, productId) != null) {
                    products.changeQuantity(companyId, productId, Json.lng(e, "pointOfSale.id"), e.get("quantity").getAsBigDecimal().negate());
                }
                entries.delete(companyId, Json.lng(e, "id"));
            }
            deleted.add(view(standIn, call, e));
        }
        // one id: the deleted entry (the detail screen reads a StockEntry); several: the list
        call.ok(deleted.size() == 1 ? deleted.get(0) : deleted);
    }

    // ---- helpers

    /** The entry as the app receives it: the product and point of sale filled in. */
    private static JsonObject view(BackendStandIn standIn, Call call, JsonObject entry) {
        JsonObject view = Json.publicView(entry);
        Long companyId = call.companyId();
        JsonObject product = products(standIn).stored(companyId, Json.lng(entry, "product.id"));
        if (product != null) view.add("product", products(standIn).view(product, Json.lng(entry, "pointOfSale.id")));
        JsonObject pos = standIn.pointsOfSale.view(companyId, Json.lng(entry, "pointOfSale.id"));
        if (pos != null) view.add("pointOfSale", pos);
        return view;
    }

    private static void sum(Map<Long, JsonObject> into, JsonObject given, BigDecimal q, JsonObject stored) {
        Long id = given == null ? null : Json.lng(given, "id");
        if (id == null) return;
        JsonObject item = into.computeIfAbsent(id, k -> {
            JsonObject base = stored != null ? Json.publicView(stored) : given.deepCopy();
            base.addProperty("productQuantity", BigDecimal.ZERO);
            return base;
        });
        item.addProperty("productQuantity", item.get("productQuantity").getAsBigDecimal().add(q));
    }

    private static JsonArray positive(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) if (o.get("productQuantity").getAsBigDecimal().signum() != 0) a.add(o);
        return a;
    }
}
