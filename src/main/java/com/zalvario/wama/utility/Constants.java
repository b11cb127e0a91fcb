/*
 * Gathers the app-wide constants in one holder class, Constants, whose nested classes group them
 * by area: server paths, OAuth token field names, Android request codes, intent extra keys,
 * SharedPreferences keys, SQLite table names with their CREATE and DROP statements, network
 * request tags, and lookup maps from server status or error codes to string and drawable resource
 * ids. Nothing here is created per call: every field is static and is set up once, in textual
 * order, when the class is first initialized. Some fields are not final: the server URLs,
 * OAUTH2_TOKEN_URL, the version strings, StockEntry.TAG_REQUEST, PurchaseOrder.INVOICE_PDF_URL and
 * the payment-method map. Their values can therefore change at runtime. Every map except the
 * payment-method one is wrapped with Collections.unmodifiableMap, so other code can read those
 * maps but not change them.
 */
package com.zalvario.wama.utility;

import android.view.View;

import com.zalvario.wama.R;
import com.zalvario.wama.model.OrderStatus;
import com.zalvario.wama.model.PurchaseOrderStatus;
import com.zalvario.wama.utility.network.error.customHandler.action.ExceededLimitAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Constants {

    /**
     * Not final, unlike most fields here, so it can be reassigned at runtime; code that reads it
     * after such an assignment gets the new value, not this literal.
     */
    public static String SERVER_URL = "https://www.inventoryapp.example";

    /**
     * Holds a {0} slot in the host part, so the string is not a usable address until that slot is
     * replaced with a value; it is also non-final and can be reassigned.
     */
    public static String PRIVATE_SERVER_URL = "https://{0}.inventoryapp.example";

    /**
     * Has a leading slash and no trailing one, like the path constants below, so plain
     * concatenation joins them with exactly one separator: APP_BASE_URL + Product.URL gives
     * "/api/products".
     */
    public static final String APP_BASE_URL = "/api";

    /**
     * Non-final, so the token endpoint path can be swapped at runtime.
     */
    public static String OAUTH2_TOKEN_URL = "/oauth/token";
    public static final String OAUTH_USERNAME = "OAUTH_CLIENT_ID_PLACEHOLDER";
    public static final String OAUTH_SECRET = "OAUTH_CLIENT_SECRET_PLACEHOLDER";
    /**
     * These four keys match the field names of a standard OAuth 2 token response; in that response
     * expires_in is a lifetime in seconds, not an absolute time.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String TOKEN_TYPE = "token_type";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String EXPIRES_IN = "expires_in";

    public static final String CHAR_COLON = ":";

    public static final String PREF_COMPANY_ID = "companyIdUrl";

    public static final String LOG_TAG = "WAMALOG";
    public static final String LOG_TAG_FATAL = "WAMALOG_FATAL";

    /**
     * When passed as a request code to startActivityForResult, the value comes back unchanged in
     * onActivityResult, so these four must stay distinct for the caller to tell the scan flows
     * apart.
     */
    public static final int ZBAR_LOAD_REQUEST = 123;
    public static final int ZBAR_UNLOAD_REQUEST = 124;
    public static final int ZBAR_SEARCH_REQUEST = 125;
    public static final int ZBAR_STRING_REQUEST = 126;

    public static final String POWER_MANAGER_WAKELOCK_TAG = "WAMA:TAG";

    //Max length for cart summary in order settings.
    public static final int MAX_LENGHT_SUMMARY_SETTINGS = 40;

    /**
     * Both version strings stay "NOT DEFINED" until setVersionCode and setVersionName run, so
     * anything that reads them earlier gets that text.
     */
    public static String VERSION_CODE = "NOT DEFINED";
    public static String VERSION_NAME = "NOT DEFINED";

    public static final int PASSWORD_MIN_LENGTH = 7;

    /**
     * Plain assignment with no check: a null argument is stored as null, and a second call
     * overwrites the first value; setVersionCode below behaves the same way.
     */
    public static void setVersionName(String s) {
        VERSION_NAME = s;
    }

    public static void setVersionCode(String s) {
        VERSION_CODE = s;
    }

    /**
     * Has a single constant, IMPORT, so a switch over Page has just one case to handle.
     */
    public enum Page {
        IMPORT
    }

    /**
     * Request codes for activity results, each distinct from the others in this group (100 to
     * 105), so a result handler can branch on them.
     */
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    public static final int GALLERY_IMAGE_ACTIVITY_REQUEST_CODE = 101;
    public static final int DETAIL_IMAGE_ACTIVITY_REQUEST_CODE = 102;
    public static final int GRID_IMAGE_ACTIVITY_REQUEST_CODE = 103;
    public static final int PLACE_ORDER_ACTIVITY_REQUEST_CODE = 104;
    public static final int CART_VIEW_ACTIVITY_REQUEST_CODE = 105;

    /**
     * A non-static inner class, yet usable as Constants.Images.X without an instance because its
     * fields are compile-time constants; before Java 16 an inner class may only declare static
     * fields of that kind, so adding a computed static field here would not compile on those
     * language levels.
     */
    public class Images {
        public static final int MAX_PRODUCT_IMAGE_SIZE = 1024;
        public static final int MAX_IMAGE_SIZE_LOOKUP_ACTIVITY = 800;
    }

    /**
     * The trailing space separates the scheme word from the Base64-encoded "id:secret" credentials
     * that follow it in an HTTP Authorization header; without it the header value runs the two
     * together and cannot be parsed.
     */
    public class BasicAuth {
        public static final String BASIC = "Basic ";
    }

    /**
     * If used with Volley's DefaultRetryPolicy, 2 retries mean up to 3 attempts in all: the first
     * times out after 15000 ms (15 s), and later attempts after a timeout grown by the backoff
     * multiplier given with them.
     */
    public class VolleyConstants {
        public static final int INITIAL_TIMEOUT_MS = 15000;
        public static final int MAX_NUM_RETRIES = 2;
        public static final String RETRY_TAG = "retryTag";
    }

    /**
     * Codes given to permission requests and returned in onRequestPermissionsResult; each flow has
     * its own value from 1 to 10, so the handler can tell a photo download (8) from a PDF barcode
     * download (9) even though both ask for external storage.
     */
    public class Permissions {
        public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
        public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
        public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
        public static final int IMPORT_REQUEST_EXTERNAL_STORAGE = 4;
        public static final int IMPORT_DOWNLOAD_TEMPLATE = 5;
        public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_PRODUCT_DETAILS_SHARE_CODE = 6;
        public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_PRODUCT_CATALOG = 7;
        public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE_DOWNLOAD_PHOTO = 8;
        public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE_DOWNLOAD_PDF_BARCODE = 9;
        public static final int CONTACTS_PERMISSION_REQUEST_CODE = 10;
    }

    /**
     * Keys for Intent extras and Bundle entries, plus request and action codes; sender and
     * receiver must use the same constant, because a key that differs by one character finds
     * nothing and the getter returns its default or null.
     */
    public static class Intent {
        public static final String LAST_PURCHASE_PRICE = "last_purchase_price";
        public static final String ALLOW_NO_CODE = "allow_no_code";
        public static final int DELETE = 0;
        public static final int EDIT = 1;
        public static final int CUSTOMER_NEW = 13;

        public static final String SEARCH_BARCODE = "searchBarcode";
        public static final String CURRENCY = "currency";

        public static final String ORIGINAL_PRODUCT_QUANTITY = "originalProductQuantity";

        public static final String TAX = "tax";

        public static final String TAXES = "taxes";
        public static final String POINT_OF_SALE = "pointOfSale";

        public static final String CURRENCIES = "currencies";
        public static final String TAX_INCLUDED = "taxIncluded";
        public static final int PHOTO_FRAGMENT_REQUEST = 124;

        public static final String CUSTOMER = "customer";

        public static final String PRODUCT_UPDATED = "productUpdated";
        public static final String POINT_OF_SALE_UPDATED = "pointOfSaleUpdated";

        public static final String PRODUCT_STOCK_ENTRY_UPDATED = "productStockEntryUpdated";
        public static final String LOOKUP_GRIDVIEW_ACTIVITY_CHOOSE_IMAGE_FILENAME = "filename_gridview_activity";
        public static final String PRODUCT_LIST = "productList";
        public static final String PRODUCT = "product";
        public static final String LOOKUP_GRIDVIEW_ACTIVITY_EXTRA = "lookupGridViewActivityListImages";

        public static final String ACTIVE_CATEGORY = "activeCategory";

        public static final String SCAN_DIALOG_LOCATION = "scanDialogLocation";
        public static final String SCAN_DIALOG_SUPPLIER = "scanDialogSupplier";

        public static final String STOCK_ENTRY = "stockEntry";
        public static final String OPERATION = "operation";
        public static final String SCAN_DIALOG_REASON = "scanDialogReason";

        public static final String PRODUCT_DIALOG = "productDialog";

        public static final String PRODUCT_RELOAD = "product_reload";

        public static final String EXPIRY_DATE_SUPPORT_ENABLED = "expiryDateSupportEnabled";

        //Request codes
        public static final int EDIT_PRODUCT = 170;
        public static final int DELETE_PRODUCT = 180;
        public static final int EDIT_STOCK_ENTRY = 190;
        public static final int CONTACT_PICK = 210;

        public static final String WEB_LINK = "webLink";
        public static final String WEB_TITLE = "webTitle";

        public static final int RETURN_ADD_CATEGORY_REQUEST = 181;
        public static final String ADD_CATEGORY_ACTIVITY_RETURN_CATEGORY = "addCategoryActivityReturnCategory";

        public static class Pos {
            public static final String ORDER_ENTRY = "order_entry";
            public static final String QUANTITY = "quantity";
        }

        public class StockTransfer {
            public static final String ITEM = "stockTransferItem";
            public static final String ENTRY = "stockTransferEntry";
        }

        /**
         * Keys for passing a purchase order between screens; BUNDLE here is "bundle", a different
         * value from Constants.PurchaseOrder.BUNDLE ("purchaseOrder"), so the two are not
         * interchangeable.
         */
        public static class PurchaseOrder {
            public static final String ITEM = "purchaseOrderItem";
            public static final String ID = "purchaseOrderId";
            public static final String BUNDLE = "bundle";
            public static final String STATUS = "purchaseOrderStatus";
        }

        public static class Category {
            public static final String ITEM = "categoryItem";
        }

        public static final int EDIT_ADDRESS = 300;
    }

    /**
     * SQLite schema for the local store: table and column names, CREATE statements and
     * DROP_TABLES, whose DROP TABLE IF EXISTS statements are no-ops for absent tables, so the
     * whole array can run on a database that was only partly created. Several statements name
     * tables declared further down through the qualified form Database.X, which the language
     * accepts as a forward reference; since these are compile-time constant strings, their values
     * are folded in at compile time rather than read as null.
     */
    public static class Database {
        public static final String DB_NAME = "WAMA";

        /**
         * A boxed Integer rather than an int, so it is not a compile-time constant; if handed to
         * SQLiteOpenHelper as the schema version, raising it makes the helper run onUpgrade on
         * existing installs.
         */
        public static final Integer DB_VERSION = 3;

        //user
        public static final String WAMAUSERINFOTABLE_NAME = "WAMAUSERINFO";
        public static final String WAMAUSERINFOTABLE_COL_ID = "_id";
        public static final String WAMAUSERINFOTABLE_COL_NAME = "name";
        public static final String WAMAUSERINFOTABLE_COL_SURNAME = "surname";
        public static final String WAMAUSERINFOTABLE_COL_EMAIL = "email";
        public static final String WAMAUSERINFOTABLE_COL_PHOTO = "photo";
        public static final String WAMAUSERINFOTABLE_COL_RAWPHOTO = "raw_photo";
        public static final String WAMAUSERINFOTABLE_COL_POINT_OF_SALE_FOREIGN_KEY = "point_of_sale_id";
        public static final String WAMAUSERINFOTABLE_COL_PHOTO_HASH = "photo_hash";
        public static final String WAMAUSERINFOTABLE_COL_LANG_KEY = "lang_key";

        public static final String CREATE_TABLE_WAMAUSERINFO = "CREATE TABLE " + WAMAUSERINFOTABLE_NAME + " ("
                + WAMAUSERINFOTABLE_COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE," +
                WAMAUSERINFOTABLE_COL_NAME + " TEXT," +
                WAMAUSERINFOTABLE_COL_SURNAME + " TEXT," +
                WAMAUSERINFOTABLE_COL_EMAIL + " TEXT," +
                WAMAUSERINFOTABLE_COL_PHOTO + " TEXT," +
                WAMAUSERINFOTABLE_COL_RAWPHOTO + " BLOB," +
                WAMAUSERINFOTABLE_COL_PHOTO_HASH + " TEXT," +
                WAMAUSERINFOTABLE_COL_LANG_KEY + " TEXT," +
                WAMAUSERINFOTABLE_COL_POINT_OF_SALE_FOREIGN_KEY + " INTEGER, " +
                "FOREIGN KEY (" + WAMAUSERINFOTABLE_COL_POINT_OF_SALE_FOREIGN_KEY +
                ") REFERENCES " + Database.POINTOFSALETABLE_NAME + "(" + Database.POINTOFSALETABLE_COL_ID + "));";

        //country
        public static final String WAMACOUNTRYTABLE_NAME = "WAMACOUNTRY";
        public static final String WAMACOUNTRYTABLE_COL_ID = "_id";
        public static final String WAMACOUNTRYTABLE_COL_CODE = "code";
        public static final String WAMACOUNTRYTABLE_COL_NAME = "name";

        /**
         * Resolves to "CREATE TABLE WAMACOUNTRY (_id INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE,code
         * TEXT,name TEXT);". Each piece carries its own comma, so removing a column means removing
         * its trailing comma too, and the last column must have none.
         */
        public static final String CREATE_TABLE_WAMACOUNTRY = "CREATE TABLE " + WAMACOUNTRYTABLE_NAME + " ("
                + WAMACOUNTRYTABLE_COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE," +
                WAMACOUNTRYTABLE_COL_CODE + " TEXT," +
                WAMACOUNTRYTABLE_COL_NAME + " TEXT"
                + ");";

        //currency
        public static final String WAMACURRENCYTABLE_NAME = "WAMACURRENCY";
        public static final String WAMACURRENCYTABLE_COL_ID = "_id";
        public static final String WAMACURRENCYTABLE_COL_CODE = "code";
        public static final String WAMACURRENCYTABLE_COL_SYMBOL = "symbol";
        public static final String WAMACURRENCYTABLE_COL_NAME = "name";

        /**
         * Same layout as the country table, plus a symbol column; its _id is the column that
         * products_currency_id in the products table refers to.
         */
        public static final String CREATE_TABLE_WAMACURRENCY = "CREATE TABLE " + WAMACURRENCYTABLE_NAME + " ("
                + WAMACURRENCYTABLE_COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE," +
                WAMACURRENCYTABLE_COL_CODE + " TEXT," +
                WAMACURRENCYTABLE_COL_SYMBOL + " TEXT," +
                WAMACURRENCYTABLE_COL_NAME + " TEXT"
                + ");";

        //errors
        public static final String WAMAERRTABLE_NAME = "WAMAERROR";
        public static final String WAMAERRTABLE_COL_ID = "_id";
        public static final String WAMAERRTABLE_COL_DATE = "sent_date";
        public static final String WAMAERRTABLE_COL_MSG = "message";
        public static final String WAMAERRTABLE_COL_CODE_VERSION = "code_version";
        public static final String WAMAERRTABLE_COL_NAME_VERSION = "name_version";

        //authority
        public static final String USERAUTHORITYTABLE_NAME = "user_authority";
        public static final String USERAUTHORITYTABLE_COL_USER_ID = "user_id";
        public static final String USERAUTHORITYTABLE_COL_AUTHORITY_NAME = "authority_name";

        /**
         * No single id column: the composite primary key (user_id, authority_name) lets a user
         * hold several authorities but each one only once. Inserting the same pair twice fails
         * with a constraint error unless the insert uses a conflict clause such as OR IGNORE or OR
         * REPLACE.
         */
        public static final String CREATE_TABLE_USER_AUTHORITY = "CREATE TABLE "
                + USERAUTHORITYTABLE_NAME + " ("
                + USERAUTHORITYTABLE_COL_USER_ID + " INTEGER,"
                + USERAUTHORITYTABLE_COL_AUTHORITY_NAME + " TEXT, "
                + "PRIMARY KEY (" + USERAUTHORITYTABLE_COL_USER_ID + ", "
                + USERAUTHORITYTABLE_COL_AUTHORITY_NAME + "));";

        //point of sale
        public static final String POINTOFSALETABLE_NAME = "point_of_sale";
        public static final String POINTOFSALETABLE_COL_ID = "_id";
        public static final String POINTOFSALETABLE_COL_NAME = "name";

        /**
         * _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it can take ids supplied by the
         * caller; when none is given, SQLite picks one above the current largest rowid, and ids of
         * deleted rows may come back.
         */
        public static final String CREATE_TABLE_POINT_OF_SALE = "CREATE TABLE " + POINTOFSALETABLE_NAME + " ("
                + POINTOFSALETABLE_COL_ID + " INTEGER PRIMARY KEY UNIQUE,"
                + POINTOFSALETABLE_COL_NAME + " TEXT);";

        // drop all tables
        public static final String[] DROP_TABLES = new String[]{
                "DROP TABLE IF EXISTS " + WAMAERRTABLE_NAME,
                "DROP TABLE IF EXISTS " + WAMAUSERINFOTABLE_NAME,
                "DROP TABLE IF EXISTS " + WAMACOUNTRYTABLE_NAME,
                "DROP TABLE IF EXISTS " + WAMACURRENCYTABLE_NAME,
                "DROP TABLE IF EXISTS " + USERAUTHORITYTABLE_NAME,
                "DROP TABLE IF EXISTS " + POINTOFSALETABLE_NAME,
                "DROP TABLE IF EXISTS " + Database.WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_NAME,
                "DROP TABLE IF EXISTS " + Database.WAMA_SALE_ORDERS_TABLE_NAME
        };

        //products for sale order
        public static final String WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_NAME = "WAMAPRODUCTSFORSALEORDERS";
        /**
         * Uses the same rowid-alias _id without AUTOINCREMENT as point_of_sale; the two
         * *_FOREIGN_KEY columns tie each product row to a sale order and to a currency.
         */
        public static final String WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_ID = "_id";
        public static final String WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_CODE = "code";
        public static final String WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_NAME = "name";
        public static final String WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_PRICE = "price";
        /**
         * SQLite has no boolean type, so the tax-included flag is kept in an INTEGER column,
         * conventionally as 0 or 1.
         */
        public static final String WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_TAX_INCLUDED = "taxIncluded";
        public static final String WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_QUANTITY = "quantity";
        public static final String WAMA_PRODUCTS_SALE_ORDER_FOREIGN_KEY = "products_sale_order_id";
        public static final String WAMA_PRODUCTS_CURRENCY_FOREIGN_KEY = "products_currency_id";

        /**
         * Refers to WAMA_SALE_ORDERS_TABLE_NAME and its _id column, both declared below, through
         * the Database. prefix. The statement ends with "REFERENCES WAMACURRENCY(_id));", where
         * the final ")" closes the table definition that the opening " (" started.
         */
        public static final String CREATE_TABLE_PRODUCTS = "CREATE TABLE " + WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_NAME + " (" +
                WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_ID + " INTEGER PRIMARY KEY," +
                WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_CODE + " TEXT," +
                WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_NAME + " TEXT," +
                WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_PRICE + " TEXT," +
                WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_TAX_INCLUDED + " INTEGER," +
                WAMA_PRODUCTS_FOR_SALE_ORDER_TABLE_COL_QUANTITY + " INTEGER," +
                WAMA_PRODUCTS_SALE_ORDER_FOREIGN_KEY + " INTEGER," +
                WAMA_PRODUCTS_CURRENCY_FOREIGN_KEY + " INTEGER," +
                "FOREIGN KEY(" + WAMA_PRODUCTS_SALE_ORDER_FOREIGN_KEY + ") REFERENCES " + Database.WAMA_SALE_ORDERS_TABLE_NAME + "(" + Database.WAMA_SALE_ORDERS_TABLE_COL_ID + ")," +
                "FOREIGN KEY(" + WAMA_PRODUCTS_CURRENCY_FOREIGN_KEY + ") REFERENCES " + WAMACURRENCYTABLE_NAME + "(" + WAMACURRENCYTABLE_COL_ID + ")" +
                ");";

        //sale order
        public static final String WAMA_SALE_ORDERS_TABLE_NAME = "WAMASALEORDERS";
        public static final String WAMA_SALE_ORDERS_TABLE_COL_ID = "_id";
        public static final String WAMA_SALE_ORDERS_TABLE_COL_CODE = "code";
        /**
         * A declared type of DATETIME gives the column NUMERIC affinity in SQLite, so
         * numeric-looking values are stored as numbers, while date text that does not look like a
         * number stays text.
         */
        public static final String WAMA_SALE_ORDERS_TABLE_COL_DATE = "date";
        public static final String WAMA_SALE_ORDERS_USER_INFO_FOREIGN_KEY = "sale_orders_user_info_id";

        /**
         * Each sale order points at a WAMAUSERINFO row through sale_orders_user_info_id; while
         * foreign keys are enforced, that user row must exist before the order is inserted.
         */
        public static final String CREATE_TABLE_SALE_ORDERS = "CREATE TABLE " + WAMA_SALE_ORDERS_TABLE_NAME + " (" +
                WAMA_SALE_ORDERS_TABLE_COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE," +
                WAMA_SALE_ORDERS_TABLE_COL_CODE + " TEXT," +
                WAMA_SALE_ORDERS_TABLE_COL_DATE + " DATETIME," +
                WAMA_SALE_ORDERS_USER_INFO_FOREIGN_KEY + " INTEGER," +
                "FOREIGN KEY(" + WAMA_SALE_ORDERS_USER_INFO_FOREIGN_KEY + ") REFERENCES " + WAMAUSERINFOTABLE_NAME + "(" + WAMAUSERINFOTABLE_COL_ID + ")" +
                ");";
    }


    /**
     * These values contain no path separators, so they are folder names that must be joined to a
     * base directory before use.
     */
    public static class FileSystem {
        public static class Directory {
            public static final String SCANNER_PHOTOS = "scannerPhotos";
            public static final String LOOKUP_PHOTOS = "lookupPhotos";
        }
    }

    /**
     * Tag strings for network requests; if set as a Volley request tag,
     * RequestQueue.cancelAll(tag) cancels every pending request carrying the same string, so two
     * screens sharing one tag would cancel each other's calls.
     */
    public static class TagRequestConstant {

        public static final String TAG_REQUEST_FRAGMENT_PRODUCT = "fragment_product_request_data";
        public static final String TAG_REQUEST_FRAGMENT_CATEGORY = "fragment_category_request_data";
        public static final String TAG_REQUEST_FRAGMENT_LOT_NUMBER = "fragment_lot_number_request_data";
        public static final String TAG_REQUEST_FRAGMENT_STOCK_ENTRY = "saveStockEntriesDetailVolleyTag";

        public static final String TAG_REQUEST_STOCK_ENTRY_REASON = "stockEntryReasonTag";

        public static final String TAG_REQUEST_ACTIVITY_ADD_SEARCH = "activity_add_search";
        public static final String TAG_REQUEST_ACTIVITY_LOOKUP_GRID_VIEW = "activity_lookup_grid_view";

        public static final String TAG_REQUEST_SUBSCRIPTION_ACTIVE = "activity_subscription_active";

        public static final String TAG_REQUEST_CATEGORY_ADD_ACTIVITY = "activity_add_category";

        public static final String TAG_REQUEST_STOCK_TRANSFER = "stock_transfer";


    }

    /**
     * SharedPreferences keys for printer setup: the connection type and the settings each type
     * needs, an IP address and port or a Bluetooth device.
     */
    public static class PreferencePrinterConstants {

        public static final String CONNNECTION_BLUETOOTH = "pref_bluetooth";
        public static final String CONNNECTION_IP = "pref_ip";
        public static final String CONNNECTION_USB = "pref_usb";
        public static final String IP_ADDRESS = "pref_printer_ip_address";
        public static final String PORT = "pref_printer_ip_port";
        public static final String PRINTER_CONNECTION = "pref_printer_connection";
        public static final String BLUETOOTH_DEVICE = "pref_bluetooth_device";

        /**
         * Keys for the parts of a printed sales order that can be switched on or off one by one.
         */
        public static class SalesOrder {
            public static final String PRINT_PROD_CODE = "pref_prt_so_prod_code";
            public static final String PRINT_NOTES = "pref_prt_so_notes";
            public static final String PRINT_CUSTOMER = "pref_prt_so_customer";
            public static final String PRINT_DATE = "pref_prt_so_date";
            public static final String PRINT_TOTAL_PRICE = "pref_prt_total_price";
            public static final String PRINT_LINE_PRICE = "pref_prt_line_price";
            public static final String PRINT_VAT = "pref_prt_so_vat";
        }


    }

    public static class PreferenceGeneralConstants {

        /**
         * Field names that the sharing-text preference can hold; the default set below uses four
         * of these six.
         */
        public static class ProductFields {
            public static final String CODE = "code";
            public static final String BARCODE = "barcode";
            public static final String NAME = "name";
            public static final String QUANTITY = "quantity";

            public static final String PRICE = "price";
            public static final String DESCRIPTION = "description";
        }

        public static final String EXTERNAL_BARCODE = "pref_general_external_barcode";
        public static final String CREATE_PRODUCT = "pref_general_scanner_create_product";

        public static final String SHARING_TEXT = "pref_sharing_text";
        /**
         * Must stay above SHARING_TEXT_DEFAULT: static fields initialize in textual order, and
         * referring to this array by its simple name from an earlier field would not compile.
         */
        public static final String[] SHARING_TEXT_DEFAULT_VALUES = {ProductFields.NAME, ProductFields.BARCODE, ProductFields.QUANTITY, ProductFields.PRICE};
        /**
         * Built once from the array and holding four entries, name, barcode, quantity and price,
         * with code and description left out; a HashSet keeps no order, so the array's order is
         * lost, and the set itself can still be changed by its users.
         */
        public static final Set<String> SHARING_TEXT_DEFAULT = new HashSet<>(Arrays.asList(SHARING_TEXT_DEFAULT_VALUES));

        public static final String SHARING_IMAGE = "pref_sharing_image";
        public static final String SHARING_IMAGE_PHOTO = "photo";
        public static final String SHARING_IMAGE_BARCODE = "barcode";

        public static final String SCAN_BEEP_SOUND = "pref_general_beep_sound";
        public static final String SCAN_VIBRATION = "pref_general_vibration";

        public static final String VOLUME_BEEP_SOUND = "pref_general_volume_beep_sound";
        /**
         * The default volume is half of MAX_SEEK_BAR, 50 of 100.
         */
        public static final int VOLUME_BEEP_SOUND_DEFAULT = 50;

        public static final String SCAN_VIBRATION_INTENSITY = "pref_general_vibration_intensity";

        public static final String PRODUCTS_SORT = "products_sort";
        public static final String LOCATIONS_SORT = "locations_sort";
        public static final String SUPPLIERS_SORT = "suppliers_sort";

        public static final String FILTER_CATEGORY_ON_PRODUCTS = "pref_products_active_category";

        public static final String SCANNER_ZBAR = "pref_zbar";
        public static final String SCANNER_ZXING = "pref_zxing";
        public static final String SCANNER_GVISION = "pref_gvision";

        public static final String EXPIRY_DATE_SUPPORT = "pref_general_product_expiry_date";
        public static final String LOT_NUMBERS_SUPPORT = "pref_general_lot_numbers";

        public static final String SCANNER_LOAD = "pref_load";
        public static final String SCANNER_UNLOAD = "pref_unload";
        public static final String SCANNER_DIRECTION = "pref_scanner_direction";
        public static final String SCANNER_QUANTITY = "pref_scanner_quantity";
        public static final String SCANNER_DELAY = "pref_scanner_delay";
        public static final String SCANNER_LIBRARY = "pref_scanner_library";

        public static final String POS_TAB = "pref_pos_tab";
        public static final String POS_CATEGORY = "pref_pos_category";

        public static final int MAX_SEEK_BAR = 100;

        public static class Keypad {

            public static final String IS_TAX_INCLUDED = "keypadIsTaxIncluded";
            public static final String CURRENCY = "keypadCurrency";
            public static final String TAX = "keypadTax";

        }

    }

    public static class PreferenceWarehouseConstants {

        public static final String WAREHOUSE_CURRENCIES = "warehouse_currencies";

    }

    /**
     * Server paths and keys for products; PRODUCT_LOOKUP_URL and IMPORT_URL are further path
     * segments that also start with a slash.
     */
    public static class Product {

        public static final String URL = "/products";

        public static final String PRODUCT_LOOKUP_URL = "/infoLookup";
        public static final String IMPORT_URL = "/import";

        public static final String QUICK_QUANTITY_CHANGE_HINT = "productQuickQuantityChangeHint";

        public static final String PRODUCT_TAG_REQUEST = "createproduct";

        public static final String PRODUCT_SELECT_GRID_VIEW_MODE = "productSelectGridViewModel";
    }


    /**
     * The ACTION and ACTION_CREATE pair is repeated with the same values in Location, Supplier,
     * Customer and Address, so an extra written with one class's constant reads back correctly
     * through another's.
     */
    public static class PointOfSale {

        public static final String URL = "/point-of-sales";

        public static final String ACTION = "action";
        public static final String ACTION_CREATE = "create";
    }

    public static class Location {

        public static final String LOCATION_URL = "/locations";
        public static final String PRODUCTS_BY_LOCATION = "/products";

        public static final String ACTION = "action";
        public static final String ACTION_CREATE = "create";
    }

    public static class Supplier {

        public static final String SUPPLIER_URL = "/suppliers";

        public static final String ACTION = "action";
        public static final String ACTION_CREATE = "create";
    }

    public static class Customer {

        public static final String URL = "/customers";

        public static final String ACTION = "action";
        public static final String ACTION_CREATE = "create";
        public static final String COUNTRY = "country";
    }

    /**
     * Status objects built from their code strings. The two maps below are keyed by each status's
     * getCode(), so they must stay after these four: their initializer code runs during class
     * initialization in textual order, and if placed earlier it would see COMPLETED still null and
     * fail with a NullPointerException on getCode().
     */
    public static class SaleOrderStatus {
        public static final OrderStatus COMPLETED = new OrderStatus("COMPLETED");
        public static final OrderStatus DRAFT = new OrderStatus("DRAFT");
        public static final OrderStatus CANCELLED = new OrderStatus("CANCELLED");
        public static final OrderStatus PENDING = new OrderStatus("PENDING");

        /**
         * Double-brace initialization: an anonymous HashMap subclass fills itself in its instance
         * initializer, and unmodifiableMap wraps it, so put or remove through the wrapper throws
         * UnsupportedOperationException. get returns null for a code with no entry, and unboxing
         * that null into an int throws NullPointerException, so callers must check first.
         */
        public static final Map<String, Integer> mapCodeTranslator = Collections.unmodifiableMap(new HashMap<String, Integer>() {
            {
                put(COMPLETED.getCode(), R.string.sale_order_status_completed);
                put(CANCELLED.getCode(), R.string.sale_order_status_cancelled);
                put(PENDING.getCode(), R.string.sale_order_status_pending);
                put(DRAFT.getCode(), R.string.sale_order_status_draft);
            }
        });

        /**
         * Same four keys as mapCodeTranslator, mapped to drawable ids instead of string ids.
         */
        public static final Map<String, Integer> mapDrawableColorTranslator = Collections.unmodifiableMap(new HashMap<String, Integer>() {
            {
                put(COMPLETED.getCode(), R.drawable.status_completed);
                put(CANCELLED.getCode(), R.drawable.status_cancelled);
                put(PENDING.getCode(), R.drawable.status_pending);
                put(DRAFT.getCode(), R.drawable.status_draft);
            }
        });
    }

    /**
     * TAG_REQUEST is not final, so it can be reassigned; code that tags or cancels requests with
     * it uses whatever value it holds at that moment.
     */
    public static class StockEntry {

        public static final String STOCK_ENTRY_URL = "/stock-entries";
        public static String TAG_REQUEST = "stockentryRequest";

    }

    public static class Tax {

        public static final String TAX_URL = "/taxes";

    }

    public static class StockEntryReason {

        public static final String URL = "/stock-entry-reasons";

    }

    public static class Country {

        public static final String URL = "/countries";

    }

    public static class UserInfo {

        public static final String USER_INFO_URL = "/user-infos";
        public static final String FIREBASE_URL = "/firebaseToken";
        public static final String FIREBASE_PREFERENCE_KEY = "firebaseToken";
    }

    public static class Contact {
        public static final String URL = "/contact";
    }

    public static class Feedback {
        public static final String FEEDBACK_URL = "/feedback";
    }

    public static class Firebase {
        public static class UserProperty {
            public static final String PLAN = "plan";
        }
    }


    /**
     * USER_ID_PREFS is a preferences key, while the four strings after it are field names of user
     * data.
     */
    public static class User {

        public static final String USER_ID_PREFS = "USER_ID";

        public static final String LOGIN = "login";
        public static final String FIRST_NAME = "firstName";
        public static final String LAST_NAME = "lastName";
        public static final String PHOTO = "photo";

        /**
         * Roles are matched by the exact text of each value, not by the constant's name; for
         * example ADMINISTRATOR holds "ROLE_USER".
         */
        public static class Role {

            public static final String ADMINISTRATOR = "ROLE_USER";
            public static final String OPERATOR = "ROLE_OPERATOR";
            public static final String WAREHUOSE_ASSISTANT = "ROLE_WAREHOUSE_ASSISTANT";

            public static final String SALES_OPERATOR = "ROLE_SALES_OPERATOR";

        }


    }

    public static class SaleOrder {

        public static final String SALE_ORDER_URL = "/sale-orders";
        public static final String SALE_ORDER_TAG_REQUEST = "salesOrder";

        /**
         * Result codes for the sale-order screens. They run opposite to Activity.RESULT_OK (-1)
         * and RESULT_CANCELED (0): here OK is 0 and cancel is -1, so a result must be compared
         * with these constants, never with the Activity ones.
         */
        public static final int OK_RESULT = 0;
        public static final int CANCEL_RESULT = -1;
        public static final int ERROR_ON_READ_SALE_ORDER_RESULT = 1;
        public static final int ERROR_ON_LOAD_SALE_ORDER_RESULT = 2;

        public static final String SALE_ORDER_BUNDLE = "saleOrder";
        public static final String SALE_ORDER_DELETED_PRODUCTS_BUNDLE = "saleOrderDeletedProducts";

        public static final String PDF_URL = "/pdf";
    }

    public static class Subscription {

        public static final String URL = "/subscriptions";
        public static final String SUBSCRIPTION_PREF = "subscription";
    }

    /**
     * Maps server validation message codes to string resources, with three different email codes
     * sharing one resource; keys must match the whole code exactly, so any other code gets null
     * from get.
     */
    public static class ErrorDTOTranslator {
        public static final Map<String, Integer> mapCodeTranslator = Collections.unmodifiableMap(new HashMap<String, Integer>() {
            {
                put("error.validation.location.code.NoSpaces", R.string.error_location_code_no_space);
                put("error.validation.managedUserDTO.email.Email", R.string.error_pref_profile_email_no_valid);
                put("error.validation.managedUserDTO.login.Email", R.string.error_pref_profile_email_no_valid);
                put("error.validation.managedUserDTO.email.Size", R.string.error_pref_profile_email_no_valid);
            }
        });
    }

    public static class CustomParameterizedExceptionTranslator {
        /**
         * Same unmodifiable double-brace pattern, keyed by server error codes and matched exactly;
         * several codes share one resource, as both paid-feature codes map to
         * feature_only_for_premium_user.
         */
        public static final Map<String, Integer> mapCodeTranslator = Collections.unmodifiableMap(new HashMap<String, Integer>() {
            {
                put("wamaApp.saleOrder.error.createErrorOnStockCheck", R.string.error_place_order_activity_on_stock_check);
                put("wamaApp.saleOrder.error.statusNotFound", R.string.sale_order_status_not_found);
                put("wamaApp.saleOrder.error.invalidChangeState", R.string.invalid_change_state);
                put("wamaApp.saleOrder.error.createErrorNotValidDiscount", R.string.sale_order_validate_discount_not_valid);
                put("wamaApp.saleOrder.error.createErrorNotValidDiscountPercentage", R.string.sale_order_validate_discount_percentage_not_valid);
                put("wamaApp.stockEntry.messages.error.bestBeforeDate", R.string.error_expiry_date);
                put("wamaApp.employee.error.mandatory.langKey", R.string.error_employee_lang_key);
                put("wamaApp.employee.error.mandatory.authority", R.string.employee_create_mandatory_role);
                put("wamaApp.subscription.error.limit.users.exceededLimitMessage", R.string.subscription_limit_user_exceeded);
                put("wamaApp.subscription.error.limit.products.exceededLimitMessage", R.string.subscription_limit_product_exceeded);
                put("wamaApp.subscription.error.limit.pointOfSales.exceededLimitMessage", R.string.subscription_limit_pointOfSale_exceeded);
                put("wamaApp.subscription.error.limit.locations.exceededLimitMessage", R.string.subscription_limit_location_exceeded);
                put("wamaApp.subscription.error.limit.suppliers.exceededLimitMessage", R.string.subscription_limit_supplier_exceeded);
                put("wamaApp.subscription.error.limit.salesOrders.exceededLimitMessage", R.string.subscription_limit_sales_orders_exceeded);
                put("wamaApp.lotNumber.error.notValid", R.string.lot_number_not_valid);
                put("wamaApp.lotNumber.error.notEnough", R.string.lot_number_not_enough);
                put("wamaApp.lotNumber.error.closed", R.string.lot_number_error_closed);
                put("error.negative.quantity.product", R.string.scanner_error_negative_quantity);
                put("error.dataIntegrityViolation", R.string.dataIntegrationViolation);
                put("wamaApp.saleOrder.error.email.paidFeature", R.string.feature_only_for_premium_user);
                put("wamaApp.validation.error.emailNotValid", R.string.email_not_valid);
                put("wamaApp.stockTransfer.error.wrongDestination", R.string.stock_transfer_error_destination);
                put("wamaApp.stockTransfer.error.product.code", R.string.stock_transfer_error_product_code);
                put("wamaApp.stockTransfer.error.product.name", R.string.stock_transfer_error_product_name);
                put("wamaApp.stockTransfer.error.code.duplicated", R.string.stock_transfer_error_code_duplicated);
                put("wamaApp.stockTransfer.error.entries", R.string.stock_transfer_error_entries);
                put("wamaApp.stockTransfer.error.productNull", R.string.stock_transfer_error_product_null);
                put("wamaApp.stockTransfer.error.destination", R.string.stock_transfer_error_destination);
                put("wamaApp.stockTransfer.error.quantity", R.string.stock_transfer_error_quantity);
                put("wamaApp.purchaseOrder.error.entries.mandatory.product", R.string.purchase_order_error_mandatory_product);
                put("wamaApp.purchaseOrder.error.entries.empty", R.string.purchase_order_error_entries_empty);
                put("userManagement.error.paidFeature.role.warehouseAssistant", R.string.feature_only_for_premium_user);
                put("error.validation", R.string.error_field_message);

            }
        });
        /**
         * Click listeners for the codes that come with an action; each key gets its own
         * ExceededLimitAction, created when this class is initialized. A code present only in
         * mapCodeTranslator, such as the salesOrders limit code, gets null here, so a caller must
         * handle a message that has no action.
         */
        public static final Map<String, View.OnClickListener> mapActionTranslator = Collections.unmodifiableMap(new HashMap<String, View.OnClickListener>() {
            {
                put("wamaApp.subscription.error.limit.users.exceededLimitMessage", new ExceededLimitAction());
                put("wamaApp.subscription.error.limit.products.exceededLimitMessage", new ExceededLimitAction());
                put("wamaApp.subscription.error.limit.pointOfSales.exceededLimitMessage", new ExceededLimitAction());
                put("wamaApp.subscription.error.limit.locations.exceededLimitMessage", new ExceededLimitAction());
                put("wamaApp.subscription.error.limit.suppliers.exceededLimitMessage", new ExceededLimitAction());
            }
        });

        /**
         * Keys mix field names (code, dateOfBirth, supplier) and constraint names (NotNull,
         * NoSpaces, Past), so one map answers both kinds of lookup.
         */
        public static final Map<String, Integer> mapFieldErrorTranslator = Collections.unmodifiableMap(new HashMap<String, Integer>() {
            {
                put("code", R.string.error_field_code);
                put("dateOfBirth", R.string.error_field_dateOfBirth);
                put("NoSpaces", R.string.error_field_no_spaces);
                put("NotNull", R.string.mandatory_field);
                put("customFields", R.string.customFieldName);
                put("shippingAddress", R.string.shippingAddress);
                put("supplier", R.string.purchase_order_supplier);
                put("NoDuplicateForCustomFields", R.string.customFieldNameDuplicated);
                put("Past", R.string.errorPastDate);
            }
        });
    }

    /**
     * Keys equal the segment between "limit." and ".exceededLimitMessage" in the limit codes
     * above; for example "wamaApp.subscription.error.limit.products.exceededLimitMessage" holds
     * "products", which maps here to R.string.limit_products.
     */
    public static class LimitTranslator {
        public static final Map<String, Integer> mapCodeTranslator = Collections.unmodifiableMap(new HashMap<String, Integer>() {
            {
                put("products", R.string.limit_products);
                put("users", R.string.limit_users);
                put("pointOfSales", R.string.limit_point_of_sales);
                put("locations", R.string.limit_locations);
                put("suppliers", R.string.limit_suppliers);
                put("salesOrders", R.string.limit_sales_orders);
            }
        });
    }

    public static class LotNumber {
        public static final String URL = "/lot-numbers";
    }

    public static class SumUp {
        public static final String AFFILIATE_KEY = "SUMUP_AFFILIATE_KEY_PLACEHOLDER";
    }

    public static class POS {
        public static final String CART_SHOW_HINT = "cart_shot_hint";
    }

    /**
     * Unlike SaleOrderStatus and PurchaseOrder.Status, these statuses are plain strings, so they
     * are compared with equals and have no getCode().
     */
    public static class StockTransfer {

        public static final String URL = "/stock-transfers";
        public static final String STATUS_URL = "/status";
        public static final String PDF_URL = "/pdf";

        public static class Status {
            public static final String DRAFT = "DRAFT";
            public static final String CANCELLED = "CANCELLED";
            public static final String COMPLETED = "COMPLETED";
            public static final String IN_TRANSIT = "IN_TRANSIT";

        }

    }

    /**
     * NOTIFICATION_URL is a server path; the strings under Android are plain values that are
     * matched by exact text.
     */
    public static class Notification {

        public static final String NOTIFICATION_URL = "/notifications";

        public static class Android {
            public static final String CHANNEL = "android";
            public static final String SALE_ORDER_STATUS_CHANGE = "salesOrderStatusChange";
            public static final String STOCK_TRANSFER_IN_TRANSIT = "stockTransferInTransit";
            public static final String LOW_STOCK = "productLowStock";
            public static final String SALES_ORDERS_DAILY_SUMMARY = "salesOrdersDailySummary";
        }
    }

    public static class PurchaseOrder {
        public static final String URL = "/purchase-orders";
        public static final String BUNDLE = "purchaseOrder";
        /**
         * Non-final, unlike URL and BUNDLE, so it can be reassigned at runtime.
         */
        public static String INVOICE_PDF_URL = "/invoice/pdf";


        /**
         * Same pattern as SaleOrderStatus: the status objects come first, and then two
         * unmodifiable maps keyed by getCode(), which must stay below them; a status without an
         * entry gets null from get.
         */
        public static class Status {
            public static final PurchaseOrderStatus NEW = new PurchaseOrderStatus("NEW");
            public static final PurchaseOrderStatus RELEASED = new PurchaseOrderStatus("RELEASED");
            public static final PurchaseOrderStatus RECEIVED = new PurchaseOrderStatus("RECEIVED");
            public static final PurchaseOrderStatus CHANGE_ORDER = new PurchaseOrderStatus("CHANGE_ORDER");
            public static final PurchaseOrderStatus CANCELLED = new PurchaseOrderStatus("CANCELLED");
            public static final PurchaseOrderStatus CLOSED = new PurchaseOrderStatus("CLOSED");

            public static final Map<String, Integer> mapCodeTranslator = Collections.unmodifiableMap(new HashMap<String, Integer>() {
                {
                    put(NEW.getCode(), R.string.purchase_order_status_new);
                    put(CLOSED.getCode(), R.string.purchase_order_status_closed);
                    put(CANCELLED.getCode(), R.string.sale_order_status_cancelled);
                    put(RELEASED.getCode(), R.string.purchase_order_status_released);
                    put(RECEIVED.getCode(), R.string.sale_order_status_received);

                }
            });

            public static final Map<String, Integer> mapDrawableColorTranslator = Collections.unmodifiableMap(new HashMap<String, Integer>() {
                {
                    put(NEW.getCode(), R.drawable.label_info);
                    put(CLOSED.getCode(), R.drawable.label_default);
                    put(CANCELLED.getCode(), R.drawable.status_cancelled);
                    put(RELEASED.getCode(), R.drawable.label_primary);
                    put(RECEIVED.getCode(), R.drawable.status_completed);
                }
            });
        }

    }

    /**
     * Payment method codes as plain strings; SUM_UP_PREFERENCE_ACTIVE is CARD_SUMUP itself, so
     * comparing a stored method with either constant gives the same result.
     */
    public static class PaymentMethod {
        public static final String CASH = "CASH";
        public static final String CARD_SUMUP = "CARD_SUMUP";
        public static final String CASH_ON_DELIVERY = "CASH_ON_DELIVERY";
        public static final String BANK_TRANSFER = "BANK_TRANSFER";

        public static final String SUM_UP_PREFERENCE_ACTIVE = CARD_SUMUP;

        /**
         * Neither final nor wrapped in unmodifiableMap, unlike the maps above, so other code can
         * add entries or replace the whole map; each of the four method codes starts with one
         * entry.
         */
        public static Map<String, Integer> paymentMethodTranslationsMap = new HashMap<String, Integer>() {
            {
                put(CASH, R.string.cash_pay);
                put(CASH_ON_DELIVERY, R.string.cash_on_delivery);
                put(BANK_TRANSFER, R.string.bank_transfer);
                put(CARD_SUMUP, R.string.credit_debit_card);
            }
        };

    }

    /**
     * A non-static inner class holding only constant strings, which is why
     * Constants.Address.ACTION can be read without a Constants instance.
     */
    public class Address {
        public static final String ACTION = "action";
        public static final String ACTION_CREATE = "create";
    }

    public static class Preferences {
        public static final String URL = "/preferences";
    }

    public static class Category {
        public static final String URL = "/categories";

        public static final String TAG_FRAGMENT = "category_fragment";

        /**
         * Color strings in #RRGGBB form, as android.graphics.Color.parseColor accepts.
         * Arrays.asList gives a fixed-size list of 25 entries, so set works but add or remove
         * throws UnsupportedOperationException, and valid indexes run from 0 to 24.
         */
        public static final List<String> COLORS = Arrays.asList(
                "#adb4cc",
                "#4ed1c8",
                "#e9275e",
                "#017467",
                "#fc5f09",
                "#000000",
                "#be1e2d",
                "#ffde17",
                "#fdd9e9",
                "#21409a",
                "#f0c86a",
                "#6d7371",
                "#ff9d3c",
                "#800909",
                "#b9bab6",
                "#002852",
                "#69b418",
                "#94cf98",
                "#c7ebf0",
                "#d4aad4",
                "#575a7a",
                "#5a7a57",
                "#c89008",
                "#d9534f",
                "#ee3425");
    }

    public static class Filter {

        public static final String FILTER_ACTIVITY_FOR_PRODUCTS = "filterActivityProducts";
        /**
         * Each stock filter comes as a pair: the *_HTTP_PARAM value, such as inStock, is the query
         * parameter name, and the matching FILTER_ACTIVITY_* value, such as
         * filterActivityInStockProducts, is a separate key for the filter screen.
         */
        public static final String FILTER_ACTIVITY_IN_STOCK_PRODUCTS_HTTP_PARAM = "inStock";
        public static final String FILTER_ACTIVITY_IN_STOCK_PRODUCTS = "filterActivityInStockProducts";

        public static final String FILTER_ACTIVITY_LOW_STOCK_PRODUCTS_HTTP_PARAM = "lowStock";
        public static final String FILTER_ACTIVITY_LOW_STOCK_PRODUCTS = "filterActivityLowStockProducts";

        public static final String FILTER_ACTIVITY_OUT_OF_STOCK_PRODUCTS_HTTP_PARAM = "outOfStock";
        public static final String FILTER_ACTIVITY_OUT_OF_STOCK_PRODUCTS = "filterActivityOutOfStockProducts";

        /**
         * These status strings equal the codes given to SaleOrderStatus, and each *_CODE field
         * holds the string resource id for that status's label.
         */
        public static final String FILTER_ACTIVITY_STATUS_PENDING_SALE_ORDER = "PENDING";
        public static final int FILTER_ACTIVITY_STATUS_PENDING_SALE_ORDER_CODE = R.string.sale_order_status_pending;

        public static final String FILTER_ACTIVITY_STATUS_COMPLETED_SALE_ORDER = "COMPLETED";
        public static final int FILTER_ACTIVITY_STATUS_COMPLETED_SALE_ORDER_CODE = R.string.sale_order_status_completed;

        public static final String FILTER_ACTIVITY_STATUS_CANCELLED_SALE_ORDER = "CANCELLED";
        public static final int FILTER_ACTIVITY_STATUS_CANCELLED_SALE_ORDER_CODE = R.string.sale_order_status_cancelled;

        public static final String FILTER_ACTIVITY_STATUS_HTTP_PARAM = "statuses";
        public static final String FILTER_ACTIVITY_STATUS_SALE_ORDER = "filterActivitySaleOrderStatus";
        public static final String FILTER_ACTIVITY_FOR_SALE_ORDERS = "filterActivitySaleOrder";
        public static final String FILTER_ACTIVITY_BUNDLE_PARAM = "filterActivityParams";

        public static final String FILTER_SHOW_HINTS = "filterActivityShowHints";

    }

}
