// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Product import from a spreadsheet: the template (GET /resources/uploads/static/WAMAImport.xlsx,
 * an .xlsx with one header row, one product per row below it) and POST /api/products/import, whose
 * multipart part "file" (xls or xlsx) is read into products for the app to preview; nothing is
 * stored here, the app saves the products afterwards. Columns are found by their header text in
 * any order. A row whose code matches a stored product of the company comes back as that product
 * (its id, the sheet's values over the stored ones); new products come back with a negative id
 * (minus the row number). A quantity is answered only where the sheet gives one; a price is the
 * product's first price, in the sheet's currency or the point of sale's first one.
 */
final class ImportArea {

    static final String TEMPLATE_PATH = "/resources/uploads/static/WAMAImport.xlsx";
    static final List<String> COLUMNS = Arrays.asList("Name", "Code", "Barcode", "Description", "Quantity",
            "Reorder threshold", "Price", "Currency");

    private final BackendStandIn standIn;
    private final Repository products;
    private byte[] template;

    ImportArea(BackendStandIn standIn) {
        this.standIn = standIn;
        this.products = standIn.repository("products");
    }

    void register(Router router) {
        router.get(TEMPLATE_PATH, call -> {
            call.header("Content-Disposition", "attachment; filename=\"WAMAImport.xlsx\"");
            call.send(200, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", template());
        });
        router.post("/api/products/import", this::importProducts);
    }

    private synchronized byte[] template() throws IOException {
        if (template == null) {
            try (Workbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                Sheet sheet = workbook.createSheet("Products");
                CellStyle bold = workbook.createCellStyle();
                Font font = workbook.createFont();
                font.setBold(true);
                bold.setFont(font);
                Row header = sheet.createRow(0);
                for (int i = 0; i < COLUMNS.size(); i++) {
                    Cell cell = header.createCell(i);
                    cell.setCellValue(COLUMNS.get(i));
                    cell.setCellStyle(bold);
                    sheet.setColumnWidth(i, 20 * 256);
                }
                sheet.createFreezePane(0, 1);
                workbook.write(out);
                template = out.toByteArray();
            }
        }
        return template;
    }

    private void importProducts(Call call) throws IOException {
        byte[] file = filePart(call);
        List<JsonObject> answer = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(file))) {
            Iterable<Row> rows = workbook.getNumberOfSheets() == 0 ? new ArrayList<>() : workbook.getSheetAt(0);
            Map<String, Integer> columns = null;
            for (Row row : rows) {
                if (columns == null) {
                    columns = headerColumns(row);
                    continue;
                }
                JsonObject product = product(call, columns, row);
                if (product != null) answer.add(product);
            }
        } catch (IOException | RuntimeException e) {
            if (e instanceof ApiError) throw e;
            throw ApiError.badRequest("error.http.400");
        }
        call.ok(Json.array(answer));
    }

    /**
     * The column of each known header in the row; null for a row without any text (blank rows
     * above the header). A header without a code, barcode or name column is refused.
     */
    private static Map<String, Integer> headerColumns(Row row) {
        Map<String, Integer> columns = new HashMap<>();
        boolean blank = true;
        for (Cell cell : row) {
            String text = text(cell);
            if (text != null) blank = false;
            for (String name : COLUMNS) {
                if (name.equalsIgnoreCase(text)) columns.put(name, cell.getColumnIndex());
            }
        }
        if (blank) return null;
        if (!columns.containsKey("Code") && !columns.containsKey("Barcode") && !columns.containsKey("Name")) {
            throw ApiError.badRequest("error.http.400");
        }
        return columns;
    }

    /** One row as a product for the preview, or null for a row without code, barcode and name. */
    private JsonObject product(Call call, Map<String, Integer> columns, Row row) {
        String code = text(cell(row, columns, "Code"));
        String barcode = text(cell(row, columns, "Barcode"));
        String name = text(cell(row, columns, "Name"));
        if (code == null && barcode == null && name == null) return null;
        Long companyId = call.companyId();
        JsonObject product = null;
        if (code != null) {
            for (JsonObject stored : products.list(companyId)) {
                if (code.equals(Json.str(stored, "code"))) product = Json.publicView(stored);
            }
        }
        if (product == null) {
            product = Json.object("id", -(long) (row.getRowNum() + 1), "code", code);
        }
        if (barcode != null) product.addProperty("barcode", barcode);
        if (name != null) product.addProperty("name", name);
        String description = text(cell(row, columns, "Description"));
        if (description != null) product.addProperty("description", description);
        BigDecimal quantity = number(cell(row, columns, "Quantity"));
        if (quantity != null) product.addProperty("quantity", quantity);
        BigDecimal threshold = number(cell(row, columns, "Reorder threshold"));
        if (threshold != null) product.addProperty("reorderThreshold", threshold);
        BigDecimal price = number(cell(row, columns, "Price"));
        if (price != null) product.add("prices", prices(call, product, price, text(cell(row, columns, "Currency"))));
        return product;
    }

    /** The product's prices with the first one set to the sheet's price and currency. */
    private JsonArray prices(Call call, JsonObject product, BigDecimal value, String currencyCode) {
        JsonObject currency;
        if (currencyCode != null) {
            currency = standIn.pointsOfSale.currency(currencyCode.toUpperCase(Locale.ROOT));
            if (currency == null) throw ApiError.badRequest("error.http.400");
        } else {
            JsonObject pos = standIn.pointsOfSale.view(call.companyId(), ProductArea.currentPos(call));
            JsonElement posCurrencies = pos == null ? null : pos.get("currencies");
            currency = posCurrencies != null && posCurrencies.isJsonArray() && posCurrencies.getAsJsonArray().size() > 0
                    ? posCurrencies.getAsJsonArray().get(0).getAsJsonObject() : standIn.pointsOfSale.currency("EUR");
        }
        JsonElement stored = product.get("prices");
        JsonArray prices = stored != null && stored.isJsonArray() ? stored.getAsJsonArray() : new JsonArray();
        JsonObject first = prices.size() > 0 && prices.get(0).isJsonObject() ? prices.get(0).getAsJsonObject()
                : Json.object("taxIncluded", true);
        first.addProperty("price", value);
        first.add("currency", Json.publicView(currency));
        if (prices.size() == 0) prices.add(first);
        return prices;
    }

    private static Cell cell(Row row, Map<String, Integer> columns, String name) {
        Integer column = columns.get(name);
        return column == null ? null : row.getCell(column);
    }

    private static String text(Cell cell) {
        if (cell == null) return null;
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        String text;
        switch (type) {
            case STRING:
                text = cell.getStringCellValue();
                break;
            case NUMERIC:
                text = BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
                break;
            case BOOLEAN:
                text = String.valueOf(cell.getBooleanCellValue());
                break;
            default:
                return null;
        }
        text = text.trim();
        return text.isEmpty() ? null : text;
    }

    /** A number cell, or a text cell holding a number (a decimal comma is accepted); anything else is a 400. */
    private static BigDecimal number(Cell cell) {
        String text = text(cell);
        if (text == null) return null;
        try {
            return new BigDecimal(text.replace(',', '.'));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("error.http.400");
        }
    }

    /** The bytes of the multipart/form-data part named "file"; a 400 when there is none. */
    private static byte[] filePart(Call call) {
        String contentType = call.header("Content-Type");
        String boundary = null;
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            for (String param : contentType.split(";")) {
                param = param.trim();
                if (param.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = param.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) throw ApiError.badRequest("error.http.400");
        byte[] body = call.body();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') break;
            int headersEnd = indexOf(body, headerEnd, partStart);
            int next = indexOf(body, delimiter, partStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.ISO_8859_1);
            int contentStart = headersEnd + headerEnd.length;
            int contentEnd = next - 2; // the CRLF before the next delimiter
            if (isFilePart(headers) && contentEnd >= contentStart) {
                return Arrays.copyOfRange(body, contentStart, contentEnd);
            }
            start = next;
        }
        throw ApiError.badRequest("error.http.400");
    }

    private static boolean isFilePart(String headers) {
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:") && lower.contains("form-data")
                    && (lower.contains("; name=\"file\"") || lower.contains(";name=\"file\""))) {
                return true;
            }
        }
        return false;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
