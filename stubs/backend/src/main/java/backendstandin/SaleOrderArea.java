// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Placing a sale order at the point of sale (POST /api/sale-orders), stored in the "saleOrders"
 * collection that SaleOrderQueryArea lists and changes. The server gives the order its code when
 * the app sends none, the caller's current point of sale, the seller and the dates, and keeps the
 * entries and amounts the app computed. An order that is not a draft takes its products out of
 * the stock of the point of sale; when a product has less than the order needs, nothing is stored
 * and the answer is wamaApp.saleOrder.error.createErrorOnStockCheck with the product's name.
 * sendInvoice=true&email= e-mails the invoice (a paid-plan feature); the mails the stand-in
 * "sends" are kept in the "saleOrderMails" collection.
 */
final class SaleOrderArea {

    static final Set<String> STATUSES = Set.of("DRAFT", "PENDING", "COMPLETED", "CANCELLED");
    static final Set<String> PAYMENT_METHODS = Set.of("CASH", "CARD_SUMUP", "CASH_ON_DELIVERY", "BANK_TRANSFER");

    private final BackendStandIn standIn;
    private final Repository saleOrders;
    private final Repository mails;
    private final ProductArea products;

    SaleOrderArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.saleOrders = standIn.repository("saleOrders");
        this.mails = standIn.repository("saleOrderMails");
        this.products = new ProductArea(standIn);
    }

    void register(Router router) {
        router.post("/api/sale-orders", this::create);
    }

    private void create(Call call) {
        Long companyId = call.companyId();
        JsonObject order = call.bodyObject();
        if (Json.lng(order, "id") != null) throw ApiError.badRequest("error.idexists");
        JsonElement entries = order.get("orderEntries");
        if (entries == null || !entries.isJsonArray() || entries.getAsJsonArray().size() == 0) {
            throw ApiError.validation("saleOrder", "orderEntries", "NotNull");
        }
        String status = Json.str(order, "orderStatus.code");
        if (status == null || !STATUSES.contains(status)) {
            throw ApiError.parametrized(400, "wamaApp.saleOrder.error.statusNotFound", String.valueOf(status));
        }
        String payment = Json.str(order, "paymentMethod.code");
        if (payment != null && !PAYMENT_METHODS.contains(payment)) throw ApiError.validation("saleOrder", "paymentMethod", "NotNull");
        checkDiscount(order);
        String email = call.queryTrue("sendInvoice") ? call.query("email") : null;
        if (call.queryTrue("sendInvoice")) {
            if ("FREE".equals(Json.str(standIn.accounts.company(companyId), "_plan"))) {
                throw ApiError.parametrized(400, "wamaApp.saleOrder.error.email.paidFeature");
            }
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) throw ApiError.validation("saleOrder", "email", "Email");
        }
        standIn.accounts.checkLimit(companyId, "salesOrders", saleOrders.count(companyId));

        Long posId = ProductArea.currentPos(call);
        synchronized (standIn.repository("products")) {
            if (!"DRAFT".equals(status)) takeStock(companyId, posId, order);
            String code = Json.str(order, "code");
            order.addProperty("code", code == null || code.isBlank() ? nextCode(companyId) : code.trim());
            JsonObject pos = standIn.pointsOfSale.view(companyId, posId);
            order.add("pointOfSale", pos != null ? Json.object("id", posId, "name", Json.str(pos, "name")) : Json.ref(posId));
            JsonObject user = call.user();
            order.add("user", Json.object("id", call.userId(), "login", Json.str(user, "login"),
                    "firstName", Json.str(user, "firstName"), "lastName", Json.str(user, "lastName")));
            if (Json.str(order, "dateIssue") == null) order.addProperty("dateIssue", Json.now());
            order.addProperty("createdDate", Json.now());
            order.addProperty("lastModifiedDate", Json.now());
            JsonObject saved = saleOrders.insert(companyId, order);
            if (email != null) {
                mails.insert(companyId, Json.object("to", email, "saleOrder", Json.ref(Json.lng(saved, "id")),
                        "subject", "Invoice " + Json.str(saved, "code"),
                        "text", String.join("\n", SaleOrderQueryArea.invoiceLines(saved)), "sentDate", Json.now()));
            }
            call.created(Json.publicView(saved));
        }
    }

    /** A discount of the order's own amounts: an amount between 0 and the subtotal, a percentage up to 100. */
    private static void checkDiscount(JsonObject order) {
        BigDecimal subtotal = number(order, "subtotal");
        BigDecimal discount = number(order, "discount");
        BigDecimal percentage = number(order, "discountPercentageValue");
        if (discount != null && (discount.signum() < 0 || (subtotal != null && discount.compareTo(subtotal) > 0))) {
            throw ApiError.parametrized(400, "wamaApp.saleOrder.error.createErrorNotValidDiscount");
        }
        if (percentage != null && (percentage.signum() < 0 || percentage.compareTo(new BigDecimal("100")) > 0)) {
            throw ApiError.parametrized(400, "wamaApp.saleOrder.error.createErrorNotValidDiscountPercentage");
        }
    }

    /**
     * Checks every stored product of the order against its stock at the point of sale (all entries
     * of one product together), then takes the quantities out. Entries without a stored product
     * (amounts typed on the keypad) have no stock.
     */
    private void takeStock(Long companyId, Long posId, JsonObject order) {
        Map<Long, BigDecimal> needed = new LinkedHashMap<>();
        for (JsonElement e : order.getAsJsonArray("orderEntries")) {
            JsonObject entry = e.getAsJsonObject();
            Long productId = Json.lng(entry, "product.id");
            BigDecimal quantity = number(entry, "quantity");
            if (quantity == null || quantity.signum() <= 0) throw ApiError.parametrized(400, "error.negative.quantity.product");
            if (productId != null) needed.merge(productId, quantity, BigDecimal::add);
        }
        for (Map.Entry<Long, BigDecimal> need : needed.entrySet()) {
            JsonObject product = products.stored(companyId, need.getKey());
            if (product == null) throw ApiError.notFound();
            if (ProductArea.quantityAt(product, posId).compareTo(need.getValue()) < 0) {
                throw ApiError.parametrized(400, "wamaApp.saleOrder.error.createErrorOnStockCheck", Json.str(product, "name"));
            }
        }
        for (Map.Entry<Long, BigDecimal> need : needed.entrySet()) {
            products.changeQuantity(companyId, need.getKey(), posId, need.getValue().negate());
        }
    }

    /** SO00001, SO00002, ... : the next number the company hasn't used. */
    private String nextCode(Long companyId) {
        int n = saleOrders.count(companyId) + 1;
        while (true) {
            String code = String.format(Locale.ROOT, "SO%05d", n);
            boolean used = false;
            for (JsonObject o : saleOrders.list(companyId)) used |= code.equals(Json.str(o, "code"));
            if (!used) return code;
            n++;
        }
    }

    private static BigDecimal number(JsonObject o, String key) {
        String v = Json.str(o, key);
        try {
            return v == null ? null : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
