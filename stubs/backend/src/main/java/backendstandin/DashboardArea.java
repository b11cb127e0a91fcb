// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics of the caller's current point of sale (GET /api/v2/point-of-sales/statistics),
 * computed from the stored stock entries ("stockEntries", written through StockEntryArea), sale
 * orders ("saleOrders", drafts and cancelled orders left out) and products ("products"). The range
 * is whole days, from startDate's day to endDate's day. Stock in is the entries' positive
 * quantities; stock out their negative ones plus the quantities sold (a sale takes stock without
 * an entry). Amounts are summed per currency and sent URL-encoded, several joined by ":".
 *
 * query=products answers the products at or under their reorder threshold (productLowStock).
 * Otherwise, for the dashboard: the daily graphs in the body and the figures in X-* headers; with
 * product=<id>, that product's figures in headers named like the report's fields.
 */
final class DashboardArea {

    private final BackendStandIn standIn;

    DashboardArea(BackendStandIn standIn) {
        this.standIn = standIn;
    }

    void register(Router router) {
        router.get("/api/v2/point-of-sales/statistics", this::statistics);
    }

    private void statistics(Call call) {
        Long companyId = call.companyId();
        Long posId = ProductArea.currentPos(call);
        LocalDate start = day(call.query("startDate"));
        LocalDate end = day(call.query("endDate"));
        if (end.isBefore(start)) throw ApiError.badRequest("error.http.400");
        ProductArea products = new ProductArea(standIn);

        if ("products".equals(call.query("query"))) {
            JsonObject low = new JsonObject();
            for (JsonObject p : standIn.repository("products").list(companyId)) {
                JsonElement threshold = p.get("reorderThreshold");
                if (threshold != null && !threshold.isJsonNull()
                        && ProductArea.quantityAt(p, posId).compareTo(threshold.getAsBigDecimal()) <= 0) {
                    low.addProperty(String.valueOf(Json.str(p, "name")), ProductArea.quantityAt(p, posId));
                }
            }
            call.ok(Json.object("productLowStock", low));
            return;
        }

        Long productId = call.query("product") == null ? null : Long.valueOf(call.queryInt("product"));
        if (productId != null && products.stored(companyId, productId) == null) throw ApiError.notFound();

        Map<String, BigDecimal> trendIn = days(start, end), trendOut = days(start, end);
        Map<String, BigDecimal> ordersPrice = days(start, end), ordersCount = days(start, end);
        BigDecimal stockIn = BigDecimal.ZERO, stockOut = BigDecimal.ZERO;
        Map<String, BigDecimal> valueIn = new LinkedHashMap<>(), valueOut = new LinkedHashMap<>(), sellingValue = new LinkedHashMap<>();
        BigDecimal[] buy = {null, null}, sell = {null, null};
        String lastChange = null;

        for (JsonObject e : standIn.repository("stockEntries").list(companyId)) {
            if (!posId.equals(Json.lng(e, "pointOfSale.id"))) continue;
            if (lastChange == null || Json.str(e, "timeCreated").compareTo(lastChange) > 0) lastChange = Json.str(e, "timeCreated");
            String d = Json.str(e, "timeCreated").substring(0, 10);
            if (!trendIn.containsKey(d) || (productId != null && !productId.equals(Json.lng(e, "product.id")))) continue;
            BigDecimal q = e.get("quantity").getAsBigDecimal();
            BigDecimal unit = number(e, "price.price");
            if (q.signum() > 0) {
                stockIn = stockIn.add(q);
                trendIn.merge(d, q, BigDecimal::add);
                if (unit != null) {
                    valueIn.merge(currency(Json.obj(e, "price.currency")), unit.multiply(q), BigDecimal::add);
                    range(buy, unit);
                }
            } else if (q.signum() < 0) {
                stockOut = stockOut.add(q.negate());
                trendOut.merge(d, q.negate(), BigDecimal::add);
                JsonObject price = sellingPrice(products.stored(companyId, Json.lng(e, "product.id")));
                if (price != null) sellingValue.merge(currency(Json.obj(price, "currency")), number(price, "price").multiply(q.negate()), BigDecimal::add);
            }
        }

        int orders = 0;
        BigDecimal sold = BigDecimal.ZERO;
        Map<String, BigDecimal> ordersTotal = new LinkedHashMap<>();
        for (JsonObject o : standIn.repository("saleOrders").list(companyId)) {
            String status = Json.str(o, "orderStatus.code");
            String issued = Json.str(o, "dateIssue");
            if (!posId.equals(Json.lng(o, "pointOfSale.id")) || "DRAFT".equals(status) || "CANCELLED".equals(status)
                    || issued == null || !trendIn.containsKey(issued.substring(0, 10))) continue;
            String d = issued.substring(0, 10);
            String cur = currency(Json.obj(o, "currency"));
            boolean counted = productId == null;
            for (JsonElement item : o.getAsJsonArray("orderEntries")) {
                JsonObject entry = item.getAsJsonObject();
                Long pid = Json.lng(entry, "product.id");
                if (pid == null || (productId != null && !productId.equals(pid))) continue;
                BigDecimal q = number(entry, "quantity");
                stockOut = stockOut.add(q);
                trendOut.merge(d, q, BigDecimal::add);
                JsonObject price = sellingPrice(products.stored(companyId, pid));
                if (productId == null && price != null) {
                    sellingValue.merge(currency(Json.obj(price, "currency")), number(price, "price").multiply(q), BigDecimal::add);
                }
                if (productId != null) {
                    counted = true;
                    sold = sold.add(q);
                    BigDecimal total = number(entry, "totalPrice");
                    if (total != null) valueOut.merge(cur, total, BigDecimal::add);
                    BigDecimal base = number(entry, "basePrice");
                    if (base != null) range(sell, base);
                }
            }
            if (!counted) continue;
            orders++;
            BigDecimal total = number(o, "total") == null ? BigDecimal.ZERO : number(o, "total");
            ordersTotal.merge(cur, total, BigDecimal::add);
            ordersPrice.merge(d, total, BigDecimal::add);
            ordersCount.merge(d, BigDecimal.ONE, BigDecimal::add);
        }

        if (productId != null) {
            call.exactHeader("startDate", call.query("startDate")).exactHeader("endDate", call.query("endDate"));
            call.exactHeader("totalStockIn", plain(stockIn)).exactHeader("totalStockOut", plain(stockOut));
            call.exactHeader("totalPriceIn", amounts(valueIn)).exactHeader("totalPriceInAvg", amounts(divide(valueIn, stockIn)));
            call.exactHeader("totalPriceOut", amounts(valueOut)).exactHeader("totalPriceOutAvg", amounts(divide(valueOut, sold)));
            call.exactHeader("highestBuyPrice", amount(buy[1])).exactHeader("lowestBuyPrice", amount(buy[0]));
            call.exactHeader("highestSellPrice", amount(sell[1])).exactHeader("lowestSellPrice", amount(sell[0]));
            call.ok(new JsonObject());
            return;
        }

        BigDecimal items = BigDecimal.ZERO;
        int count = 0, outOfStock = 0;
        Map<String, BigDecimal> stockValue = new LinkedHashMap<>();
        for (JsonObject p : standIn.repository("products").list(companyId)) {
            count++;
            BigDecimal q = ProductArea.quantityAt(p, posId);
            if (q.signum() <= 0) {
                outOfStock++;
                continue;
            }
            items = items.add(q);
            JsonObject price = sellingPrice(p);
            if (price != null) stockValue.merge(currency(Json.obj(price, "currency")), number(price, "price").multiply(q), BigDecimal::add);
        }
        long dayCount = end.toEpochDay() - start.toEpochDay() + 1;
        call.exactHeader("X-Total-Stock-In-Qty", plain(stockIn)).exactHeader("X-Total-Stock-Out-Qty", plain(stockOut));
        call.exactHeader("X-Purchase-Price", amounts(valueIn)).exactHeader("X-Selling-Price", amounts(sellingValue));
        call.exactHeader("X-Sales-Orders-Total-Price", amounts(ordersTotal));
        call.exactHeader("X-Sales-Orders-Avg-Price", amounts(divide(ordersTotal, BigDecimal.valueOf(orders))));
        call.exactHeader("X-Sales-Orders-Total-Count", String.valueOf(orders));
        call.exactHeader("X-Sales-Orders-Avg-Count", plain(BigDecimal.valueOf(orders).divide(BigDecimal.valueOf(dayCount), 2, RoundingMode.HALF_UP)));
        call.exactHeader("X-Total-Items", plain(items)).exactHeader("X-Total-Price", amounts(stockValue));
        call.exactHeader("X-Total-Count", String.valueOf(count)).exactHeader("X-OOS-Count", String.valueOf(outOfStock));
        String[] since = since(lastChange);
        call.exactHeader("X-Last-Stock-Change", since[0]).exactHeader("X-Last-Stock-Change-Message", since[1]);

        JsonObject body = new JsonObject();
        body.add("stockEntriesTrendIn", Json.toJson(trendIn));
        body.add("stockEntriesTrendOut", Json.toJson(trendOut));
        body.add("salesOrdersPriceGraph", Json.toJson(ordersPrice));
        body.add("salesOrdersCountGraph", Json.toJson(ordersCount));
        call.ok(body);
    }

    // ---- helpers

    private static LocalDate day(String dateTime) {
        try {
            return LocalDate.parse(dateTime.substring(0, 10));
        } catch (RuntimeException e) {
            throw ApiError.badRequest("error.http.400");
        }
    }

    /** Every day of the range, in order, at zero. */
    private static Map<String, BigDecimal> days(LocalDate start, LocalDate end) {
        Map<String, BigDecimal> days = new LinkedHashMap<>();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) days.put(d.toString(), BigDecimal.ZERO);
        return days;
    }

    /** The product's first price: its selling price. */
    private static JsonObject sellingPrice(JsonObject product) {
        JsonElement prices = product == null ? null : product.get("prices");
        if (prices == null || !prices.isJsonArray() || prices.getAsJsonArray().size() == 0) return null;
        JsonObject price = prices.getAsJsonArray().get(0).getAsJsonObject();
        return number(price, "price") == null ? null : price;
    }

    private static String currency(JsonObject currency) {
        if (currency == null) return "";
        String symbol = Json.str(currency, "symbol");
        return symbol != null ? symbol : Json.str(currency, "code") == null ? "" : Json.str(currency, "code");
    }

    private static void range(BigDecimal[] lowHigh, BigDecimal value) {
        if (lowHigh[0] == null || value.compareTo(lowHigh[0]) < 0) lowHigh[0] = value;
        if (lowHigh[1] == null || value.compareTo(lowHigh[1]) > 0) lowHigh[1] = value;
    }

    private static Map<String, BigDecimal> divide(Map<String, BigDecimal> sums, BigDecimal by) {
        Map<String, BigDecimal> result = new LinkedHashMap<>();
        if (by.signum() != 0) sums.forEach((c, v) -> result.put(c, v.divide(by, 2, RoundingMode.HALF_UP)));
        return result;
    }

    /** "12.50 €:3.00 $" URL-encoded; "0" when there is none. */
    private static String amounts(Map<String, BigDecimal> byCurrency) {
        if (byCurrency.isEmpty()) return "0";
        List<String> parts = new ArrayList<>();
        byCurrency.forEach((c, v) -> parts.add(encode(v.setScale(2, RoundingMode.HALF_UP).toPlainString() + (c.isEmpty() ? "" : " " + c))));
        return String.join(":", parts);
    }

    private static String amount(BigDecimal value) {
        return value == null ? "" : encode(value.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    /** How long ago, and the app's string naming the unit (home_analytics_minutes ...); blank when never. */
    private static String[] since(String time) {
        if (time == null) return new String[]{"", ""};
        long seconds;
        try {
            seconds = Math.max(0, Duration.between(Instant.parse(time), Instant.now()).getSeconds());
        } catch (RuntimeException e) {
            return new String[]{"", ""};
        }
        long[] sizes = {86400, 3600, 60, 1};
        String[] units = {"day", "hour", "minute", "second"};
        for (int i = 0; i < sizes.length; i++) {
            long n = seconds / sizes[i];
            if (n > 0 || i == sizes.length - 1) return new String[]{String.valueOf(n), "home_analytics_" + units[i] + (n == 1 ? "" : "s")};
        }
        return new String[]{"", ""};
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
