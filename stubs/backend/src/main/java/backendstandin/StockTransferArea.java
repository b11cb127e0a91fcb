// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stock transfers of the caller's company from its point of sale to another point of sale or to a
 * customer: list, get, create (status DRAFT), update a draft, change the status, delete. Sending
 * (DRAFT to IN_TRANSIT) takes the entries' quantities out of the source point of sale, receiving
 * (IN_TRANSIT to COMPLETED) puts them into a destination point of sale, cancelling a transfer in
 * transit puts them back; each move is a stock entry (StockEntryArea.record) linked to the transfer.
 * Stored in "stockTransfers" with the points of sale, the customer and each entry's product as
 * references ({"id"}), and answered with them filled in. Each entry's totalPrice (net) and the
 * transfer's total (net plus tax) are worked out as the app's OrderCalculationService does it.
 * Refusals use the app's wamaApp.stockTransfer.error.* keys.
 */
final class StockTransferArea {

    private static final String ERROR = "wamaApp.stockTransfer.error.";

    private final BackendStandIn standIn;
    private final Repository transfers;
    private final AtomicLong entryIds = new AtomicLong();

    StockTransferArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.transfers = standIn.repository("stockTransfers");
    }

    void register(Router router) {
        router.get("/api/stock-transfers", call -> {
            JsonArray page = new JsonArray();
            for (JsonObject t : Paging.apply(call, transfers.list(call.companyId()))) page.add(view(call.companyId(), t));
            call.ok(page);
        });
        router.get("/api/stock-transfers/{id}", call -> call.ok(view(call.companyId(), stored(call))));
        router.post("/api/stock-transfers", call -> save(call, true));
        router.put("/api/stock-transfers", call -> save(call, false));
        router.put("/api/stock-transfers/{id}/status", this::changeStatus);
        router.delete("/api/stock-transfers/{id}", call -> {
            JsonObject transfer = stored(call);
            String status = Json.str(transfer, "status.code");
            // stock has moved for a transfer in transit or completed
            if (!"DRAFT".equals(status) && !"CANCELLED".equals(status)) throw ApiError.badRequest("error.http.400");
            JsonObject view = view(call.companyId(), transfer);
            transfers.delete(call.companyId(), Json.lng(transfer, "id"));
            call.ok(view);
        });
    }

    // ---- handlers

    private JsonObject stored(Call call) {
        JsonObject transfer = transfers.get(call.companyId(), call.pathId("id"));
        if (transfer == null) throw ApiError.notFound();
        return transfer;
    }

    /** POST creates a draft from the caller's point of sale; PUT updates a draft. */
    private void save(Call call, boolean create) {
        Long companyId = call.companyId();
        JsonObject body = call.bodyObject();
        Long id = Json.lng(body, "id");
        if (create && id != null) throw ApiError.badRequest("error.idexists");
        JsonObject old = null;
        if (id != null) {
            old = transfers.get(companyId, id);
            if (old == null) throw ApiError.notFound();
            if (!"DRAFT".equals(Json.str(old, "status.code"))) throw ApiError.badRequest("error.http.400");
        }
        Long sourceId = old != null ? Json.lng(old, "sourcePointOfSale.id") : ProductArea.currentPos(call);
        JsonObject record = new JsonObject();
        for (String field : new String[]{"code", "documentDate", "note", "carrier", "carrierTrackingReference",
                "numberOfParcels", "shippingDate", "volume", "weight"}) {
            JsonElement value = body.get(field);
            if (value != null && !value.isJsonNull()) record.add(field, value.deepCopy());
        }
        String code = Json.str(body, "code");
        if (code == null || code.isBlank()) {
            code = old != null ? Json.str(old, "code") : String.format("ST-%05d", transfers.count(companyId) + 1);
            record.addProperty("code", code);
        }
        for (JsonObject other : transfers.list(companyId)) {
            if (!Json.lng(other, "id").equals(id) && code.equalsIgnoreCase(Json.str(other, "code"))) {
                throw ApiError.parametrized(400, ERROR + "code.duplicated", code);
            }
        }
        if (Json.str(record, "documentDate") == null) record.addProperty("documentDate", Json.now());
        Long destinationPos = Json.lng(body, "destinationPointOfSale.id");
        Long destinationCustomer = Json.lng(body, "destinationCustomer.id");
        if (destinationPos != null) {
            if (destinationPos.equals(sourceId)) throw ApiError.parametrized(400, ERROR + "wrongDestination");
            if (standIn.pointsOfSale.view(companyId, destinationPos) == null) throw ApiError.parametrized(400, ERROR + "destination");
            record.add("destinationPointOfSale", Json.ref(destinationPos));
        } else if (destinationCustomer != null) {
            if (standIn.repository("customers").get(companyId, destinationCustomer) == null) throw ApiError.parametrized(400, ERROR + "destination");
            record.add("destinationCustomer", Json.ref(destinationCustomer));
        }
        JsonObject currency = Json.obj(body, "currency");
        if (currency == null) {
            JsonObject source = standIn.pointsOfSale.view(companyId, sourceId);
            JsonElement currencies = source == null ? null : source.get("currencies");
            if (currencies != null && currencies.isJsonArray() && currencies.getAsJsonArray().size() > 0) {
                currency = currencies.getAsJsonArray().get(0).getAsJsonObject();
            }
        }
        if (currency != null) record.add("currency", currency);
        record.add("entries", entries(companyId, body, currency));
        record.addProperty("total", total(record));
        record.add("sourcePointOfSale", Json.ref(sourceId));
        record.addProperty("lastModifiedDate", Json.now());
        JsonObject saved;
        if (old == null) {
            record.add("status", Json.object("code", "DRAFT"));
            record.addProperty("createdBy", Json.str(call.user(), "login"));
            saved = transfers.insert(companyId, record);
        } else {
            record.addProperty("id", id);
            record.add("status", old.get("status"));
            if (old.has("createdBy")) record.add("createdBy", old.get("createdBy"));
            saved = transfers.update(companyId, record);
        }
        if (old == null) call.created(view(companyId, saved)); else call.ok(view(companyId, saved));
    }

    /** The body is the whole transfer with the new status; only the status is taken from it. */
    private void changeStatus(Call call) {
        Long companyId = call.companyId();
        JsonObject transfer = stored(call);
        String code = Json.str(call.bodyObject(), "status.code");
        String current = Json.str(transfer, "status.code");
        Long source = Json.lng(transfer, "sourcePointOfSale.id");
        Long destination = Json.lng(transfer, "destinationPointOfSale.id");
        if ("IN_TRANSIT".equals(code) && "DRAFT".equals(current)) {
            if (destination == null && Json.lng(transfer, "destinationCustomer.id") == null) throw ApiError.parametrized(400, ERROR + "destination");
            if (entryList(transfer).isEmpty()) throw ApiError.parametrized(400, ERROR + "entries");
            synchronized (standIn.repository("products")) {
                checkStock(companyId, source, transfer);
                move(call, transfer, source, true);
            }
            transfer.addProperty("shippingDate", Json.str(transfer, "shippingDate") != null ? Json.str(transfer, "shippingDate") : Json.now());
        } else if ("COMPLETED".equals(code) && "IN_TRANSIT".equals(current)) {
            if (destination != null) move(call, transfer, destination, false);
        } else if ("CANCELLED".equals(code) && ("DRAFT".equals(current) || "IN_TRANSIT".equals(current))) {
            if ("IN_TRANSIT".equals(current)) move(call, transfer, source, false);
        } else {
            throw ApiError.badRequest("error.http.400");
        }
        transfer.add("status", Json.object("code", code));
        transfer.addProperty("lastModifiedDate", Json.now());
        call.ok(view(companyId, transfers.update(companyId, transfer)));
    }

    // ---- helpers

    /** All of a sending's quantities must be in stock at the source before any leaves it. */
    private void checkStock(Long companyId, Long source, JsonObject transfer) {
        Map<Long, BigDecimal> needed = new LinkedHashMap<>();
        for (JsonObject entry : entryList(transfer)) {
            needed.merge(Json.lng(entry, "product.id"), entry.get("quantity").getAsBigDecimal(), BigDecimal::add);
        }
        for (Map.Entry<Long, BigDecimal> need : needed.entrySet()) {
            JsonObject product = standIn.repository("products").get(companyId, need.getKey());
            if (product == null) throw ApiError.parametrized(400, ERROR + "productNull");
            if (ProductArea.quantityAt(product, source).compareTo(need.getValue()) < 0) {
                throw ApiError.parametrized(400, "error.negative.quantity.product", Json.str(product, "name"));
            }
        }
    }

    /** One stock entry per transfer entry at the point of sale: out (unload) or in (load). */
    private void move(Call call, JsonObject transfer, Long posId, boolean out) {
        for (JsonObject entry : entryList(transfer)) {
            BigDecimal quantity = entry.get("quantity").getAsBigDecimal();
            StockEntryArea.record(standIn, call, Json.object("quantity", out ? quantity.negate() : quantity,
                    "product", Json.ref(Json.lng(entry, "product.id")), "pointOfSale", Json.ref(posId),
                    "stockTransfer", Json.ref(Json.lng(transfer, "id")),
                    "note", "Stock transfer " + Json.str(transfer, "code")));
        }
    }

    /** Each entry needs a stored product with a name and a code and a quantity above zero. */
    private JsonArray entries(Long companyId, JsonObject body, JsonObject currency) {
        JsonArray result = new JsonArray();
        for (JsonObject given : entryList(body)) {
            Long productId = Json.lng(given, "product.id");
            JsonObject product = productId == null ? null : standIn.repository("products").get(companyId, productId);
            if (product == null) throw ApiError.parametrized(400, ERROR + "productNull");
            String name = Json.str(product, "name");
            if (name == null || name.isBlank()) throw ApiError.parametrized(400, ERROR + "product.name", String.valueOf(Json.str(product, "barcode")));
            String code = Json.str(product, "code");
            if (code == null || code.isBlank()) throw ApiError.parametrized(400, ERROR + "product.code", name);
            JsonElement q = given.get("quantity");
            if (q == null || q.isJsonNull() || q.getAsBigDecimal().signum() <= 0) throw ApiError.parametrized(400, ERROR + "quantity", name);
            JsonObject entry = new JsonObject();
            Long entryId = Json.lng(given, "id");
            entry.addProperty("id", entryId != null ? entryId : entryIds.incrementAndGet());
            entry.add("product", Json.ref(productId));
            entry.addProperty("productName", name);
            entry.addProperty("productCode", code);
            entry.addProperty("quantity", q.getAsBigDecimal());
            for (String field : new String[]{"basePrice", "taxIncluded", "taxValue", "notes"}) {
                JsonElement value = given.get(field);
                if (value != null && !value.isJsonNull()) entry.add(field, value.deepCopy());
            }
            if (currency != null) entry.add("currency", currency);
            result.add(entry);
        }
        return result;
    }

    /**
     * Net line totals and tax as OrderCalculationService computes a sale order: a tax-included base
     * price is made net with the rate rounded to the currency's decimals, the line is net price
     * times quantity, the tax is worked out on the line, and a tax-included line is corrected so
     * net plus tax is the gross price times quantity. Sets each entry's totalPrice; returns the total.
     */
    static BigDecimal total(JsonObject transfer) {
        String digits = Json.str(transfer, "currency.numDecimals");
        int decimals = 2;
        try {
            if (digits != null) decimals = Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            // two decimals, as the app falls back
        }
        BigDecimal hundred = new BigDecimal("100");
        BigDecimal subtotal = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        for (JsonObject entry : entryList(transfer)) {
            BigDecimal quantity = entry.get("quantity").getAsBigDecimal();
            BigDecimal base = entry.has("basePrice") ? entry.get("basePrice").getAsBigDecimal() : BigDecimal.ZERO;
            BigDecimal rate = entry.has("taxValue") ? entry.get("taxValue").getAsBigDecimal() : BigDecimal.ZERO;
            boolean included = Json.isTrue(entry, "taxIncluded");
            BigDecimal factor = rate.divide(hundred).add(BigDecimal.ONE);
            BigDecimal net = included ? base.divide(factor, decimals, RoundingMode.HALF_UP) : base;
            BigDecimal line = net.multiply(quantity).setScale(decimals, RoundingMode.HALF_UP);
            BigDecimal lineTax = line.multiply(factor).subtract(line).setScale(decimals, RoundingMode.HALF_UP);
            if (included) {
                BigDecimal gross = base.multiply(quantity);
                int compare = line.add(lineTax).compareTo(gross);
                if (compare > 0) lineTax = gross.subtract(line);
                else if (compare < 0) line = gross.subtract(lineTax);
            }
            entry.addProperty("totalPrice", line);
            subtotal = subtotal.add(line);
            tax = tax.add(lineTax);
        }
        return subtotal.setScale(decimals, RoundingMode.HALF_UP).add(tax.setScale(decimals, RoundingMode.HALF_UP));
    }

    private static List<JsonObject> entryList(JsonObject transfer) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = transfer.get("entries");
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) if (item.isJsonObject()) list.add(item.getAsJsonObject());
        }
        return list;
    }

    /** The transfer as the app receives it: points of sale, customer and products filled in. */
    private JsonObject view(Long companyId, JsonObject transfer) {
        JsonObject view = Json.publicView(transfer);
        Long source = Json.lng(transfer, "sourcePointOfSale.id");
        JsonObject pos = standIn.pointsOfSale.view(companyId, source);
        if (pos != null) view.add("sourcePointOfSale", pos);
        JsonObject destination = standIn.pointsOfSale.view(companyId, Json.lng(transfer, "destinationPointOfSale.id"));
        if (destination != null) view.add("destinationPointOfSale", destination);
        JsonObject customer = standIn.repository("customers").get(companyId, Json.lng(transfer, "destinationCustomer.id"));
        if (customer != null) view.add("destinationCustomer", Json.publicView(customer));
        ProductArea products = new ProductArea(standIn);
        JsonArray entries = new JsonArray();
        for (JsonObject entry : entryList(view)) {
            JsonObject product = products.stored(companyId, Json.lng(entry, "product.id"));
            if (product != null) entry.add("product", products.view(product, source));
            entries.add(entry);
        }
        view.add("entries", entries);
        return view;
    }
}
