/*
 * Checks the pricing, cart, purchase-order and parcel rules of the model classes on objects built
 * from JSON with Gson, the way server replies arrive. The sale-order test runs
 * OrderCalculationService over items whose first price carries a 19 percent VAT and a two-decimal
 * euro currency, then checks PriceUtils on a single gross price. The cart and purchase-order tests
 * rely on how entries decide equality: tea lines with the same product id merge, keypad amounts
 * with no id stay apart, and a parcelled entry still equals the line it came from. Each parcel
 * round trip writes, rewinds to position 0 and reads back through the class's CREATOR.
 */
package com.zalvario.wama.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;
import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.service.OrderCalculationService;
import com.zalvario.wama.utility.PriceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the model classes carry for the sale, purchase order and product screens. Plain
 * Application: these rules need no app start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelRulesTest {

    /**
     * Gson keeps no per-call state, so one instance serves every test.
     */
    private static final Gson GSON = new Gson();
    /**
     * numDecimals 2 is the scale that totals and formatted values come out in, as the 35.21 and
     * 1.20 results show.
     */
    private static final String EUR = "{\"id\":1,\"code\":\"EUR\",\"symbol\":\"€\",\"numDecimals\":\"2\"}";
    /**
     * With percentage true, the value 19 is a rate, not a fixed amount.
     */
    private static final String VAT = "{\"id\":3,\"name\":\"VAT\",\"value\":19,\"percentage\":true}";

    /**
     * Builds a product the way a server reply would; fields absent from the JSON are left unset.
     */
    private static Product product(String json) {
        return GSON.fromJson(json, Product.class);
    }

    @Test
    public void saleOrderChargesTaxOnEachFirstPriceInTheCurrencyDecimals() throws Exception {
        SaleOrder order = new SaleOrder();
        // 10.00 with VAT included; 5.00 whose tax-included flag the server left out counts as net.
        order.addItem(product("{\"id\":1,\"name\":\"A\",\"prices\":[{\"price\":10.00,\"taxIncluded\":true,"
                + "\"tax\":" + VAT + ",\"currency\":" + EUR + "}]}"), new BigDecimal("3"));
        order.addItem(product("{\"id\":2,\"name\":\"B\",\"prices\":[{\"price\":5,"
                + "\"tax\":" + VAT + ",\"currency\":" + EUR + "}]}"), new BigDecimal("2"));

        new OrderCalculationService().calculateSaleOrder(order, true);

        // 3 x 10.00 gross = 25.21 net + 4.79 VAT; 2 x 5 net = 10.00 + 1.90 VAT.
        assertEquals(new BigDecimal("35.21"), order.getSubtotal());
        // 30.00 / 1.19 = 25.2100..., rounded to 25.21, which leaves 4.79 of tax; 10.00 × 0.19 =
        // 1.90; together that is 6.69.
        assertEquals(new BigDecimal("6.69"), order.getTaxValue());
        assertEquals(new BigDecimal("41.90"), order.getTotal());
        // The order takes its currency from the items' prices.
        assertEquals("EUR", order.getCurrency().getCode());

        // A gross price of 119 at 19 percent splits into 100 net (119 / 1.19) and 19 tax once
        // calculatePrices fills them in.
        Price price = GSON.fromJson("{\"price\":119,\"taxIncluded\":true,\"tax\":" + VAT + "}", Price.class);
        PriceUtils.calculatePrices(price);
        assertEquals("100.00", price.getFormattedValue(price.getNetValue()));
        assertEquals("19.00", price.getFormattedValue(price.getTaxValue()));
        // The tax formats as a whole-number percentage.
        assertEquals("19%", price.getTax().getFormattedValue());
    }

    @Test
    public void cartMergesAProductByIdKeepsKeypadAmountsApartAndSurvivesAParcel() throws Exception {
        // The 2.50 VAT-included price is reused for every item, so the lines differ only by
        // product.
        String price = "{\"price\":2.50,\"taxIncluded\":true,\"tax\":" + VAT + ",\"currency\":" + EUR + "}";
        SaleOrder order = new SaleOrder();
        order.addItem(product("{\"id\":7,\"name\":\"Tea\",\"prices\":[" + price + "]}"), BigDecimal.ONE);
        // The same id again raises the existing line to quantity 2 instead of adding a line.
        order.addItem(product("{\"id\":7,\"name\":\"Tea\",\"prices\":[" + price + "]}"), BigDecimal.ONE);
        // Two keypad amounts: no id, barcode or code, and the currency picked is an equal copy.
        for (String amount : Arrays.asList("4.00", "6.00")) {
            Product keypad = new Product();
            keypad.setName("Amount");
            Price keypadPrice = GSON.fromJson(price, Price.class);
            keypadPrice.setPrice(new BigDecimal(amount));
            keypadPrice.setCurrency(GSON.fromJson(EUR, Currency.class));
            keypad.setPrices(new LinkedHashSet<>(Arrays.asList(keypadPrice)));
            order.addItem(keypad, BigDecimal.ONE);
        }
        // One tea line plus two keypad lines: the keypad items have no id, so they are not merged
        // with each other.
        assertEquals(3, order.getOrderEntries().size());
        assertEquals(new BigDecimal("2"), order.getProductQuantity(7L));
        // Total items counts quantities: 2 tea, plus 1, plus 1.
        assertEquals(4, order.getTotalItems());

        Parcel parcel = Parcel.obtain();
        order.writeToParcel(parcel, 0);
        // Rewinds before reading, or the read would start at the end of what was written.
        parcel.setDataPosition(0);
        SaleOrder restored = SaleOrder.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(3, restored.getOrderEntries().size());
        assertEquals(new BigDecimal("2"), restored.getProductQuantity(7L));
        // Restored entries are still found by product id, and the restored list holds
        // SaleOrderEntry lines.
        SaleOrderEntry tea = (SaleOrderEntry) restored.getOrderEntryByProduct(7L);
        assertEquals("Tea", tea.getProductName());
        // The nested tax and currency survive the parcel, not just the top-level fields.
        assertEquals(new BigDecimal("19"), tea.getProduct().getFirstPrice().getTax().getValue());
        assertEquals("EUR", tea.getProduct().getFirstPrice().getCurrency().getCode());
    }

    @Test
    public void purchaseOrderStatusAndEntriesMatchByCodeAndProduct() {
        PurchaseOrder order = GSON.fromJson("{\"id\":4,\"status\":{\"code\":\"RELEASED\"},\"entries\":["
                + "{\"product\":{\"id\":5,\"name\":\"Nails\"},\"quantity\":4,\"quantityOutstanding\":4}]}", PurchaseOrder.class);
        // Status equality and hash follow the code, so a locally built status matches the parsed
        // one.
        assertEquals(new PurchaseOrderStatus("RELEASED"), order.getStatus());
        assertEquals(new PurchaseOrderStatus("RELEASED").hashCode(), order.getStatus().hashCode());
        assertNotEquals(new PurchaseOrderStatus("NEW"), order.getStatus());

        // The product picker returns the whole selection: product 5 again and a new product 9.
        Set<PurchaseOrderEntry> picked = new LinkedHashSet<>();
        for (long id : new long[]{5, 9}) {
            ProductDTO dto = new ProductDTO();
            dto.setId(id);
            // Picker entries carry only a product id and a quantity of 1.
            picked.add(new PurchaseOrderEntry(null, dto, BigDecimal.ONE, null));
        }
        LinkedHashSet<PurchaseOrderEntry> entries = order.getOrderEntries();
        // addAll keeps the existing product 5 line, because the set already holds an equal entry;
        // only product 9 is added.
        entries.addAll(picked);
        // Lines the picker no longer holds are then dropped, so the set matches the selection
        // while existing lines keep their data.
        entries.removeIf(entry -> !picked.contains(entry));
        List<PurchaseOrderEntry> list = new ArrayList<>(entries);
        assertEquals(2, list.size());
        // Product 5 keeps its server quantity of 4, not the picker's 1; product 9 follows with 1.
        assertEquals(new BigDecimal("4"), list.get(0).getQuantity());
        assertEquals(new BigDecimal("1"), list.get(1).getQuantity());

        // The entry dialog edits a parcelled copy, which must find the original line again.
        Parcel parcel = Parcel.obtain();
        list.get(0).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PurchaseOrderEntry edited = PurchaseOrderEntry.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        edited.setQuantity(new BigDecimal("6"));
        // The copy still equals the original after its quantity changes, so indexOf finds position
        // 0: equality ignores quantity.
        assertEquals(0, list.indexOf(edited));
        // The outstanding quantity travels through the parcel with the entry.
        assertEquals(new BigDecimal("4"), edited.getQuantityOutstanding());
    }

    @Test
    public void productDtoKeepsProductAndDtoFieldsThroughAParcel() {
        ProductDTO dto = GSON.fromJson("{\"id\":11,\"name\":\"Milk\",\"barcode\":\"800\",\"quantity\":12,\"quantityReserved\":2,"
                + "\"categories\":[{\"id\":2,\"name\":\"Dairy\"}],\"customFields\":[{\"name\":\"Fat\",\"value\":\"3%\"}],"
                + "\"prices\":[{\"price\":1.20,\"taxIncluded\":true,\"tax\":" + VAT + ",\"currency\":" + EUR + "}],"
                + "\"supplier\":{\"id\":8,\"name\":\"Farm\"},\"supplierDto\":{\"id\":9,\"name\":\"Dairy Co\"},"
                + "\"lotNumbers\":[{\"id\":21,\"name\":\"L-21\",\"productQuantity\":3}],"
                + "\"lastPurchasePrice\":{\"price\":0.80,\"currency\":" + EUR + "}}", ProductDTO.class);

        Parcel parcel = Parcel.obtain();
        dto.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ProductDTO restored = ProductDTO.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(dto, restored);
        assertEquals("Milk", restored.getName());
        // Available quantity is quantity minus reserved: 12 - 2 = 10.
        assertEquals(new BigDecimal("10"), restored.getQuantityAvailable());
        // Categories match by id alone: a category carrying only id 2 is found.
        assertTrue(restored.getCategories().contains(GSON.fromJson("{\"id\":2}", Category.class)));
        assertEquals("3%", restored.getCustomFields().get(0).getValue());
        assertEquals("1.20", restored.getFirstPrice().getFormattedValue());
        assertEquals(GSON.fromJson(VAT, Tax.class), restored.getFirstPrice().getTax());
        assertEquals("Farm", restored.getSupplier().getName());
        // supplier and supplierDto are separate fields, and both survive the parcel.
        assertEquals("Dairy Co", restored.getSupplierDto().getName());
        LotNumberDTO lot = restored.getLotNumbers().get(0);
        // A lot number prints as its name followed by its product quantity in parentheses.
        assertEquals("L-21 (3)", lot.toString());
        // A LotNumberDTO built from a lot holding only id 21 equals the restored one, so lot
        // equality also goes by id.
        assertEquals(new LotNumberDTO(GSON.fromJson("{\"id\":21}", LotNumber.class)), lot);
        // The scale is kept, so 0.80 stays 0.80, which BigDecimal.equals requires.
        assertEquals(new BigDecimal("0.80"), restored.getLastPurchasePrice().getPrice());
    }
}
