/*
 * Holds analytics event names as string constants.
 */
package com.zalvario.wama.utility;

public class WAMAFirebaseAnalytics {

    /**
     * Each constant is the event name string itself; a value differs from its constant name where
     * the two do not match, as in CREATE_EMPLOYEE.
     */
    public static class Event {
        public final static String PRINT_SALES_ORDER = "print_sales_order";
        public final static String EXPORT_WAREHOUSE_DATA = "export_warehouse_data";
        public final static String EXPORT_PRODUCT_CATALOG = "export_product_catalog";
        public final static String EXPORT_PURCHASE_ORDER = "export_purchase_order";
        public final static String EXPORT_STOCK_TRANSFER = "export_stock_transfer";
        public final static String DOWNLOAD_BARCODE_PDF = "download_barcode_pdf";
        public final static String CREATE_EMPLOYEE = "employee_create";
        public final static String CARD_READER_SETTINGS = "card_reader_settings";
    }

}
