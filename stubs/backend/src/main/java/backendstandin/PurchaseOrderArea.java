// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Purchase orders of the caller's company: list, search, get, create, update, delete, the status
 * (sent as the bare code), the invoice as a PDF and the invoice e-mailed to the supplier. An order
 * is stored with its supplier and point of sale as references ({"id"}) and answered with them
 * filled in from the "suppliers" and "pointOfSales" tables; each entry's product is the stored one
 * of the "products" table. Mails the stand-in "sends" are kept in the "purchaseOrderMails" table.
 */
final class PurchaseOrderArea {

    static final List<String> STATUSES = Arrays.asList("NEW", "RELEASED", "RECEIVED", "CHANGE_ORDER", "CANCELLED", "CLOSED");

    private final BackendStandIn standIn;
    private final Repository purchaseOrders;
    private final Repository mails;
    private final AtomicLong entryIds = new AtomicLong();

    PurchaseOrderArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.purchaseOrders = standIn.repository("purchaseOrders");
        this.mails = standIn.repository("purchaseOrderMails");
    }

    void register(Router router) {
        router.get("/api/purchase-orders", call -> call.ok(views(call, Paging.apply(call, purchaseOrders.list(call.companyId())))));
        router.get("/api/_search/purchase-orders", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : purchaseOrders.list(call.companyId())) found.add(view(call.companyId(), o));
            call.ok(Json.array(Paging.apply(call, Paging.search(found, call.query("query"), "code", "supplierCode", "note", "supplier.name"))));
        });
        router.get("/api/purchase-orders/{id}", call -> call.ok(view(call.companyId(), stored(call))));
        router.post("/api/purchase-orders", call -> save(call, true));
        router.put("/api/purchase-orders", call -> save(call, false));
        router.delete("/api/purchase-orders/{id}", call -> {
            purchaseOrders.delete(call.companyId(), Json.lng(stored(call), "id"));
            call.empty(200);
        });
        router.put("/api/purchase-orders/{id}/status", this::changeStatus);
        router.get("/api/purchase-orders/{id}/invoice/pdf", call -> {
            JsonObject order = view(call.companyId(), stored(call));
            call.header("Content-Disposition", "attachment; filename=\"" + Json.str(order, "code") + ".pdf\"");
            call.send(200, "application/pdf", invoicePdf(order));
        });
        router.post("/api/purchase-orders/{id}/invoice", this::sendInvoice);
    }

    // ---- data used by the other areas

    /**
     * The price of the product in the company's most recently modified purchase order that holds it
     * (cancelled ones left out), or null: what GET /api/products?lastPurchasePrice=true answers.
     */
    static JsonObject lastPurchasePrice(BackendStandIn standIn, Long companyId, Long productId) {
        List<JsonObject> orders = standIn.repository("purchaseOrders").list(companyId);
        orders.sort((a, b) -> String.valueOf(Json.str(b, "timeModified")).compareTo(String.valueOf(Json.str(a, "timeModified"))));
        for (JsonObject order : orders) {
            if ("CANCELLED".equals(Json.str(order, "status.code"))) continue;
            for (JsonObject entry : entries(order)) {
                if (productId != null && productId.equals(Json.lng(entry, "product.id")) && Json.obj(entry, "price") != null) {
                    return Json.obj(entry, "price");
                }
            }
        }
        return null;
    }

    // ---- handlers

    private JsonObject stored(Call call) {
        JsonObject order = purchaseOrders.get(call.companyId(), call.pathId("id"));
        if (order == null) throw ApiError.notFound();
        return order;
    }

    /** POST creates (status NEW, a code when none is given); PUT updates, or creates without an id. */
    private void save(Call call, boolean create) {
        Long companyId = call.companyId();
        JsonObject body = call.bodyObject();
        Long id = Json.lng(body, "id");
        if (create && id != null) throw ApiError.badRequest("error.idexists");
        Long supplierId = Json.lng(body, "supplier.id");
        if (supplierId == null || standIn.repository("suppliers").get(companyId, supplierId) == null) {
            throw ApiError.validation("purchaseOrder", "supplier", "NotNull");
        }
        body.add("supplier", Json.ref(supplierId));
        body.add("entries", normaliseEntries(companyId, body));
        body.addProperty("timeModified", Json.now());
        JsonObject saved;
        if (id == null) {
            body.add("status", Json.object("code", "NEW"));
            body.addProperty("timeCreated", Json.now());
            body.add("pointOfSale", Json.ref(Json.lng(call.user(), "pointOfSale.id")));
            String code = Json.str(body, "code");
            if (code == null || code.isBlank()) body.addProperty("code", String.format("PO-%05d", purchaseOrders.count(companyId) + 1));
            saved = purchaseOrders.insert(companyId, body);
        } else {
            JsonObject old = purchaseOrders.get(companyId, id);
            if (old == null) throw ApiError.notFound();
            // the status changes only through /status; creation data stays
            for (String kept : new String[]{"status", "timeCreated", "pointOfSale", "timeClosed"}) {
                if (old.has(kept)) body.add(kept, old.get(kept)); else body.remove(kept);
            }
            String code = Json.str(body, "code");
            if (code == null || code.isBlank()) body.add("code", old.get("code"));
            saved = purchaseOrders.update(companyId, body);
        }
        JsonObject view = view(companyId, saved);
        if (id == null) call.created(view); else call.ok(view);
    }

    private void changeStatus(Call call) {
        JsonObject order = stored(call);
        String code = call.bodyText().trim().replace("\"", "");
        if (!STATUSES.contains(code)) throw ApiError.badRequest("error.http.400");
        String current = Json.str(order, "status.code");
        boolean allowed;
        switch (code) {
            case "RELEASED":
                allowed = "NEW".equals(current) || "CHANGE_ORDER".equals(current);
                if (allowed && entries(order).isEmpty()) throw ApiError.parametrized(400, "wamaApp.purchaseOrder.error.entries.empty");
                break;
            case "CANCELLED":
                allowed = !"CLOSED".equals(current) && !"CANCELLED".equals(current);
                break;
            case "CLOSED":
                allowed = "RELEASED".equals(current) || "RECEIVED".equals(current);
                if (allowed) order.addProperty("timeClosed", Json.now());
                break;
            default:
                allowed = false;
        }
        if (!allowed) throw ApiError.badRequest("error.http.400");
        order.add("status", Json.object("code", code));
        order.addProperty("timeModified", Json.now());
        call.ok(view(call.companyId(), purchaseOrders.update(call.companyId(), order)));
    }

    /** mode=email: "mails" the invoice to supplierEmail with a copy to ccEmail, the PDF attached. */
    private void sendInvoice(Call call) {
        JsonObject order = view(call.companyId(), stored(call));
        if (!"email".equals(call.query("mode"))) throw ApiError.badRequest("error.http.400");
        String to = call.query("supplierEmail");
        String cc = call.query("ccEmail");
        if (to == null || !to.matches("[^@\\s]+@[^@\\s]+")) throw ApiError.validation("purchaseOrder", "supplierEmail", "Email");
        mails.insert(call.companyId(), Json.object("to", to, "cc", cc == null || cc.isBlank() ? null : cc,
                "subject", "Purchase order " + Json.str(order, "code"), "purchaseOrder", Json.ref(Json.lng(order, "id")),
                "attachment", Json.str(order, "code") + ".pdf", "attachmentSize", invoicePdf(order).length,
                "time", Json.now()));
        call.ok(order);
    }

    // ---- helpers

    private JsonArray views(Call call, List<JsonObject> orders) {
        JsonArray page = new JsonArray();
        for (JsonObject o : orders) page.add(view(call.companyId(), o));
        return page;
    }

    /** The order as the app receives it: supplier and point of sale filled in, entries' products current. */
    private JsonObject view(Long companyId, JsonObject order) {
        JsonObject view = Json.publicView(order);
        JsonObject supplier = standIn.repository("suppliers").get(companyId, Json.lng(order, "supplier.id"));
        if (supplier != null) view.add("supplier", Json.publicView(supplier));
        JsonObject pos = standIn.pointsOfSale.view(companyId, Json.lng(order, "pointOfSale.id"));
        if (pos != null) view.add("pointOfSale", pos);
        return view;
    }

    private static List<JsonObject> entries(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = order.get("entries");
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) if (item.isJsonObject()) list.add(item.getAsJsonObject());
        }
        return list;
    }

    /** Each entry needs a stored product; new entries get an id, an outstanding quantity and the product's name. */
    private JsonArray normaliseEntries(Long companyId, JsonObject body) {
        JsonArray result = new JsonArray();
        for (JsonObject entry : entries(body)) {
            JsonObject product = standIn.repository("products").get(companyId, Json.lng(entry, "product.id"));
            if (product == null) throw ApiError.parametrized(400, "wamaApp.purchaseOrder.error.entries.mandatory.product");
            entry.add("product", Json.publicView(product));
            entry.addProperty("productName", Json.str(product, "name"));
            if (Json.lng(entry, "id") == null) entry.addProperty("id", entryIds.incrementAndGet());
            if (entry.get("quantity") == null || entry.get("quantity").isJsonNull()) entry.addProperty("quantity", BigDecimal.ONE);
            if (entry.get("quantityOutstanding") == null || entry.get("quantityOutstanding").isJsonNull()) entry.add("quantityOutstanding", entry.get("quantity"));
            result.add(entry);
        }
        return result;
    }

    /** A one-page PDF (PDF 1.4, Helvetica) listing the order, its supplier and its entries. */
    static byte[] invoicePdf(JsonObject order) {
        List<String> lines = new ArrayList<>();
        lines.add("Purchase order " + Json.str(order, "code"));
        lines.add("Supplier: " + (Json.str(order, "supplier.name") == null ? "" : Json.str(order, "supplier.name")));
        if (Json.str(order, "supplierCode") != null) lines.add("Supplier reference: " + Json.str(order, "supplierCode"));
        lines.add("Status: " + Json.str(order, "status.code"));
        for (JsonObject entry : entries(order)) {
            String price = Json.str(entry, "price.price");
            lines.add(Json.str(entry, "quantity") + " x " + Json.str(entry, "productName")
                    + (price == null ? "" : " @ " + price + (Json.str(entry, "price.currency.code") == null ? "" : " " + Json.str(entry, "price.currency.code"))));
        }
        return Pdf.textPage(lines);
    }
}
