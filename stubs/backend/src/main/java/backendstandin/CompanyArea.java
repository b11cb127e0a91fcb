// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The caller's company, changed by an administrator: its details
 * (PUT, the stand-in's own "_" keys and the id kept) and the deletion of all its warehouse data
 * (products, stock, categories, locations, suppliers, customers, orders, transfers, taxes, lots);
 * its users, points of sale and addresses stay.
 */
final class CompanyArea {

    static final String[] WAREHOUSE_DATA = {"products", "productLookupCatalogue", "stockEntries", "stockEntryReasons",
            "categories", "locations", "suppliers", "customers", "saleOrders", "purchaseOrders", "stockTransfers",
            "taxes", "lotNumbers"};

    private final BackendStandIn standIn;

    CompanyArea(BackendStandIn standIn) {
        this.standIn = standIn;
    }

    void register(Router router) {
        router.put("/api/companies", this::save);
        router.delete("/api/companies/data", this::deleteData);
    }

    private void save(Call call) {
        AccountArea.requireAdministrator(call);
        JsonObject body = call.bodyObject();
        Long id = Json.lng(body, "id");
        if (id != null && !id.equals(call.companyId())) throw ApiError.forbidden();
        String name = Json.str(body, "name");
        if (name == null || name.isBlank()) throw ApiError.validation("company", "name", "NotNull");
        JsonObject company = standIn.accounts.company(call.companyId());
        for (Map.Entry<String, com.google.gson.JsonElement> field : body.entrySet()) {
            if (!field.getKey().equals("id") && !field.getKey().startsWith("_")) company.add(field.getKey(), field.getValue());
        }
        standIn.accounts.saveCompany(company);
        call.ok(Json.publicView(company));
    }

    private void deleteData(Call call) {
        AccountArea.requireAdministrator(call);
        Long companyId = call.companyId();
        for (String table : WAREHOUSE_DATA) {
            Repository repository = standIn.repository(table);
            for (JsonObject record : repository.list(companyId)) repository.delete(companyId, Json.lng(record, "id"));
        }
        call.ok(new JsonObject());
    }
}
