/*
 * Drives the product detail screen and the screens it opens: editing and saving, quick stock
 * changes from a swiped list row, stock history, a photo taken through a FileProvider, quantities
 * in other points of sale, barcode label PDFs, sharing, and deleting several products at once.
 * Each test seeds data straight into the backend repositories through `server`, opens screens from
 * intents, and checks both what the screens show and the JSON the repositories hold afterwards. A
 * `@Before` step empties FileProvider's static cache, so file addresses are resolved again for
 * each test's folders. Small helpers open the detail screen, pick from the photo dialog, open the
 * overflow sheet, long-press a row and look up a stored product.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvario.wama.R;
import com.zalvario.wama.model.CustomField;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.repository.StockEntryRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.testutil.Downloads;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.view.ProductAdapterNew;
import com.zalvario.wama.view.ProductDetailActivity;
import com.zalvario.wama.view.search.ScanSearchActivity;
import com.zalvario.wama.view.ui.product.label.ProductLabelActivity;
import com.zalvario.wama.view.ui.product.otherPos.ProductOtherPosActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.time.Duration;
import java.util.List;

import backendstandin.Json;

/** The product detail jobs, started from a product the list opens, against the backend stand-in. */
public class ProductDetailJobsTest extends ProductJobsBase {

    /** FileProvider keeps each authority's folders in a static cache: each test's folders are new. */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        // The field is private and static, hence setAccessible and get(null); if the library
        // renames it, getDeclaredField throws NoSuchFieldException and every test fails in setup.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The detail screen as the list opens it: with the listed product. */
    ActivityController<ProductDetailActivity> openDetail(ProductDTO saved) {
        // This is the intent the list sends: the screen and the product under "product".
        Intent intent = new Intent(app, ProductDetailActivity.class).putExtra("product", saved);
        ActivityController<ProductDetailActivity> detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        // Waiting until the name field shows the product's name means the returned screen has
        // finished loading it.
        MainLooper.idleUntil(() -> saved.getName().equals(text(detail.get(), R.id.productNameEdit)));
        return detail;
    }

    static String text(Activity activity, int id) {
        // Unlike the TextView helper in ProductCreateJobsTest, this cast throws ClassCastException
        // for any id that is not an EditText.
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void productDetail_editsFieldsScannedBarcodeCustomFieldAndSaves_thenDeletes() {
        ProductDTO saved = save(product("Tea", "T1", "1111", "3"));
        // Coffee exists only so that its barcode 5555000 can be typed as a duplicate later.
        save(product("Coffee", "C1", "5555000", null));
        // tenantOf yields the company that owns the product, and the tax, currency and
        // point-of-sale rows below are written under that company.
        Long company = server.get().repository("products").tenantOf(saved.getId());
        // One tax is inserted, so the tax spinner is expected to hold one entry.
        server.get().repository("taxes").insert(company, Json.object("name", "VAT", "value", 10, "percentage", true));
        JsonObject pos = server.get().repository("pointOfSales").list(company).get(0);
        JsonArray currencyList = new JsonArray();
        // Of all currencies, read with a null company, only EUR and USD are attached to the first
        // point of sale, which gives the currency spinner two entries.
        for (JsonObject c : server.get().repository("currencies").list(null)) {
            if ("EUR".equals(c.get("code").getAsString()) || "USD".equals(c.get("code").getAsString())) currencyList.add(c);
        }
        pos.add("currencies", currencyList);
        server.get().repository("pointOfSales").update(company, pos);
        ActivityController<ProductDetailActivity> detail = openDetail(saved);
        ProductDetailActivity screen = detail.get();
        Spinner taxes = screen.findViewById(R.id.taxSpinner), currencies = screen.findViewById(R.id.currencySpinner);
        // Both spinners are filled from the backend, so both counts are awaited before any
        // selection.
        MainLooper.idleUntil(() -> taxes.getCount() == 1 && currencies.getCount() == 2);
        assertEquals("3", ((android.widget.TextView) screen.findViewById(R.id.quantityText)).getText().toString());

        // The screen is put into edit mode before any field is typed into.
        screen.findViewById(R.id.edit_action_button).performClick();
        ((EditText) screen.findViewById(R.id.productNameEdit)).setText("Green tea");
        ((EditText) screen.findViewById(R.id.productCodeEdit)).setText("T2");
        ((EditText) screen.findViewById(R.id.productDescriptionEdit)).setText("Loose leaves");
        ((EditText) screen.findViewById(R.id.productPriceEdit)).setText("4.50");
        ((SwitchCompat) screen.findViewById(R.id.publiclyVisibleSwitch)).setChecked(true);

        ((SwitchCompat) screen.findViewById(R.id.includedTaxSwitch)).setChecked(true);
        // Index 1 selects the second of the two currencies, and its label is later compared with
        // the stored currency code.
        currencies.setSelection(1);
        String currency = currencies.getSelectedItem().toString();

        // another product's barcode: refused, with the warning ProductCreationErrorHandler shows
        ((EditText) screen.findViewById(R.id.productBarCodeEdit)).setText("5555000");
        // 5555000 belongs to Coffee, so this save must be refused and the screen must stay open.
        screen.findViewById(R.id.save_action_button).performClick();
        MainLooper.idleUntil(() -> screen.getString(R.string.error_duplicated_barcode).equals(ProductCreateJobsTest.snackbarText(screen)));
        assertTrue(!screen.isFinishing());

        // the scanner (a host piece) answers with a barcode
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.barcodeButton).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ScanSearchActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer is delivered synchronously, so the barcode field is asserted
        // without idling.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("searchBarcode", "4006381333931"));
        assertEquals("4006381333931", text(screen, R.id.productBarCodeEdit));

        // a custom field through its dialog
        screen.findViewById(R.id.addCustomFieldBtn).performClick();
        // Adding a custom field opens an AlertDialog holding the name and value inputs.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog fieldDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) fieldDialog.findViewById(R.id.customFieldName)).setText("Origin");
        ((EditText) fieldDialog.findViewById(R.id.customFieldValue)).setText("Assam");
        fieldDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> true);

        screen.findViewById(R.id.save_action_button).performClick();
        // A successful save finishes the screen with RESULT_OK, and the stored JSON is then
        // checked field by field.
        MainLooper.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject stored = storedProduct(saved.getId());
        assertEquals("Green tea", stored.get("name").getAsString());
        assertEquals("T2", stored.get("code").getAsString());
        assertEquals("4006381333931", stored.get("barcode").getAsString());
        assertEquals("Loose leaves", stored.get("description").getAsString());
        assertTrue(stored.get("publiclyVisible").getAsBoolean());
        JsonObject price = stored.getAsJsonArray("prices").get(0).getAsJsonObject();
        // compareTo ignores scale, so "4.50" matches a stored 4.5.
        assertEquals(0, new BigDecimal("4.50").compareTo(price.get("price").getAsBigDecimal()));
        assertEquals("VAT", price.getAsJsonObject("tax").get("name").getAsString());
        assertTrue(price.get("taxIncluded").getAsBoolean());
        assertEquals(currency, price.getAsJsonObject("currency").get("code").getAsString());
        JsonObject field = stored.getAsJsonArray("customFields").get(0).getAsJsonObject();
        assertEquals("Origin", field.get("name").getAsString());
        assertEquals("Assam", field.get("value").getAsString());

        // delete from the menu, confirmed
        ProductDTO edited = new ProductDTO();
        // A DTO with only id and name is enough to reopen the product, because openDetail waits on
        // the name "Green tea".
        edited.setId(saved.getId());
        edited.setName("Green tea");
        ActivityController<ProductDetailActivity> again = openDetail(edited);
        shadowOf(again.get()).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(again.get()::isFinishing);
        // Deletion finishes the screen with result code 180, not RESULT_OK.
        assertEquals(180, shadowOf(again.get()).getResultCode());
        // Once the product is deleted, storedProduct finds no match and returns null.
        assertNull(storedProduct(saved.getId()));
    }

    @Test
    public void quickQuantityChange_swipedRowRecordsEntryWithSupplierLocationReasonLot_andListShowsNewQuantity() throws Exception {
        // Lot numbers are switched on before any screen opens, and commit() writes synchronously,
        // so the quantity dialog shows its lot field.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_general_lot_numbers", true).commit();
        ProductDTO rice = save(product("Rice", "R1", "2222", "2"));
        Long company = server.get().repository("products").tenantOf(rice.getId());
        // A single supplier and a single location make each dialog spinner hold exactly one entry.
        server.get().repository("suppliers").insert(company, Json.object("name", "Farm Co"));
        server.get().repository("locations").insert(company, Json.object("name", "Shelf A"));
        ActivityController<Host> list = showProducts();
        waitForNames(list, "Rice");

        // the row swiped: the list's swipe helper hands its row to the fragment
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        // The swipe helper is found among the item decorations; if there were several, the last
        // one wins, and if there is none, swipe stays null and the reflection below fails.
        ItemTouchHelper swipe = null;
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) swipe = (ItemTouchHelper) rows.getItemDecorationAt(i);
        }
        // The callback is read from the private field mCallback and onSwiped is called directly
        // with row 0 and LEFT, which skips a real swipe gesture.
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(swipe)).onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner suppliers = dialog.findViewById(R.id.supplierSpinner), locations = dialog.findViewById(R.id.locationSpinner);
        MainLooper.idleUntil(() -> suppliers.getCount() == 1 && locations.getCount() == 1);

        // Increase mode with 5 added to Rice's stock of 2 should make the list show 7.
        dialog.findViewById(R.id.quantity_dialog_btn_increase).performClick();
        ((EditText) dialog.findViewById(R.id.quantity_dialog_quantity_added)).setText("5");
        dialog.findViewById(R.id.reasonAdd).performClick();
        ((EditText) dialog.findViewById(R.id.reasonEdit)).setText("Delivery");
        dialog.findViewById(R.id.lotNumberAdd).performClick();
        ((EditText) dialog.findViewById(R.id.lotNumberEdit)).setText("L-42");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The list's current data, not the views, is polled until its single product has quantity
        // 7.
        MainLooper.idleUntil(() -> {
            List<ProductDTO> shown = ((ProductAdapterNew) rows.getAdapter()).getCurrentList();
            return shown.size() == 1 && new BigDecimal(7).compareTo(shown.get(0).getQuantity()) == 0;
        });
        JsonObject entry = null;
        // Among the company's stock entries, only the one with quantity 5 is the new one; if none
        // matches, entry stays null and the next line throws.
        for (JsonObject e : server.get().repository("stockEntries").list(company)) {
            if (new BigDecimal(5).compareTo(e.get("quantity").getAsBigDecimal()) == 0) entry = e;
        }
        assertEquals("Farm Co", entry.getAsJsonObject("supplier").get("name").getAsString());
        assertEquals("Shelf A", entry.getAsJsonObject("location").get("name").getAsString());
        assertEquals("Delivery", entry.getAsJsonObject("reason").get("name").getAsString());
        assertEquals("L-42", entry.getAsJsonObject("lotNumber").get("name").getAsString());
    }

    @Test
    public void stockHistory_listsTheProductsEntries_andDeletesTheSelectedOne() {
        ProductDTO flour = save(product("Flour", "F1", "3333", "10"));
        Long company = server.get().repository("products").tenantOf(flour.getId());
        ActivityController<ProductDetailActivity> detail = openDetail(flour);
        ViewPager pager = detail.get().findViewById(R.id.viewpager);
        // Page 1 of the pager holds the stock history list.
        pager.setCurrentItem(1);
        MainLooper.idleUntil(() -> true);
        RecyclerView entries = detail.get().findViewById(R.id.stockEntriesRecycleView);
        MainLooper.idleUntil(() -> entries.getAdapter().getItemCount() == 1 && entries.getChildCount() == 1);
        // The single entry is the saved stock of 10, shown as "+10"; trim drops surrounding
        // whitespace.
        assertEquals("+10", ((TextView) entries.getChildAt(0).findViewById(R.id.stockEntryQuantity)).getText().toString().trim());

        // The long press selects the row, and the delete menu item then acts on that selection.
        longPress(entries, entries.getChildAt(0));
        shadowOf(detail.get()).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row disappears from the list and the repository is checked to be empty as well.
        MainLooper.idleUntil(() -> entries.getAdapter().getItemCount() == 0);
        assertTrue(server.get().repository("stockEntries").list(company).isEmpty());
        // the info tab shows the quantity taken back
        MainLooper.idleUntil(() -> "0".equals(((TextView) detail.get().findViewById(R.id.quantityText)).getText().toString()));
    }

    @Test
    public void productPhoto_takenWithTheCameraThroughTheFileProviderIsStored_andDownloadedUnderTheCode() throws Exception {
        // The product has no quantity, because this test only concerns the photo.
        ProductDTO jam = save(product("Jam", "J1", "4444", null));
        ActivityController<ProductDetailActivity> detail = openDetail(jam);
        ProductDetailActivity screen = detail.get();
        screen.findViewById(R.id.edit_action_button).performClick();
        // Camera and storage permissions are granted so the photo choice can go straight to the
        // camera.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric's package manager resolves no camera app by default, so an activity is
        // registered for ACTION_IMAGE_CAPTURE.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.host";
        camera.activityInfo.name = "Camera";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Choice 0 of the photo dialog takes a picture with the camera.
        chooseFromPhotoDialog(screen, 0);

        // the camera (a host piece) writes its picture to the FileProvider address it was given
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The camera is given a content URI under the app's FileProvider authority, not a file
        // path.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.zalvario.wama", output.getAuthority());
        // The last path segment names a file in the app's external pictures folder, which must
        // exist before the camera writes to it.
        File picture = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(picture.exists());
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write(ProductCreateJobsTest.png());
        }
        // The data intent is null because the picture was written to EXTRA_OUTPUT, not returned in
        // the result.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        screen.findViewById(R.id.save_action_button).performClick();
        MainLooper.idleUntil(screen::isFinishing);
        ProductDTO withPhoto = shadowOf(screen).getResultIntent().getParcelableExtra("product");
        // The stored photo is a relative path starting with content/images/products/, matching
        // what the backend holds.
        assertTrue(withPhoto.getPhoto().startsWith("content/images/products/"));
        assertEquals(withPhoto.getPhoto(), storedProduct(jam.getId()).get("photo").getAsString());

        // download from the photo dialog: the photo's address with the signed-in user's token, saved as <code>.jpg
        ActivityController<ProductDetailActivity> again = openDetail(withPhoto);
        again.get().findViewById(R.id.edit_action_button).performClick();
        // Choice 3 of the photo dialog downloads the photo.
        chooseFromPhotoDialog(again.get(), 3);
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = Downloads.last(again.get());
        // The download address is the server URL, a slash, then the photo's relative path.
        assertEquals(server.get().url() + "/" + withPhoto.getPhoto(), request.getUri().toString());
        // The file is named after the product code, so J1 becomes J1.jpg.
        assertTrue(request.getDestination().toString().endsWith("/J1.jpg"));
        assertTrue(Downloads.authorization(request).startsWith("Bearer "));
    }

    @Test
    public void quantitiesInOtherPointsOfSale_areListedFromTheDetailsSheet() {
        ProductDTO oil = save(product("Oil", "O1", "5555", "4"));
        Long company = server.get().repository("products").tenantOf(oil.getId());
        // A second point of sale is inserted, and its id is read from the returned JSON.
        Long other = server.get().repository("pointOfSales").insert(company, Json.object("name", "Harbour shop", "code", "POS2")).get("id").getAsLong();
        StockEntry entry = new StockEntry();
        entry.setQuantity(new BigDecimal(9));
        entry.setProduct(oil);
        PointOfSale harbour = new PointOfSale();
        harbour.setId(other);
        entry.setPointOfSale(harbour);
        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read.
        boolean[] saved = {false};
        // The stock of 9 is saved through the app's own repository, so it reaches the backend the
        // way the screens send it.
        new StockEntryRepository().save(app, entry, new Callback<StockEntry>() {
            @Override
            public void onSuccess(StockEntry result) {
                saved[0] = true;
            }

            @Override
            public void onFailure() {
                // A failed save throws, so the test stops at once instead of timing out in the
                // wait below.
                throw new AssertionError("stock entry not saved");
            }
        });
        // The wait ensures the entry is stored before the detail screen loads.
        MainLooper.idleUntil(() -> saved[0]);

        ActivityController<ProductDetailActivity> detail = openDetail(oil);
        BottomSheetDialog sheet = openSheet(detail.get());
        // The sheet's other-points-of-sale item starts the list screen.
        sheet.findViewById(R.id.product_status_other_pos).performClick();
        Intent intent = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(ProductOtherPosActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the detail screen plays it being covered by the new screen.
        detail.pause().stop();
        ActivityController<ProductOtherPosActivity> others = Robolectric.buildActivity(ProductOtherPosActivity.class, intent).setup();
        ListView list = others.get().findViewById(R.id.listView);
        // The adapter is awaited first, then the row view, before the point-of-sale name is read.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        MainLooper.idleUntil(() -> list.getChildCount() == 1
                && "Harbour shop".equals(((TextView) list.getChildAt(0).findViewById(R.id.pos_name)).getText().toString()));
        // The quantity 9 was saved for the second point of sale.
        assertEquals("9", ((TextView) list.getChildAt(0).findViewById(R.id.quantity)).getText().toString());
        // back on the detail, ⋮ shows the sheet again
        others.pause().stop().destroy();
        // After the other screen is destroyed, the detail screen is restarted and resumed as on
        // back navigation.
        detail.restart().resume();
        // The same sheet instance is shown again instead of a new one.
        assertSame(sheet, openSheet(detail.get()));
    }

    @Test
    public void barcodeLabels_optionsReachTheDownloadAndThePdfIsMadeFromTheProduct() throws Exception {
        ProductDTO soap = save(product("Olive soap", "S7", "6666", null));
        // opened from the product list, as a user reaches it
        ActivityController<Host> products = showProducts();
        waitForNames(products, "Olive soap");
        ((RecyclerView) products.get().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent opened = shadowOf(products.get()).getNextStartedActivityForResult().intent;
        ActivityController<ProductDetailActivity> detail = Robolectric.buildActivity(ProductDetailActivity.class, opened).setup();
        MainLooper.idleUntil(() -> "Olive soap".equals(text(detail.get(), R.id.productNameEdit)));
        openSheet(detail.get()).findViewById(R.id.product_label).performClick();
        Intent intent = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(ProductLabelActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ProductLabelActivity> labels = Robolectric.buildActivity(ProductLabelActivity.class, intent).setup();
        ProductLabelActivity screen = labels.get();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // More than two entries must load so that index 2 exists.
        MainLooper.idleUntil(() -> ((Spinner) screen.findViewById(R.id.numLabels)).getCount() > 2);
        ((Spinner) screen.findViewById(R.id.numLabels)).setSelection(2);
        ((SwitchCompat) screen.findViewById(R.id.show_product_name)).setChecked(true);
        ((SwitchCompat) screen.findViewById(R.id.show_product_code)).setChecked(true);
        ((SwitchCompat) screen.findViewById(R.id.show_borders)).setChecked(true);
        MainLooper.idleUntil(() -> true);
        // The selected label is read after idling and must reach the download as numLabels.
        String count = ((Spinner) screen.findViewById(R.id.numLabels)).getSelectedItem().toString();
        screen.findViewById(R.id.downloadButton).performClick();

        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = Downloads.last(screen);
        Uri uri = request.getUri();
        // The download calls /api/products/<id>/PDFBarcode, with each option as a query parameter.
        assertEquals("/api/products/" + soap.getId() + "/PDFBarcode", uri.getPath());
        assertEquals(count, uri.getQueryParameter("numLabels"));
        assertEquals("true", uri.getQueryParameter("showName"));
        assertEquals("true", uri.getQueryParameter("showCode"));
        // The price switch is left untouched, so its current state, whatever it is, must be what
        // is sent.
        assertEquals(String.valueOf(((SwitchCompat) screen.findViewById(R.id.show_product_price)).isChecked()), uri.getQueryParameter("showPrice"));
        assertEquals("true", uri.getQueryParameter("showBorder"));
        // what the download fetches: a PDF with the product's name and code
        HttpURLConnection get = Downloads.fetch(request);
        // ISO-8859-1 maps each byte to one char, so the raw PDF bytes can be searched as text.
        String pdf = new String(get.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        // PDF text strings are written in parentheses, which is why the name, "Code: S7" and the
        // barcode are matched inside them.
        assertTrue(pdf.contains("(Olive soap)") && pdf.contains("(Code: S7)") && pdf.contains("(6666)"));
    }

    @Test
    public void shareProduct_textFollowsTheSharingPreferences_andTheBarcodeImageGoesThroughTheFileProvider() throws Exception {
        // The sharing text holds name, code and quantity, and no image is set, so the barcode 7777
        // must be absent from the text.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putStringSet("pref_sharing_text", new HashSet<>(Arrays.asList("name", "code", "quantity")))
                .putString("pref_sharing_image", "none").commit();
        ProductDTO honey = save(product("Honey", "H1", "7777", "3"));
        ProductDetailActivity screen = openDetail(honey).get();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(screen).clickMenuItem(R.id.action_share);
        // The started intent is a chooser, so the ACTION_SEND intent is taken from its
        // EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Passing the text as the message shows it in the failure report.
        assertTrue(text, text.contains("Honey") && text.contains("H1") && text.contains("3"));
        assertTrue(text, !text.contains("7777"));

        // The barcode image is shared as a FileProvider URI, /shared_images/shared_image.png,
        // which maps to images/shared_image.png in the cache folder.
        screen.findViewById(R.id.shareBarcodeBtn).performClick();
        Intent image = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zalvario.wama", stream.getAuthority());
        assertEquals("/shared_images/shared_image.png", stream.getPath());
        // Decoding the cached file and getting a width above zero shows that a real image was
        // written.
        assertTrue(BitmapFactory.decodeFile(new File(screen.getCacheDir(), "images/shared_image.png").getPath()).getWidth() > 0);
    }

    @Test
    public void deleteSeveralProducts_fromTheListsSelectionMode() {
        save(product("Apple", "A1", "0001", null));
        save(product("Pear", "P1", "0002", null));
        save(product("Plum", "P2", "0003", null));
        ActivityController<Host> list = showProducts();
        waitForNames(list, "Plum", "Pear", "Apple");
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        // Long-pressing the first and third rows selects two products and leaves the middle row,
        // Pear, unselected.
        rows.getChildAt(0).performLongClick();
        MainLooper.idleUntil(() -> true);
        rows.getChildAt(2).performLongClick();
        MainLooper.idleUntil(() -> true);
        shadowOf(list.get()).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForNames(list, "Pear");
        // Only one product is left in the backend repository.
        assertEquals(1, server.get().repository("products").all().size());
    }

    // ---- helpers

    static void chooseFromPhotoDialog(Activity screen, int choice) {
        // Tapping the product image opens a list dialog, and the choice is clicked by its
        // position, with the same number passed as the id.
        screen.findViewById(R.id.productImage).performClick();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, choice, choice);
        MainLooper.idleUntil(() -> true);
    }

    /** A tap on the toolbar's overflow (⋮) button shows the product's sheet. */
    static BottomSheetDialog openSheet(ProductDetailActivity screen) {
        // The overflow button is found by its content description, and exactly one match is
        // required.
        ArrayList<View> overflow = new ArrayList<>();
        screen.findViewById(R.id.toolbar).findViewsWithText(overflow,
                screen.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, overflow.size());
        overflow.get(0).performClick();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        // the sheet takes the overflow menu's place
        assertFalse(((Toolbar) screen.findViewById(R.id.toolbar)).isOverflowMenuShowing());
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    static void longPress(RecyclerView list, View child) {
        // Between DOWN and UP, the main looper clock is advanced past the long-press timeout plus
        // 100 ms, so the press counts as a long press.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The UP event takes the advanced clock as its event time.
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        MainLooper.idleUntil(() -> true);
    }

    JsonObject storedProduct(Long id) {
        // This scans every stored product for a matching id and returns null when there is none;
        // id.equals works because getAsLong is boxed to Long.
        for (JsonObject p : server.get().repository("products").all()) {
            if (id.equals(p.get("id").getAsLong())) return p;
        }
        return null;
    }
}
