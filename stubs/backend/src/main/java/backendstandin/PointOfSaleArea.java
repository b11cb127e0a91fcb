// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * Points of sale of the caller's company (list, the current
 * one as id 0 or -1, get, create, update, delete, switching a user's current one), countries and
 * currencies. A point of sale is stored with its company as a reference ({"id"}) and answered with
 * the company filled in; its address and currencies are kept as the app sends them, with the country
 * and currencies resolved to the stored ones.
 */
final class PointOfSaleArea {

    private final BackendStandIn standIn;
    private final Repository pointOfSales;
    private final Repository countries;
    private final Repository currencies;
    private final Repository addresses;

    PointOfSaleArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.pointOfSales = standIn.repository("pointOfSales");
        this.countries = standIn.repository("countries");
        this.currencies = standIn.repository("currencies");
        this.addresses = standIn.repository("addresses");
    }

    void register(Router router) {
        router.get("/api/point-of-sales", call -> {
            JsonArray page = new JsonArray();
            for (JsonObject pos : Paging.apply(call, pointOfSales.list(call.companyId()))) {
                page.add(view(call.companyId(), Json.lng(pos, "id")));
            }
            call.ok(page);
        });
        router.get("/api/point-of-sales/{id}", this::getPointOfSale);
        router.post("/api/point-of-sales", call -> save(call, true));
        router.put("/api/point-of-sales", call -> save(call, false));
        router.delete("/api/point-of-sales/{id}", this::deletePointOfSale);
        router.put("/api/point-of-sales/{pos}/user/{user}", this::changeUserPointOfSale);
        router.get("/api/countries", call -> call.ok(Json.array(Paging.apply(call, countries.list(null)))));
        router.get("/api/countries/{id}", call -> {
            JsonObject country = countries.get(null, call.pathId("id"));
            if (country == null) throw ApiError.notFound();
            call.ok(country);
        });
    }

    // ---- data used by the other areas

    /** Countries from the ISO list with English names, and every ISO currency. */
    void seedCountriesAndCurrencies() {
        List<JsonObject> list = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            list.add(Json.object("code", code, "name", new Locale("", code).getDisplayCountry(Locale.ENGLISH)));
        }
        list.sort(Comparator.comparing(c -> Json.str(c, "name"), Paging.TEXT_ORDER));
        for (JsonObject c : list) countries.insert(null, c);
        List<Currency> all = new ArrayList<>(Currency.getAvailableCurrencies());
        // the app's own currency list (res/raw/init_db.sql) comes first, with the same ids 1..18
        List<String> app = List.of("EUR", "USD", "GBP", "CHF", "JPY", "CAD", "AUD", "SEK", "NOK", "DKK", "PLN", "CZK", "HUF", "RON", "BRL", "MXN", "INR", "CNY");
        all.sort(Comparator.comparing((Currency c) -> app.contains(c.getCurrencyCode()) ? app.indexOf(c.getCurrencyCode()) : app.size()).thenComparing(Currency::getCurrencyCode));
        for (Currency c : all) {
            currencies.insert(null, Json.object("code", c.getCurrencyCode(), "name", c.getDisplayName(Locale.ENGLISH),
                    "symbol", c.getSymbol(Locale.ENGLISH), "numDecimals", String.valueOf(Math.max(c.getDefaultFractionDigits(), 0))));
        }
    }

    JsonObject currency(String code) {
        for (JsonObject c : currencies.list(null)) if (code.equals(Json.str(c, "code"))) return c;
        return null;
    }

    /** A company's first point of sale, in euros; with a country code its address is in that country. */
    long createFirstPointOfSale(long companyId, String name, String countryCode) {
        JsonArray posCurrencies = new JsonArray();
        posCurrencies.add(currency("EUR"));
        JsonObject pos = Json.object("name", name, "code", "POS" + (pointOfSales.count(companyId) + 1),
                "company", Json.ref(companyId), "currencies", posCurrencies);
        if (countryCode != null) {
            pos.add("address", Json.object("country", country(Json.object("code", countryCode))));
            normalise(companyId, pos);
        }
        return Json.lng(pointOfSales.insert(companyId, pos), "id");
    }

    /** The point of sale as the app receives it, company filled in; null when not the company's. */
    JsonObject view(Long companyId, Long id) {
        JsonObject pos = pointOfSales.get(companyId, id);
        if (pos == null) return null;
        JsonObject view = Json.publicView(pos);
        JsonObject company = standIn.accounts.company(companyId);
        if (company != null) view.add("company", Json.publicView(company));
        return view;
    }

    // ---- handlers

    private void getPointOfSale(Call call) {
        long id = call.pathId("id");
        // 0 and -1 stand for the caller's current point of sale
        Long posId = id <= 0 ? Json.lng(call.user(), "pointOfSale.id") : id;
        JsonObject view = posId == null ? null : view(call.companyId(), posId);
        if (view == null) throw ApiError.notFound();
        call.ok(view);
    }

    /** POST creates; PUT updates, or creates when the body has no id. */
    private void save(Call call, boolean create) {
        AccountArea.requireAdministrator(call);
        JsonObject body = call.bodyObject();
        Long id = Json.lng(body, "id");
        if (create && id != null) throw ApiError.badRequest("error.idexists");
        String name = Json.str(body, "name");
        if (name == null || name.isBlank()) throw ApiError.validation("pointOfSale", "name", "NotNull");
        Long companyId = call.companyId();
        body.add("company", Json.ref(companyId));
        normalise(companyId, body);
        JsonObject saved;
        if (id == null) {
            standIn.accounts.checkLimit(companyId, "pointOfSales", pointOfSales.count(companyId));
            saved = pointOfSales.insert(companyId, body);
        } else {
            saved = pointOfSales.update(companyId, body);
            if (saved == null) throw ApiError.notFound();
        }
        JsonObject view = view(companyId, Json.lng(saved, "id"));
        if (id == null) call.created(view); else call.ok(view);
    }

    private void deletePointOfSale(Call call) {
        AccountArea.requireAdministrator(call);
        Long companyId = call.companyId();
        long id = call.pathId("id");
        JsonObject view = view(companyId, id);
        if (view == null) throw ApiError.notFound();
        List<JsonObject> others = pointOfSales.list(companyId);
        others.removeIf(p -> Json.lng(p, "id") == id);
        if (others.isEmpty()) throw ApiError.parametrized(400, "error.dataIntegrityViolation");
        pointOfSales.delete(companyId, id);
        // its users move to another point of sale of the company
        for (JsonObject user : standIn.accounts.users(companyId)) {
            if (Long.valueOf(id).equals(Json.lng(user, "pointOfSale.id"))) {
                user.add("pointOfSale", Json.ref(Json.lng(others.get(0), "id")));
                standIn.accounts.saveUser(user);
            }
        }
        call.ok(view);
    }

    private void changeUserPointOfSale(Call call) {
        Long companyId = call.companyId();
        long posId = call.pathId("pos");
        long userId = call.pathId("user");
        if (userId != call.userId() && !AccountArea.isAdministrator(call.user())) throw ApiError.forbidden();
        JsonObject view = view(companyId, posId);
        JsonObject user = standIn.accounts.user(userId);
        if (view == null || user == null || !companyId.equals(Json.lng(user, "_companyId"))) throw ApiError.notFound();
        user.add("pointOfSale", Json.ref(posId));
        standIn.accounts.saveUser(user);
        call.ok(view);
    }

    // ---- helpers

    /**
     * Gives a new address an id, resolves its country and the currencies to the stored ones, and
     * takes the first country given to a point of sale as the company's country too.
     */
    private void normalise(Long companyId, JsonObject pos) {
        JsonObject address = Json.obj(pos, "address");
        if (address != null) {
            if (Json.lng(address, "id") == null) address.addProperty("id", Json.lng(addresses.insert(companyId, new JsonObject()), "id"));
            JsonObject country = country(Json.obj(address, "country"));
            if (country != null) address.add("country", country); else address.remove("country");
            JsonObject company = standIn.accounts.company(companyId);
            if (country != null && company != null && Json.obj(company, "address.country") == null) {
                JsonObject companyAddress = Json.obj(company, "address") != null ? Json.obj(company, "address") : Json.object("id", Json.lng(addresses.insert(companyId, new JsonObject()), "id"));
                companyAddress.add("country", country);
                company.add("address", companyAddress);
                standIn.accounts.saveCompany(company);
            }
        }
        JsonElement given = pos.get("currencies");
        if (given != null && given.isJsonArray()) {
            JsonArray resolved = new JsonArray();
            for (JsonElement c : given.getAsJsonArray()) {
                JsonObject stored = c.isJsonObject() ? storedCurrency(c.getAsJsonObject()) : null;
                if (stored != null) resolved.add(stored);
            }
            pos.add("currencies", resolved);
        }
    }

    /** By ISO code when one is given (the app's own country list has other ids), else by id. */
    private JsonObject country(JsonObject given) {
        if (given == null) return null;
        String code = Json.str(given, "code");
        for (JsonObject c : countries.list(null)) if (code != null && code.equalsIgnoreCase(Json.str(c, "code"))) return c;
        Long id = Json.lng(given, "id");
        return id != null ? countries.get(null, id) : null;
    }

    private JsonObject storedCurrency(JsonObject given) {
        Long id = Json.lng(given, "id");
        if (id != null && currencies.get(null, id) != null) return currencies.get(null, id);
        String code = Json.str(given, "code");
        return code == null ? null : currency(code);
    }
}
