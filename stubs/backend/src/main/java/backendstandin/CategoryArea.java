// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;

/**
 * Product categories of the caller's company: paged list, get,
 * save (POST creates; PUT updates, or creates when the body has no id) and delete. A category is
 * answered with numberOfProducts, the company's products that carry it (the "products" table, each
 * product's "categories" array of {"id"}); a category in use can't be deleted (424). A photo comes
 * as base64 "photoRaw" and is kept as a file the app loads at <base>/<photo>.
 */
final class CategoryArea {

    private final BackendStandIn standIn;
    private final Repository categories;

    CategoryArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.categories = standIn.repository("categories");
    }

    void register(Router router) {
        router.get("/api/categories", call -> {
            JsonArray page = new JsonArray();
            for (JsonObject c : Paging.apply(call, categories.list(call.companyId()))) page.add(view(call.companyId(), c));
            call.ok(page);
        });
        router.get("/api/categories/{id}", call -> {
            JsonObject category = categories.get(call.companyId(), call.pathId("id"));
            if (category == null) throw ApiError.notFound();
            call.ok(view(call.companyId(), category));
        });
        router.post("/api/categories", call -> save(call, true));
        router.put("/api/categories", call -> save(call, false));
        router.delete("/api/categories/{id}", this::delete);
    }

    private void save(Call call, boolean create) {
        Long companyId = call.companyId();
        JsonObject body = call.bodyObject();
        Long id = Json.lng(body, "id");
        if (create && id != null) throw ApiError.badRequest("error.idexists");
        String name = Json.str(body, "name");
        if (name == null || name.isBlank()) throw ApiError.validation("category", "name", "NotNull");
        JsonObject stored = id == null ? null : categories.get(companyId, id);
        if (id != null && stored == null) throw ApiError.notFound();
        JsonObject category = new JsonObject();
        category.addProperty("name", name.trim());
        for (String field : new String[]{"color", "publiclyVisible"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) category.add(field, body.get(field));
        }
        if (stored == null) {
            stored = categories.insert(companyId, category);
            id = Json.lng(stored, "id");
        } else {
            category.addProperty("id", id);
            if (Json.str(body, "photo") != null && Json.str(stored, "photo") != null) category.add("photo", stored.get("photo"));
        }
        // a new photo replaces the stored one; no photo and no photoRaw removes it
        String raw = Json.str(body, "photoRaw");
        if (raw != null && !raw.isEmpty()) {
            String path = "content/images/categories/" + id + "-" + System.nanoTime() + ".png";
            standIn.storeFile(path, Base64.getMimeDecoder().decode(raw));
            category.addProperty("photo", path);
        }
        category.addProperty("id", id);
        stored = categories.update(companyId, category);
        JsonObject view = view(companyId, stored);
        if (create) call.created(view); else call.ok(view);
    }

    private void delete(Call call) {
        Long companyId = call.companyId();
        JsonObject category = categories.get(companyId, call.pathId("id"));
        if (category == null) throw ApiError.notFound();
        // 424 Failed Dependency: products still carry the category
        if (numberOfProducts(companyId, Json.lng(category, "id")) > 0) {
            throw ApiError.parametrized(424, "error.dataIntegrityViolation");
        }
        categories.delete(companyId, Json.lng(category, "id"));
        call.ok(view(companyId, category));
    }

    private JsonObject view(Long companyId, JsonObject category) {
        JsonObject view = Json.publicView(category);
        view.addProperty("numberOfProducts", numberOfProducts(companyId, Json.lng(category, "id")));
        return view;
    }

    private long numberOfProducts(Long companyId, Long categoryId) {
        List<JsonObject> products = standIn.repository("products").list(companyId);
        long n = 0;
        for (JsonObject product : products) {
            JsonElement given = product.get("categories");
            if (given == null || !given.isJsonArray()) continue;
            for (JsonElement c : given.getAsJsonArray()) {
                if (c.isJsonObject() && categoryId.equals(Json.lng(c.getAsJsonObject(), "id"))) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }
}
