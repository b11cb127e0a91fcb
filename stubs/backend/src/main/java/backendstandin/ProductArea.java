// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Products of the caller's company: list (paging, sorting, category, supplier, stock filters,
 * barcode, ids), search, get with relations (locations, suppliers, expiry dates, lot numbers
 * summed from the stock entries, other points of sale), create (a first stock in quantityAdded
 * becomes a stock entry), update, delete, a free barcode, the online information lookup (answered
 * from the lookup catalogue, standing in for the outside product database) and the barcode labels
 * PDF. A product is company-wide; its quantity is kept per point of sale in "_quantities" and
 * answered as "quantity" for the caller's current point of sale. A photoRaw (base64) sent with a
 * product is stored as an image file and the product's "photo" names it.
 */
public final class ProductArea {

    static final String ERROR_HEADER = "X-wamaApp-error";

    private final BackendStandIn standIn;
    private final Repository products;
    private final Repository catalogue;
    private long barcodeCounter;
    private long photoCounter;

    ProductArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.products = standIn.repository("products");
        this.catalogue = standIn.repository("productLookupCatalogue");
    }

    void register(Router router) {
        router.get("/api/products", this::list);
        router.get("/api/products/barcode", this::freeBarcode);
        router.get("/api/products/infoLookup", this::lookup);
        router.get("/api/products/{id}", this::get);
        router.get("/api/products/{id}/PDFBarcode", this::labels);
        router.post("/api/products", call -> save(call, true));
        router.put("/api/products", call -> save(call, false));
        router.delete("/api/products/{id}", this::delete);
        router.get("/api/_search/products", this::search);
        router.get("/content/lookup/{name}", call -> {
            JsonObject entry = catalogue.get(null, imageId(call.pathVar("name")));
            if (entry == null) throw ApiError.notFound();
            call.send(200, "image/png", Base64.getDecoder().decode(Json.str(entry, "_png")));
        });
    }

    // ---- data used by the other areas and by tests

    /**
     * Adds a product to the lookup catalogue, the stand-in's outside product database: the lookup
     * answers its names, descriptions and image (a PNG, served at /content/lookup/{id}.png).
     */
    public static void addToLookupCatalogue(BackendStandIn standIn, String barcode, String name, String description, byte[] png) {
        standIn.repository("productLookupCatalogue").insert(null, Json.object("barcode", barcode, "name", name, "description", description,
                "_png", png == null ? null : Base64.getEncoder().encodeToString(png)));
    }

    /** The stored product of the company (with "_quantities"), or null. */
    JsonObject stored(Long companyId, Long id) {
        return products.get(companyId, id);
    }

    /** Adds a stock change to the product's quantity at the point of sale. */
    void changeQuantity(Long companyId, Long productId, Long posId, BigDecimal change) {
        synchronized (products) {
            JsonObject product = products.get(companyId, productId);
            if (product == null) throw ApiError.notFound();
            JsonObject quantities = Json.obj(product, "_quantities");
            if (quantities == null) quantities = new JsonObject();
            quantities.addProperty(String.valueOf(posId), quantityAt(product, posId).add(change));
            product.add("_quantities", quantities);
            product.addProperty("timeModified", Json.now());
            products.update(companyId, product);
        }
    }

    /** A new product from the body (no id), checked and stored; returns the stored record. */
    JsonObject create(Call call, JsonObject body) {
        Long companyId = call.companyId();
        checkProduct(companyId, body, null);
        standIn.accounts.checkLimit(companyId, "products", products.count(companyId));
        JsonObject record = productFields(body);
        record.addProperty("timeCreated", Json.now());
        record.addProperty("timeModified", Json.now());
        record.add("_quantities", new JsonObject());
        if (!record.has("activated")) record.addProperty("activated", true);
        if (!record.has("pointOfSale")) record.add("pointOfSale", Json.ref(currentPos(call)));
        JsonObject saved = products.insert(companyId, record);
        storePhoto(companyId, saved, Json.str(body, "photoRaw"));
        return products.get(companyId, Json.lng(saved, "id"));
    }

    /** The product as the app receives it, with the quantity at the point of sale. */
    JsonObject view(JsonObject product, Long posId) {
        JsonObject view = Json.publicView(product);
        view.addProperty("quantity", quantityAt(product, posId));
        return view;
    }

    static BigDecimal quantityAt(JsonObject product, Long posId) {
        JsonObject quantities = Json.obj(product, "_quantities");
        JsonElement q = quantities == null ? null : quantities.get(String.valueOf(posId));
        return q == null || q.isJsonNull() ? BigDecimal.ZERO : q.getAsBigDecimal();
    }

    static Long currentPos(Call call) {
        return Json.lng(call.user(), "pointOfSale.id");
    }

    // ---- handlers

    private void list(Call call) {
        Long companyId = call.companyId();
        Long posId = currentPos(call);
        List<JsonObject> views = new ArrayList<>();
        Set<Long> ids = idSet(call.query("ids"));
        String barcode = call.query("barcode");
        Long category = longOrNull(call.query("category"));
        Long supplier = longOrNull(call.query("supplier"));
        Set<Long> supplied = supplier == null ? null : StockEntryArea.productsOfSupplier(standIn, companyId, supplier);
        for (JsonObject product : products.list(companyId)) {
            JsonObject view = view(product, posId);
            if (ids != null && !ids.contains(Json.lng(view, "id"))) continue;
            if (barcode != null && !barcode.equals(Json.str(view, "barcode"))) continue;
            if (category != null && !inCategory(view, category)) continue;
            if (supplied != null && !supplied.contains(Json.lng(view, "id"))) continue;
            if (!passesStockFilters(call, view)) continue;
            if (call.queryTrue("lastPurchasePrice")) view.add("lastPurchasePrice", PurchaseOrderArea.lastPurchasePrice(standIn, companyId, Json.lng(view, "id")));
            views.add(view);
        }
        call.ok(Json.array(Paging.apply(call, views)));
    }

    /** inStock: quantity above zero; lowStock: above zero and at most the reorder threshold; outOfStock: zero or less. Several chosen: any of them. */
    private static boolean passesStockFilters(Call call, JsonObject view) {
        boolean in = call.queryTrue("inStock"), low = call.queryTrue("lowStock"), out = call.queryTrue("outOfStock");
        if (!in && !low && !out) return true;
        BigDecimal q = view.get("quantity").getAsBigDecimal();
        JsonElement threshold = view.get("reorderThreshold");
        boolean positive = q.signum() > 0;
        boolean isLow = positive && threshold != null && !threshold.isJsonNull() && q.compareTo(threshold.getAsBigDecimal()) <= 0;
        return (in && positive) || (low && isLow) || (out && !positive);
    }

    private void search(Call call) {
        Long companyId = call.companyId();
        Long posId = currentPos(call);
        String query = call.query("query");
        String barcode = call.query("barcode");
        Long category = longOrNull(call.query("category"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : products.list(companyId)) all.add(view(p, posId));
        List<JsonObject> found = new ArrayList<>(Paging.search(all, query, "name", "code", "barcode", "description"));
        if (query == null || query.isBlank()) found.clear();
        if (barcode != null && !barcode.isBlank()) {
            for (JsonObject p : all) {
                if (barcode.trim().equals(Json.str(p, "barcode")) && !found.contains(p)) found.add(p);
            }
        }
        if (category != null) found.removeIf(p -> !inCategory(p, category));
        call.ok(Json.array(Paging.apply(call, found)));
    }

    private void get(Call call) {
        Long companyId = call.companyId();
        Long posId = currentPos(call);
        JsonObject product = products.get(companyId, call.pathId("id"));
        if (product == null) throw ApiError.notFound();
        JsonObject view = view(product, posId);
        // one product comes with its point of sale as stored now (with the currencies the detail's price editor offers)
        JsonObject productPos = standIn.pointsOfSale.view(companyId, Json.lng(view, "pointOfSale.id"));
        if (productPos != null) view.add("pointOfSale", productPos);
        if (call.queryTrue("includeRelations") || call.queryTrue("stockEntryInfo")) {
            StockEntryArea.addStockRelations(standIn, companyId, posId, view);
        }
        if (call.queryTrue("otherPointOfSalesInfo")) {
            JsonArray others = new JsonArray();
            for (JsonObject pos : standIn.repository("pointOfSales").list(companyId)) {
                Long otherId = Json.lng(pos, "id");
                if (otherId.equals(posId)) continue;
                JsonObject other = Json.object("id", Json.lng(product, "id"), "name", Json.str(product, "name"),
                        "code", Json.str(product, "code"), "quantity", quantityAt(product, otherId),
                        "pointOfSale", standIn.pointsOfSale.view(companyId, otherId));
                others.add(other);
            }
            view.add("otherPointOfSalesProducts", others);
        }
        call.ok(view);
    }

    /** POST creates (and books a first stock); PUT updates, keeping the stored quantities. */
    private void save(Call call, boolean create) {
        JsonObject body = call.bodyObject();
        Long companyId = call.companyId();
        Long id = Json.lng(body, "id");
        if (create) {
            if (id != null) throw ApiError.badRequest("error.idexists");
            JsonObject saved = create(call, body);
            BigDecimal added = body.has("quantityAdded") && !body.get("quantityAdded").isJsonNull()
                    ? body.get("quantityAdded").getAsBigDecimal() : null;
            if (added != null && added.signum() != 0) {
                JsonObject entry = Json.object("quantity", added, "product", Json.ref(Json.lng(saved, "id")),
                        "supplier", body.get("supplierDto"), "location", body.get("locationDto"),
                        "price", body.get("price"), "bestBeforeDate", body.get("bestBeforeDateDto"),
                        "reason", body.get("stockEntryReasonDto"), "note", body.get("note"));
                StockEntryArea.record(standIn, call, entry);
                saved = products.get(companyId, Json.lng(saved, "id"));
            }
            call.created(view(saved, currentPos(call)));
            return;
        }
        JsonObject stored = id == null ? null : products.get(companyId, id);
        if (stored == null) throw ApiError.notFound();
        checkProduct(companyId, body, id);
        JsonObject record = productFields(body);
        record.addProperty("id", id);
        record.add("_quantities", stored.get("_quantities"));
        record.add("timeCreated", stored.get("timeCreated"));
        record.addProperty("timeModified", Json.now());
        if (stored.has("photo") && !record.has("photo")) record.add("photo", stored.get("photo"));
        if (!record.has("pointOfSale")) record.add("pointOfSale", stored.get("pointOfSale"));
        products.update(companyId, record);
        storePhoto(companyId, record, Json.str(body, "photoRaw"));
        call.ok(view(products.get(companyId, id), currentPos(call)));
    }

    private void delete(Call call) {
        Long companyId = call.companyId();
        long id = call.pathId("id");
        JsonObject product = products.get(companyId, id);
        if (product == null) throw ApiError.notFound();
        StockEntryArea.deleteOfProduct(standIn, companyId, id);
        products.delete(companyId, id);
        call.ok(view(product, currentPos(call)));
    }

    /** A barcode no product of the company has: 200 followed by a counter, EAN-13 check digit last. */
    private void freeBarcode(Call call) {
        Set<String> used = new HashSet<>();
        for (JsonObject p : products.list(call.companyId())) used.add(Json.str(p, "barcode"));
        String barcode;
        synchronized (this) {
            do {
                String body = String.format(Locale.ROOT, "200%09d", ++barcodeCounter);
                barcode = body + ean13CheckDigit(body);
            } while (used.contains(barcode));
        }
        JsonArray answer = new JsonArray();
        answer.add(barcode);
        call.ok(answer);
    }

    /** Names, descriptions and image addresses of the catalogue products matching the barcode or the name. */
    private void lookup(Call call) {
        String barcode = call.query("barcode");
        String name = call.query("name");
        if ((barcode == null || barcode.isBlank()) && (name == null || name.isBlank())) throw ApiError.badRequest("error.http.400");
        JsonArray names = new JsonArray(), descriptions = new JsonArray(), images = new JsonArray();
        String base = "http://" + call.header("Host");
        for (JsonObject entry : catalogue.list(null)) {
            boolean match = barcode != null && !barcode.isBlank()
                    ? barcode.trim().equals(Json.str(entry, "barcode"))
                    : Json.str(entry, "name") != null && Json.str(entry, "name").toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT));
            if (!match) continue;
            if (Json.str(entry, "name") != null) names.add(Json.str(entry, "name"));
            if (Json.str(entry, "description") != null) descriptions.add(Json.str(entry, "description"));
            if (Json.str(entry, "_png") != null) images.add(base + "/content/lookup/" + Json.lng(entry, "id") + ".png");
        }
        JsonObject answer = new JsonObject();
        answer.add("_name", names);
        answer.add("_description", descriptions);
        answer.add("_image", images);
        call.ok(answer);
    }

    /** A PDF of numLabels labels, each with the barcode and, as asked, the code, name and price. */
    private void labels(Call call) {
        Long companyId = call.companyId();
        JsonObject product = products.get(companyId, call.pathId("id"));
        if (product == null) throw ApiError.notFound();
        Integer n = call.queryInt("numLabels");
        int count = n == null ? 1 : Math.max(1, Math.min(n, 1000));
        List<String> lines = new ArrayList<>();
        if (call.queryTrue("showName") && Json.str(product, "name") != null) lines.add(Json.str(product, "name"));
        if (call.queryTrue("showCode") && Json.str(product, "code") != null) lines.add("Code: " + Json.str(product, "code"));
        lines.add(Json.str(product, "barcode") == null ? "" : Json.str(product, "barcode"));
        if (call.queryTrue("showPrice")) {
            JsonElement prices = product.get("prices");
            if (prices != null && prices.isJsonArray() && prices.getAsJsonArray().size() > 0) {
                JsonObject price = prices.getAsJsonArray().get(0).getAsJsonObject();
                String currency = Json.str(price, "currency.code");
                lines.add((call.queryTrue("onOffer") ? "OFFER " : "") + Json.str(price, "price") + (currency == null ? "" : " " + currency));
            }
        }
        byte[] pdf = LabelPdf.write(lines, count, call.queryTrue("showBorder"));
        call.header("Content-Disposition", "attachment; filename=\"labels-" + Json.lng(product, "id") + ".pdf\"");
        call.send(200, "application/pdf", pdf);
    }

    // ---- helpers

    /** Barcode and code must be unique within the company: 400 with the X-wamaApp-error header otherwise. */
    private void checkProduct(Long companyId, JsonObject body, Long ownId) {
        String name = Json.str(body, "name");
        String barcode = Json.str(body, "barcode");
        if ((name == null || name.isBlank()) && (barcode == null || barcode.isBlank())) {
            throw ApiError.validation("product", "name", "NotNull");
        }
        String code = Json.str(body, "code");
        for (JsonObject other : products.list(companyId)) {
            if (Json.lng(other, "id").equals(ownId)) continue;
            if (barcode != null && !barcode.isBlank() && barcode.equals(Json.str(other, "barcode"))) {
                throw ApiError.json(400, Json.object("message", "error.duplicatedBarcode")).header(ERROR_HEADER, "error.duplicatedBarcode");
            }
            if (code != null && !code.isBlank() && code.equals(Json.str(other, "code"))) {
                throw ApiError.json(400, Json.object("message", "error.duplicatedCode")).header(ERROR_HEADER, "error.duplicatedCode");
            }
        }
    }

    /** The fields a product keeps (the first-stock and relation fields of ProductDTO are not stored). */
    private static JsonObject productFields(JsonObject body) {
        JsonObject record = new JsonObject();
        for (String key : new String[]{"code", "barcode", "name", "description", "photo", "reorderThreshold", "activated",
                "publiclyVisible", "categories", "customFields", "prices", "pointOfSale", "quantityReserved"}) {
            JsonElement value = body.get(key);
            if (value != null && !value.isJsonNull()) record.add(key, value.deepCopy());
        }
        return record;
    }

    private void storePhoto(Long companyId, JsonObject product, String photoRaw) {
        if (photoRaw == null || photoRaw.isBlank()) return;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(photoRaw);
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest("error.http.400");
        }
        String path;
        synchronized (this) {
            path = "content/images/products/" + Json.lng(product, "id") + "-" + (++photoCounter) + ".png";
        }
        standIn.storeFile(path, bytes);
        JsonObject stored = products.get(companyId, Json.lng(product, "id"));
        stored.addProperty("photo", path);
        products.update(companyId, stored);
    }

    private static boolean inCategory(JsonObject product, long categoryId) {
        JsonElement categories = product.get("categories");
        if (categories == null || !categories.isJsonArray()) return false;
        for (JsonElement c : categories.getAsJsonArray()) {
            if (c.isJsonObject() && Long.valueOf(categoryId).equals(Json.lng(c.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    private static Long longOrNull(String value) {
        try {
            return value == null || value.isBlank() || value.equals("null") ? null : Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("error.http.400");
        }
    }

    private static Set<Long> idSet(String ids) {
        if (ids == null || ids.isBlank()) return null;
        Set<Long> set = new HashSet<>();
        for (String id : ids.split(",")) if (!id.isBlank()) set.add(longOrNull(id));
        return set;
    }

    private static long imageId(String name) {
        return longOrNull(name.replace(".png", ""));
    }

    static int ean13CheckDigit(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return (10 - sum % 10) % 10;
    }

    /** A minimal PDF (one page per 10 labels, Helvetica text) written by hand. */
    static final class LabelPdf {
        private LabelPdf() {
        }

        static byte[] write(List<String> lines, int count, boolean border) {
            int perPage = 10;
            int pages = (count + perPage - 1) / perPage;
            List<String> objects = new ArrayList<>();
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            StringBuilder kids = new StringBuilder();
            for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
            objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
            for (int p = 0; p < pages; p++) {
                StringBuilder content = new StringBuilder();
                for (int i = 0; i < perPage && p * perPage + i < count; i++) {
                    int x = 40 + (i % 2) * 270, y = 760 - (i / 2) * 150;
                    if (border) content.append(x - 10).append(' ').append(y - 110).append(" 250 130 re S\n");
                    for (int l = 0; l < lines.size(); l++) {
                        content.append("BT /F1 12 Tf ").append(x).append(' ').append(y - l * 18)
                                .append(" Td (").append(escape(lines.get(l))).append(") Tj ET\n");
                    }
                }
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                        + (5 + 2 * p) + " 0 R >>");
                objects.add("<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                        + content + "endstream");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            Map<Integer, Integer> offsets = new LinkedHashMap<>();
            for (int i = 0; i < objects.size(); i++) {
                offsets.put(i + 1, pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length);
                pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
            }
            int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets.values()) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
            pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            byte[] bytes = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
            out.write(bytes, 0, bytes.length);
            return out.toByteArray();
        }

        private static String escape(String text) {
            StringBuilder s = new StringBuilder();
            for (char c : text.toCharArray()) {
                if (c == '(' || c == ')' || c == '\\') s.append('\\').append(c);
                else s.append(c < 256 ? c : '?');
            }
            return s.toString();
        }
    }
}
