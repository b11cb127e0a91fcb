// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Sale orders once placed (the orders SaleOrderArea creates in the "saleOrders" collection): the
 * list of the caller's current point of sale, newest change first, narrowed by statuses and
 * customer, the text search, one order, changes (complete, cancel, or the entries of an order
 * edited at the point of sale), deletion and the invoice as a PDF made from the order. An order
 * holds its products' stock while it is neither a draft nor cancelled (SaleOrderArea takes it when
 * the order is placed): a change gives back or takes the difference at the order's point of sale.
 */
final class SaleOrderQueryArea {

    /** Allowed status changes: from a status to the ones it may become. */
    private static final Map<String, Set<String>> NEXT_STATUS = Map.of(
            "DRAFT", Set.of("DRAFT", "PENDING", "COMPLETED", "CANCELLED"),
            "PENDING", Set.of("PENDING", "COMPLETED", "CANCELLED"),
            "COMPLETED", Set.of("COMPLETED", "CANCELLED"),
            "CANCELLED", Set.of("CANCELLED"));

    private final BackendStandIn standIn;
    private final Repository saleOrders;
    private final ProductArea products;

    SaleOrderQueryArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.saleOrders = standIn.repository("saleOrders");
        this.products = new ProductArea(standIn);
    }

    void register(Router router) {
        router.get("/api/sale-orders", call -> call.ok(page(call, ordersOf(call))));
        router.get("/api/_search/sale-orders", call -> call.ok(page(call,
                Paging.search(ordersOf(call), call.query("query"), "code", "customer.name", "customer.surname", "notes"))));
        router.get("/api/sale-orders/{id}", call -> call.ok(Json.publicView(order(call, call.pathId("id")))));
        router.put("/api/sale-orders", this::update);
        router.delete("/api/sale-orders/{ids}", this::delete);
        router.get("/api/sale-orders/{id}/pdf", call -> {
            JsonObject order = order(call, call.pathId("id"));
            call.header("Content-Disposition", "attachment; filename=\"" + Json.str(order, "code") + ".pdf\"");
            call.send(200, "application/pdf", invoicePdf(order));
        });
    }

    // ---- handlers

    /** The orders of the caller's current point of sale, narrowed by the statuses and customer asked for. */
    private List<JsonObject> ordersOf(Call call) {
        Long posId = Json.lng(call.user(), "pointOfSale.id");
        Set<String> statuses = new HashSet<>();
        for (String value : call.queries("statuses")) {
            for (String s : value.split(",")) if (!s.isBlank()) statuses.add(s.trim().toUpperCase(Locale.ROOT));
        }
        String customer = call.query("customer");
        Predicate<JsonObject> wanted = o -> {
            Long orderPos = Json.lng(o, "pointOfSale.id");
            if (orderPos != null && posId != null && !orderPos.equals(posId)) return false;
            if (!statuses.isEmpty() && !statuses.contains(Json.str(o, "orderStatus.code"))) return false;
            return customer == null || customer.isBlank() || customer.trim().equals(Json.str(o, "customer.id"));
        };
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : saleOrders.list(call.companyId())) if (wanted.test(o)) result.add(o);
        return result;
    }

    private static JsonArray page(Call call, List<JsonObject> orders) {
        JsonArray page = new JsonArray();
        for (JsonObject o : Paging.apply(call, orders)) page.add(Json.publicView(o));
        return page;
    }

    private JsonObject order(Call call, long id) {
        JsonObject order = saleOrders.get(call.companyId(), id);
        if (order == null) throw ApiError.notFound();
        return order;
    }

    /**
     * A changed order (the app sends the whole order): a new status must be one the stored
     * status may become; what the server set (code, issue date, point of sale, seller) stays.
     */
    private void update(Call call) {
        JsonObject body = call.bodyObject();
        Long id = Json.lng(body, "id");
        if (id == null) throw ApiError.badRequest("error.idnull");
        JsonObject stored = order(call, id);
        String from = Json.str(stored, "orderStatus.code");
        String to = Json.str(body, "orderStatus.code");
        if (to == null) to = from;
        if (!NEXT_STATUS.containsKey(to)) {
            throw ApiError.parametrized(400, "wamaApp.saleOrder.error.statusNotFound", to);
        }
        if (from != null && NEXT_STATUS.containsKey(from) && !NEXT_STATUS.get(from).contains(to)) {
            throw ApiError.parametrized(400, "wamaApp.saleOrder.error.invalidChangeState", from, to);
        }
        JsonObject changed = body.deepCopy();
        for (Map.Entry<String, JsonElement> e : stored.entrySet()) {
            boolean serverOwned = e.getKey().startsWith("_")
                    || Arrays.asList("code", "dateIssue", "pointOfSale", "user").contains(e.getKey());
            if (serverOwned || !changed.has(e.getKey())) changed.add(e.getKey(), e.getValue());
        }
        changed.add("orderStatus", Json.object("code", to));
        changed.addProperty("lastModifiedDate", Json.now());
        synchronized (standIn.repository("products")) {
            Long posId = Json.lng(stored, "pointOfSale.id");
            Map<Long, BigDecimal> change = heldStock(changed);
            heldStock(stored).forEach((product, q) -> change.merge(product, q.negate(), BigDecimal::add));
            for (Map.Entry<Long, BigDecimal> c : change.entrySet()) {
                JsonObject product = products.stored(call.companyId(), c.getKey());
                if (product == null) throw ApiError.notFound();
                if (c.getValue().signum() > 0 && ProductArea.quantityAt(product, posId).compareTo(c.getValue()) < 0) {
                    throw ApiError.parametrized(400, "wamaApp.saleOrder.error.createErrorOnStockCheck", Json.str(product, "name"));
                }
            }
            for (Map.Entry<Long, BigDecimal> c : change.entrySet()) {
                if (c.getValue().signum() != 0) products.changeQuantity(call.companyId(), c.getKey(), posId, c.getValue().negate());
            }
            call.ok(Json.publicView(saleOrders.update(call.companyId(), changed)));
        }
    }

    /** The quantity of each stored product the order holds: none for a draft or a cancelled order. */
    private static Map<Long, BigDecimal> heldStock(JsonObject order) {
        Map<Long, BigDecimal> held = new java.util.LinkedHashMap<>();
        String status = Json.str(order, "orderStatus.code");
        JsonElement entries = order.get("orderEntries");
        if ("DRAFT".equals(status) || "CANCELLED".equals(status) || entries == null || !entries.isJsonArray()) return held;
        for (JsonElement e : entries.getAsJsonArray()) {
            Long productId = Json.lng(e.getAsJsonObject(), "product.id");
            String quantity = Json.str(e.getAsJsonObject(), "quantity");
            if (productId != null && quantity != null) held.merge(productId, new BigDecimal(quantity), BigDecimal::add);
        }
        return held;
    }

    /** One id or several comma-joined; unknown ids are a 404 and nothing is deleted. The stock an order held goes back. */
    private void delete(Call call) {
        List<Long> ids = new ArrayList<>();
        for (String s : call.pathVar("ids").split(",")) {
            try {
                ids.add(Long.valueOf(s.trim()));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("error.http.400");
            }
        }
        for (Long id : ids) order(call, id);
        synchronized (standIn.repository("products")) {
            for (Long id : ids) {
                JsonObject order = order(call, id);
                Long posId = Json.lng(order, "pointOfSale.id");
                heldStock(order).forEach((product, q) -> {
                    if (products.stored(call.companyId(), product) != null) products.changeQuantity(call.companyId(), product, posId, q);
                });
                saleOrders.delete(call.companyId(), id);
            }
        }
        call.empty(200);
    }

    // ---- the invoice

    /** The invoice's text lines: order, date, customer, one line per entry, the totals. */
    static List<String> invoiceLines(JsonObject order) {
        List<String> lines = new ArrayList<>();
        lines.add("Invoice " + nz(Json.str(order, "code")));
        if (Json.str(order, "pointOfSale.name") != null) lines.add(Json.str(order, "pointOfSale.name"));
        lines.add("Date: " + nz(Json.str(order, "dateIssue")));
        lines.add("Status: " + nz(Json.str(order, "orderStatus.code")));
        if (Json.obj(order, "customer") != null) {
            lines.add("Customer: " + (nz(Json.str(order, "customer.name")) + " " + nz(Json.str(order, "customer.surname"))).trim());
        }
        String currency = nz(Json.str(order, "currency.code"));
        JsonElement entries = order.get("orderEntries");
        if (entries != null && entries.isJsonArray()) {
            for (JsonElement e : entries.getAsJsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                String name = Json.str(entry, "productName") != null ? Json.str(entry, "productName") : nz(Json.str(entry, "product.name"));
                lines.add(amount(entry, "quantity") + " x " + name + "  " + amount(entry, "basePrice") + "  " + amount(entry, "totalPrice") + " " + currency);
            }
        }
        lines.add("Subtotal: " + amount(order, "subtotal") + " " + currency);
        lines.add("Discount: " + amount(order, "discount") + " " + currency);
        lines.add("Tax: " + amount(order, "taxValue") + " " + currency);
        lines.add("Total: " + amount(order, "total") + " " + currency);
        if (Json.str(order, "notes") != null) lines.add("Notes: " + Json.str(order, "notes"));
        return lines;
    }

    static byte[] invoicePdf(JsonObject order) {
        return Pdf.textPage(invoiceLines(order));
    }

    private static String amount(JsonObject o, String key) {
        String v = Json.str(o, key);
        try {
            return v == null ? "0" : new BigDecimal(v).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return v;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

}
