// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/**
 * The company's preferences, which switch modules such as the public
 * shop (MODULE_PUBLIC_SHOP in section MODULES) on and off. GET answers the requested sections as
 * one object keyed by property; PUT stores one preference, keyed by its property, taking the typed
 * value from "value" and "propertyType" as the app sends it. The shop's site name is the point of
 * sale's code (PointOfSaleArea).
 */
final class EcommerceArea {

    private static final Set<String> SECTIONS = Set.of("ACCOUNT", "INVOICE_SALE_ORDER", "MODULES",
            "MODULE_PUBLIC_SHOP", "MODULE_EXPIRY_DATES", "WAREHOUSE");

    private final Repository preferences;

    EcommerceArea(BackendStandIn standIn) {
        this.preferences = standIn.repository("preferences");
    }

    void register(Router router) {
        router.get("/api/preferences", this::getSections);
        router.put("/api/preferences", this::save);
    }

    // ---- handlers

    private void getSections(Call call) {
        Set<String> sections = new HashSet<>();
        for (String s : call.queries("sections")) {
            for (String part : s.split(",")) if (!part.isBlank()) sections.add(part.trim());
        }
        JsonObject result = new JsonObject();
        for (JsonObject p : preferences.list(call.companyId())) {
            if (sections.isEmpty() || sections.contains(Json.str(p, "section"))) {
                result.add(Json.str(p, "property"), Json.publicView(p));
            }
        }
        call.ok(result);
    }

    private void save(Call call) {
        AccountArea.requireAdministrator(call);
        Long companyId = call.companyId();
        JsonObject body = call.bodyObject();
        String property = Json.str(body, "property");
        if (property == null || property.isBlank()) throw ApiError.validation("preferences", "property", "NotNull");
        String section = Json.str(body, "section");
        if (section == null || !SECTIONS.contains(section)) throw ApiError.validation("preferences", "section", "NotNull");
        String type = Json.str(body, "propertyType");
        String value = Json.str(body, "value");

        JsonObject stored = find(companyId, property);
        Long id = Json.lng(body, "id");
        if (id != null && (stored == null || !id.equals(Json.lng(stored, "id")))) throw ApiError.notFound();
        JsonObject p = stored != null ? stored : new JsonObject();
        p.addProperty("property", property);
        p.addProperty("section", section);
        if (type != null) p.addProperty("propertyType", type);
        String effectiveType = Json.str(p, "propertyType");
        if (value != null && effectiveType != null) {
            setTypedValue(p, effectiveType, value);
        } else {
            // typed fields sent as they are
            for (String field : new String[] {"valueString", "valueBigdecimal", "valueInt", "valueDateTime", "valueBoolean"}) {
                if (body.has(field)) p.add(field, body.get(field));
            }
        }
        JsonObject saved = stored != null ? preferences.update(companyId, p) : preferences.insert(companyId, p);
        call.ok(Json.publicView(saved));
    }

    // ---- helpers

    private JsonObject find(Long companyId, String property) {
        for (JsonObject p : preferences.list(companyId)) {
            if (property.equals(Json.str(p, "property"))) return p;
        }
        return null;
    }

    private static void setTypedValue(JsonObject p, String type, String value) {
        p.addProperty("value", value);
        try {
            switch (type) {
                case "BOOLEAN":
                    if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) throw new NumberFormatException();
                    p.addProperty("valueBoolean", Boolean.parseBoolean(value));
                    break;
                case "STRING":
                    p.addProperty("valueString", value);
                    break;
                case "INTEGER":
                    p.addProperty("valueInt", Integer.parseInt(value.trim()));
                    break;
                case "BIGDECIMAL":
                    p.addProperty("valueBigdecimal", new BigDecimal(value.trim()));
                    break;
                case "DATETIME":
                    p.addProperty("valueDateTime", value);
                    break;
                default:
                    throw ApiError.validation("preferences", "propertyType", "NotNull");
            }
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("error.validation");
        }
    }
}
