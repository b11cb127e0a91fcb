// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Exports of the caller's products as stored now, with the quantities at the caller's point of
 * sale: the warehouse as an Excel workbook (.xlsx, one row a product) and the product catalogue as
 * a PDF with the columns the query asks for (code, photo, barcode, quantity, description, price).
 * The PDF is text only: a photo is named by its address, not drawn.
 */
final class ExportArea {

    static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    private final BackendStandIn standIn;
    private final ProductArea products;

    ExportArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.products = new ProductArea(standIn);
    }

    void register(Router router) {
        router.get("/api/products/export", this::spreadsheet);
        router.get("/api/products/catalog", this::catalog);
    }

    /** The caller's products as the app receives them (quantity at the caller's point of sale), by name. */
    private List<JsonObject> productViews(Call call) {
        Long posId = ProductArea.currentPos(call);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject p : standIn.repository("products").list(call.companyId())) views.add(products.view(p, posId));
        views.sort((a, b) -> String.CASE_INSENSITIVE_ORDER.compare(nonNull(Json.str(a, "name")), nonNull(Json.str(b, "name"))));
        return views;
    }

    private void spreadsheet(Call call) throws IOException {
        Long posId = ProductArea.currentPos(call);
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet("Products");
            Row header = sheet.createRow(0);
            // the import template's columns, so that an exported sheet can be imported again
            for (int i = 0; i < ImportArea.COLUMNS.size(); i++) header.createCell(i).setCellValue(ImportArea.COLUMNS.get(i));
            int r = 1;
            for (JsonObject p : productViews(call)) {
                Row row = sheet.createRow(r++);
                row.createCell(0).setCellValue(nonNull(Json.str(p, "name")));
                row.createCell(1).setCellValue(nonNull(Json.str(p, "code")));
                row.createCell(2).setCellValue(nonNull(Json.str(p, "barcode")));
                row.createCell(3).setCellValue(nonNull(Json.str(p, "description")));
                row.createCell(4).setCellValue(p.get("quantity").getAsBigDecimal().doubleValue());
                JsonElement threshold = p.get("reorderThreshold");
                if (threshold != null && !threshold.isJsonNull()) row.createCell(5).setCellValue(threshold.getAsBigDecimal().doubleValue());
                JsonObject price = price(p, posId);
                if (price != null && Json.str(price, "price") != null) {
                    row.createCell(6).setCellValue(price.get("price").getAsBigDecimal().doubleValue());
                    row.createCell(7).setCellValue(nonNull(Json.str(price, "currency.code")));
                }
            }
            workbook.write(out);
            call.header("Content-Disposition", "attachment; filename=\"WAMAExport.xlsx\"");
            call.send(200, XLSX, out.toByteArray());
        }
    }

    private void catalog(Call call) {
        Long posId = ProductArea.currentPos(call);
        JsonObject pos = standIn.pointsOfSale.view(call.companyId(), posId);
        List<String> lines = new ArrayList<>();
        lines.add("Product catalogue" + (pos == null || Json.str(pos, "name") == null ? "" : " - " + Json.str(pos, "name")));
        lines.add("");
        for (JsonObject p : productViews(call)) {
            lines.add(nonNull(Json.str(p, "name")));
            if (call.queryTrue("code") && Json.str(p, "code") != null) lines.add("  Code: " + Json.str(p, "code"));
            if (call.queryTrue("barcode") && Json.str(p, "barcode") != null) lines.add("  Barcode: " + Json.str(p, "barcode"));
            if (call.queryTrue("description") && Json.str(p, "description") != null) lines.add("  " + Json.str(p, "description"));
            if (call.queryTrue("quantity")) lines.add("  Quantity: " + p.get("quantity").getAsBigDecimal().stripTrailingZeros().toPlainString());
            JsonObject price = price(p, posId);
            if (call.queryTrue("price") && price != null && Json.str(price, "price") != null) {
                String currency = Json.str(price, "currency.code");
                lines.add("  Price: " + Json.str(price, "price") + (currency == null ? "" : " " + currency));
            }
            if (call.queryTrue("photo") && Json.str(p, "photo") != null) lines.add("  Photo: /" + Json.str(p, "photo"));
        }
        call.header("Content-Disposition", "attachment; filename=\"WAMAProductCatalog.pdf\"");
        call.send(200, "application/pdf", Pdf.textPage(lines));
    }

    /** The product's price at the point of sale, else its first price, or null. */
    private static JsonObject price(JsonObject product, Long posId) {
        JsonElement prices = product.get("prices");
        if (prices == null || !prices.isJsonArray() || prices.getAsJsonArray().size() == 0) return null;
        JsonArray all = prices.getAsJsonArray();
        for (JsonElement e : all) {
            if (e.isJsonObject() && posId != null && posId.equals(Json.lng(e.getAsJsonObject(), "pointOfSale.id"))) return e.getAsJsonObject();
        }
        return all.get(0).isJsonObject() ? all.get(0).getAsJsonObject() : null;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
