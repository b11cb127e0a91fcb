// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Customers of the caller's company: paged list, search, save
 * (PUT creates when the body has no id) and delete of one or several ("/api/customers/3,7"). A
 * customer is stored with its point of sale as a reference ({"id"}) and answered with it filled
 * in; its addresses get ids and their countries are resolved to the stored ones.
 */
final class CustomerArea {

    private final BackendStandIn standIn;
    private final Repository customers;
    private final Repository addresses;
    private final Repository countries;

    CustomerArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.customers = standIn.repository("customers");
        this.addresses = standIn.repository("addresses");
        this.countries = standIn.repository("countries");
    }

    void register(Router router) {
        router.get("/api/customers", call -> call.ok(page(call, customers.list(call.companyId()))));
        router.get("/api/_search/customers", call -> call.ok(page(call,
                Paging.search(customers.list(call.companyId()), call.query("query"), "name", "surname", "fullName"))));
        router.put("/api/customers", this::save);
        router.delete("/api/customers/{ids}", this::delete);
    }

    // ---- handlers

    private JsonArray page(Call call, List<JsonObject> list) {
        JsonArray page = new JsonArray();
        for (JsonObject c : Paging.apply(call, list)) page.add(view(call.companyId(), c));
        return page;
    }

    private void save(Call call) {
        Long companyId = call.companyId();
        JsonObject body = call.bodyObject();
        String name = Json.str(body, "name");
        if (name == null || name.isBlank()) throw ApiError.validation("customer", "name", "NotNull");
        String dateOfBirth = Json.str(body, "dateOfBirth");
        if (dateOfBirth != null && !parseDate(dateOfBirth).before(new Date())) {
            throw ApiError.validation("customer", "dateOfBirth", "Past");
        }
        Long id = Json.lng(body, "id");
        JsonObject stored = id == null ? null : customers.get(companyId, id);
        if (id != null && stored == null) throw ApiError.notFound();
        JsonObject customer = new JsonObject();
        customer.addProperty("name", name.trim());
        String surname = Json.str(body, "surname");
        if (surname != null) customer.addProperty("surname", surname.trim());
        customer.addProperty("fullName", (name.trim() + " " + (surname == null ? "" : surname.trim())).trim());
        if (dateOfBirth != null) customer.addProperty("dateOfBirth", dateOfBirth);
        customer.add("addresses", addresses(companyId, body.get("addresses")));
        if (stored == null) {
            customer.add("pointOfSale", Json.ref(Json.lng(call.user(), "pointOfSale.id")));
            customer.addProperty("timeCreated", Json.now());
            stored = customers.insert(companyId, customer);
        } else {
            customer.addProperty("id", id);
            customer.add("pointOfSale", stored.get("pointOfSale"));
            customer.add("timeCreated", stored.get("timeCreated"));
            customer.addProperty("timeModified", Json.now());
            stored = customers.update(companyId, customer);
        }
        call.ok(view(companyId, stored));
    }

    private void delete(Call call) {
        Long companyId = call.companyId();
        List<Long> ids = new ArrayList<>();
        for (String part : call.pathVar("ids").split(",")) {
            try {
                ids.add(Long.parseLong(part.trim()));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("error.http.400");
            }
        }
        // all or nothing: an unknown id refuses the whole request
        for (Long id : ids) if (customers.get(companyId, id) == null) throw ApiError.notFound();
        JsonArray deleted = new JsonArray();
        for (Long id : ids) {
            deleted.add(view(companyId, customers.get(companyId, id)));
            customers.delete(companyId, id);
        }
        call.ok(deleted.size() == 1 ? deleted.get(0) : deleted);
    }

    // ---- helpers

    private JsonObject view(Long companyId, JsonObject customer) {
        JsonObject view = Json.publicView(customer);
        Long posId = Json.lng(customer, "pointOfSale.id");
        JsonObject pos = posId == null ? null : standIn.pointsOfSale.view(companyId, posId);
        if (pos != null) view.add("pointOfSale", pos); else view.remove("pointOfSale");
        return view;
    }

    /** New addresses (no id) get one; each country is resolved by id or code to the stored one. */
    private JsonArray addresses(Long companyId, JsonElement given) {
        JsonArray result = new JsonArray();
        if (given == null || !given.isJsonArray()) return result;
        for (JsonElement e : given.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject address = e.getAsJsonObject().deepCopy();
            if (Json.lng(address, "id") == null) {
                address.addProperty("id", Json.lng(addresses.insert(companyId, new JsonObject()), "id"));
            }
            JsonObject country = country(Json.obj(address, "country"));
            if (country != null) address.add("country", country); else address.remove("country");
            result.add(address);
        }
        return result;
    }

    private JsonObject country(JsonObject given) {
        if (given == null) return null;
        Long id = Json.lng(given, "id");
        if (id != null && countries.get(null, id) != null) return countries.get(null, id);
        String code = Json.str(given, "code");
        for (JsonObject c : countries.list(null)) if (code != null && code.equalsIgnoreCase(Json.str(c, "code"))) return c;
        return null;
    }

    private static Date parseDate(String text) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(text);
        } catch (ParseException e) {
            throw ApiError.validation("customer", "dateOfBirth", "NotNull");
        }
    }
}
