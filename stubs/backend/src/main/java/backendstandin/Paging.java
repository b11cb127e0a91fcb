// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Spring-style list parameters. sort=field[,field...][,asc|desc]
 * (repeatable, dotted paths allowed, text compared without case, empty values last when ascending),
 * page (0-based) and size (20 when only page is given; everything when neither is given). The total
 * before paging goes in the X-Total-Count header.
 */
public final class Paging {

    /** Text order of a database with an English collation: case and accents matter last. */
    static final Collator TEXT_ORDER = Collator.getInstance(Locale.ENGLISH);

    private Paging() {
    }

    public static List<JsonObject> apply(Call call, List<JsonObject> items) {
        List<JsonObject> sorted = new ArrayList<>(items);
        Comparator<JsonObject> order = comparator(call.queries("sort"));
        if (order != null) sorted.sort(order);
        call.header("X-Total-Count", String.valueOf(sorted.size()));
        Integer page = call.queryInt("page");
        Integer size = call.queryInt("size");
        if (page == null && size == null) return sorted;
        int p = page == null ? 0 : Math.max(page, 0);
        int s = size == null ? 20 : Math.max(size, 1);
        long from = (long) p * s;
        if (from >= sorted.size()) return new ArrayList<>();
        return new ArrayList<>(sorted.subList((int) from, (int) Math.min(from + s, sorted.size())));
    }

    /** Records whose given fields contain the query text, ignoring case; all when the query is blank. */
    public static List<JsonObject> search(List<JsonObject> items, String query, String... fields) {
        if (query == null || query.isBlank()) return items;
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            for (String field : fields) {
                String value = Json.str(item, field);
                if (value != null && value.toLowerCase(Locale.ROOT).contains(q)) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }

    static Comparator<JsonObject> comparator(List<String> sortParams) {
        Comparator<JsonObject> result = null;
        for (String param : sortParams) {
            String[] parts = param.split(",");
            int n = parts.length;
            boolean descending = false;
            if (n > 1 && parts[n - 1].trim().equalsIgnoreCase("desc")) {
                descending = true;
                n--;
            } else if (n > 1 && parts[n - 1].trim().equalsIgnoreCase("asc")) {
                n--;
            }
            for (int i = 0; i < n; i++) {
                String field = parts[i].trim();
                if (field.isEmpty()) continue;
                Comparator<JsonObject> c = byField(field, descending);
                result = result == null ? c : result.thenComparing(c);
            }
        }
        return result;
    }

    private static Comparator<JsonObject> byField(String field, boolean descending) {
        return (a, b) -> {
            JsonElement x = Json.path(a, field);
            JsonElement y = Json.path(b, field);
            if (x == null || y == null) {
                // empty values last when ascending, first when descending
                int c = x == null ? (y == null ? 0 : 1) : -1;
                return descending ? -c : c;
            }
            int c = compare(x, y);
            return descending ? -c : c;
        };
    }

    private static int compare(JsonElement x, JsonElement y) {
        if (x.isJsonPrimitive() && y.isJsonPrimitive()) {
            if (x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber()) {
                return x.getAsBigDecimal().compareTo(y.getAsBigDecimal());
            }
            if (x.getAsJsonPrimitive().isBoolean() && y.getAsJsonPrimitive().isBoolean()) {
                return Boolean.compare(x.getAsBoolean(), y.getAsBoolean());
            }
            int c = TEXT_ORDER.compare(x.getAsString(), y.getAsString());
            return c != 0 ? c : x.getAsString().compareTo(y.getAsString());
        }
        return String.CASE_INSENSITIVE_ORDER.compare(x.toString(), y.toString());
    }
}
