/*
 * Drives the app's stock screens under Robolectric against a backend that a JUnit rule serves
 * in-process. Each test seeds records straight into that backend's repositories, works the
 * scanners, dialogs, lists and detail screens through their views, then reads the repositories
 * back to check stock entries and product quantities. Seeding and reading are scoped by the
 * company and point of sale picked in the @Before method. Scan results travel from a scanner
 * activity to the load screen as a parcelled result intent, matched to the request intent that
 * startScanner stored in scanIntents, so startScanner must run before returnFrom. Because requests
 * answer asynchronously, each step waits with MainLooper polling rather than a single idle.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.lifecycle.ViewModelProvider;
import com.zalvario.wama.ProductFragment;
import com.zalvario.wama.view.ProductExpiryDateFragment;
import com.zalvario.wama.view.ui.lotnumber.LotNumberActivity;
import com.zalvario.wama.view.ui.lotnumber.ProductLotNumberFragment;
import com.zalvario.wama.viewModel.ProductSharedViewModel;
import android.content.ComponentName;
import android.graphics.ImageFormat;
import android.media.Image;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.zalvario.wama.MLScannerActivity;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.view.StockEntryDetailActivity;
import com.zalvario.wama.view.purchaseOrder.PurchaseOrderDetailActivity;
import java.lang.reflect.Proxy;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.GVisionScannerActivity;
import com.zalvario.wama.LoadFragment;
import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.SimpleScannerActivity;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.testutil.StartChain;
import com.zalvario.wama.view.ScanDialogFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backendstandin.BackendStandIn;
import backendstandin.Json;

/** The stock jobs: scanning to load and unload, stock entries, reasons, lot numbers, expiry dates. */
@RunWith(RobolectricTestRunner.class)
public class StockJobsTest {

    /**
     * JUnit 4 builds a new instance of this class for each test, so this rule and the fields below
     * start afresh in every test; server.get() reaches the backend whose repositories the tests
     * seed and check.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Used for preferences, permission grants and the intents the helpers build.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every repository call passes this id, so records seeded and read here all belong to one
     * company.
     */
    long companyId;
    /**
     * Product quantities are kept in a "_quantities" object keyed by this id written as a string;
     * product() and quantity() both use that key.
     */
    long posId;

    /**
     * Runs before each test and needs the backend to hold at least one company and one point of
     * sale, or get(0) throws and every test fails.
     */
    @Before
    public void seedCompanyData() {
        companyId = Json.lng(server.get().repository("companies").all().get(0), "id");
        posId = Json.lng(server.get().repository("pointOfSales").all().get(0), "id");
    }

    // ---- Load and unload by scanning

    @Test
    public void scanningWithTheCameraLoadsAndUnloadsStockAndTheListDeletes() {
        // The apple starts with 5 in stock: the load of 3 should make it 8, and deleting that
        // entry should bring it back to 5.
        long apple = product("Apple", "1111", "5");
        // Shelf gets priority 1 and Back room priority 0; the scan dialog is expected to preselect
        // Back room, so the test picks Shelf by hand.
        long shelf = insert("locations", Json.object("name", "Shelf", "priority", 1, "timeModified", Json.now()));
        insert("locations", Json.object("name", "Back room", "priority", 0, "timeModified", Json.now()));
        // Acme is the only supplier and the dialog never picks one, yet the saved entry is
        // expected to carry it.
        long acme = insert("suppliers", Json.object("name", "Acme", "priority", 0, "timeModified", Json.now()));
        // Damaged is inserted before Count, but the reason spinner is expected to list a blank
        // choice first and then Count before Damaged.
        long damaged = insert("stockEntryReasons", Json.object("name", "Damaged"));
        insert("stockEntryReasons", Json.object("name", "Count"));
        // commit() writes synchronously, so the expiry-date option is in place before any screen
        // reads it and the date chosen in the dialog is sent.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_general_product_expiry_date", true).commit();

        Host main = openLoadScreen();
        // Granted before the tap, because the tap is expected to start the scanner as the next
        // activity for a result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.barcode_fab_button).performClick();
        // The request intent is kept: receiveResult needs this same intent to deliver the
        // scanner's answer back to the load screen.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(GVisionScannerActivity.class.getName(), scan.getComponent().getClassName());
        GVisionScannerActivity scanner = Robolectric.buildActivity(GVisionScannerActivity.class, scan).setup().get();
        RecyclerView scanned = scanner.findViewById(R.id.scanned_list_recycler_view);

        // the detector's codes: a known one twice, an unknown one that becomes a new product
        decoded(scanner, "1111");
        // The second decode of 1111 is sent only once its first row exists, so the repeat adds to
        // that row; the list then holds two rows, with the apple at +2.
        MainLooper.idleUntil(() -> scanned.getAdapter().getItemCount() == 1);
        decoded(scanner, "1111");
        decoded(scanner, "2222");
        MainLooper.idleUntil(() -> scanned.getAdapter().getItemCount() == 2);
        // A RecyclerView makes no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this.
        layout(scanned);
        // The apple was decoded first but sits at position 1, so a new row is expected at the top;
        // 2222 is unknown and shows as a created product.
        assertEquals("New product", text(scanned.findViewHolderForAdapterPosition(0).itemView, R.id.productName));
        assertEquals("+2", text(scanned.findViewHolderForAdapterPosition(1).itemView, R.id.productQuantityAdded));

        // the dialog of the apple: the quantity emptied counts as none and + three times makes 3,
        // then a location, the reason (from the stand-in) and a best-before date
        tap(scanned, 1);
        // The dialog fragment is found by its tag in the scanner's own fragment manager.
        ScanDialogFragment dialog = (ScanDialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("ScanDialogFragment");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        TextView added = alert.findViewById(R.id.scan_dialog_quantity_added);
        // Emptying the field and tapping + three times gives "+3", which shows an empty field
        // counts as zero.
        added.setText("");
        for (int i = 0; i < 3; i++) alert.findViewById(R.id.scan_dialog_btn_increase).performClick();
        assertEquals("+3", added.getText().toString());
        assertEquals("Back room", ((Spinner) alert.findViewById(R.id.scan_dialog_location_spinner)).getSelectedItem().toString());
        select(alert.findViewById(R.id.scan_dialog_location_spinner), "Shelf");
        Spinner reasons = alert.findViewById(R.id.reason_spinner);
        assertEquals("[, Count, Damaged]", items(reasons).toString());
        select(reasons, "Damaged");
        // The date is handed to the dialog's callback as epoch milliseconds instead of going
        // through a picker; only the month and the first digit of the day are checked later, so a
        // time-zone shift of one day still passes.
        dialog.onDateSelected(java.time.Instant.parse("2031-05-01T12:00:00Z").toEpochMilli());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted before the scanner is left.
        shadowOf(Looper.getMainLooper()).idle();

        // back in the load screen: one stock entry per product reaches the stand-in
        scanner.onBackPressed();
        // The scanner's result goes through a Parcel before delivery, as between real activities,
        // so extras that do not survive parcelling fail here.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, parcelled(shadowOf(scanner).getResultIntent()));
        // Two entries, one per product: the two 1111 decodes become one entry of 3 after the
        // dialog's change.
        MainLooper.idleUntil(() -> server.get().repository("stockEntries").count(companyId) == 2);
        JsonObject entry = entryOf(apple);
        // compareTo is used because BigDecimal.equals also compares scale, so 3 and 3.00 would
        // differ.
        assertEquals(0, new BigDecimal(3).compareTo(entry.get("quantity").getAsBigDecimal()));
        assertEquals(shelf, (long) Json.lng(entry, "location.id"));
        assertEquals(acme, (long) Json.lng(entry, "supplier.id"));
        // The entry's JSON is the failure message, so a wrong reason shows the whole record.
        assertEquals(entry.toString(), Long.valueOf(damaged), Json.lng(entry, "reason.id"));
        assertTrue(Json.str(entry, "bestBeforeDate").startsWith("2031-05-0"));
        // 5 in stock plus the loaded 3 gives 8.
        assertEquals("8", quantity(apple));
        JsonObject created = byName("products", "New product");
        assertEquals("2222", Json.str(created, "barcode"));
        // The product made from 2222 is loaded with the single scan it received.
        assertEquals(0, new BigDecimal(1).compareTo(entryOf(Json.lng(created, "id")).get("quantity").getAsBigDecimal()));

        RecyclerView list = main.findViewById(R.id.recyclerView);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        // The row is found by barcode because the test does not fix the order of the load screen's
        // list.
        assertEquals("Damaged", text(list.findViewHolderForAdapterPosition(rowOf(list, "1111")).itemView, R.id.stockEntryReason));

        // delete the apple's entry: long press selects it, the menu deletes it, its stock goes back
        longPress(list, rowOf(list, "1111"));
        // The long press put the list into selection mode, which is what makes this menu item act
        // on the apple's entry.
        shadowOf(main).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list is expected to drop the deleted row once the backend answers.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.get().repository("stockEntries").count(companyId));
        // Deleting the entry of 3 takes 8 back to 5.
        assertEquals("5", quantity(apple));
    }

    @Test
    public void zxingZbarAndAHardwareScannerReachTheSamePathAndAFailedEntryIsRetried() {
        // The pear goes through an unload of 1 (refused at 0, then 4 to 3), a ZBar load (3 to 4)
        // and a hardware-scanner load (4 to 5).
        long pear = product("Pear", "3333", "4");
        insert("locations", Json.object("name", "Shelf", "priority", 0, "timeModified", Json.now()));
        Host main = openLoadScreen();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        // ZXing: the decoded code of a product to unload; an unknown code is refused when products may not be created
        prefs.edit().putString("pref_scanner_library", "pref_zxing").putString("pref_scanner_direction", "pref_unload")
                .putBoolean("pref_general_scanner_create_product", false).commit();
        // ZXing and ZBar both run in SimpleScannerActivity, so startScanner asserts that class for
        // every library here.
        SimpleScannerActivity zxing = startScanner(main);
        // A ZXing Result built with no raw bytes and no result points, only the text and format.
        zxing.handleResult(new com.google.zxing.Result("3333", null, null, com.google.zxing.BarcodeFormat.EAN_13));
        RecyclerView scanned = zxing.findViewById(R.id.scanned_list_recycler_view);
        MainLooper.idleUntil(() -> scanned.getAdapter().getItemCount() == 1);
        // With product creation off, an unknown code only raises a toast, and the list stays at
        // one row.
        zxing.handleResult(new com.google.zxing.Result("9999", null, null, com.google.zxing.BarcodeFormat.EAN_13));
        MainLooper.idleUntil(() -> "Product not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, scanned.getAdapter().getItemCount());

        // meanwhile the stock went: the unload is refused, the row stays unsaved and Retry sends it again
        server.get().repository("products").update(companyId, withQuantity(pear, "0"));
        // The pear's stock was set to 0 just before, so the backend refuses the unload that
        // arrives here.
        returnFrom(main, zxing);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Waits for both the row and the snackbar, because the error snackbar can appear after the
        // row does.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1 && snackbarText(main) != null);
        assertEquals("The quantity in stock can't go below zero", snackbarText(main));
        layout(list);
        assertEquals("Not saved", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.productDescription));
        server.get().repository("products").update(companyId, withQuantity(pear, "4"));
        // With the stock back at 4, the snackbar's action sends the unsaved row again, and this
        // time it is accepted.
        snackbarAction(main).performClick();
        MainLooper.idleUntil(() -> server.get().repository("stockEntries").count(companyId) == 1);
        assertEquals("3", quantity(pear));

        // ZBar's result (its view loads native decoder libraries that only an Android device has)
        prefs.edit().putString("pref_scanner_direction", "pref_load").commit();
        // Only the direction changed, so this scan loads.
        SimpleScannerActivity zbar = startScanner(main);
        // The ZBar Result is built directly and handed to handleResult, so its scanner view never
        // has to decode.
        me.dm7.barcodescanner.zbar.Result result = new me.dm7.barcodescanner.zbar.Result();
        result.setContents("3333");
        zbar.handleResult(result);
        MainLooper.idleUntil(() -> ((RecyclerView) zbar.findViewById(R.id.scanned_list_recycler_view)).getAdapter().getItemCount() == 1);
        // Loading 1 takes the pear from 3 to 4.
        returnFrom(main, zbar);
        MainLooper.idleUntil(() -> server.get().repository("stockEntries").count(companyId) == 2);
        assertEquals("4", quantity(pear));

        // a hardware scanner types the code and Enter
        prefs.edit().putBoolean("pref_general_external_barcode", true).commit();
        // startScanner stores this intent under the same class name as the two earlier scanners,
        // replacing theirs; returnFrom always uses the latest.
        SimpleScannerActivity external = startScanner(main);
        // Each key is dispatched as a down and an up event; four 3 keys and then Enter deliver the
        // code 3333.
        for (int key : new int[]{KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_ENTER}) {
            external.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            external.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        MainLooper.idleUntil(() -> ((RecyclerView) external.findViewById(R.id.scanned_list_recycler_view)).getAdapter().getItemCount() == 1);
        returnFrom(main, external);
        MainLooper.idleUntil(() -> server.get().repository("stockEntries").count(companyId) == 3);
        // The third entry loads 1 more: 4 becomes 5.
        assertEquals("5", quantity(pear));
    }

    // ---- ML Kit scanner

    @Test
    public void mlScannerIsDeclaredOpensAndShowsTheCodeItsDecoderReads() throws Exception {
        // PackageManager.getActivityInfo throws NameNotFoundException for a component the manifest
        // does not declare, so reaching assertNotNull proves the declaration.
        assertNotNull(app.getPackageManager().getActivityInfo(new ComponentName(app, MLScannerActivity.class), 0));
        // ML Kit starts from its provider, declared in the manifest (Robolectric starts no library provider by itself)
        Robolectric.setupContentProvider(com.google.mlkit.common.internal.MlKitInitProvider.class, "com.zalvario.wama.mlkitinitprovider");
        // setup() runs create, start and resume, which is where the permission request is
        // expected.
        MLScannerActivity ml = Robolectric.buildActivity(MLScannerActivity.class).setup().get();
        // no camera permission yet: it asks for it
        assertEquals(Manifest.permission.CAMERA, shadowOf(ml).getLastRequestedPermission().requestedPermissions[0]);

        // a frame the camera hands over, and the decoder's answer for it
        Barcode code = new Barcode(fake(BarcodeSource.class, "getFormat", Barcode.FORMAT_CODE_128, "getRawValue", "]C1012345"));
        // The decoder is a proxy whose process() answers, whatever frame it gets, a finished Task
        // holding one Code 128 barcode.
        BarcodeScanner decoder = fake(BarcodeScanner.class, "process", Tasks.forResult(java.util.Collections.singletonList(code)));
        // A 640 by 480 YUV_420_888 image with zero-filled planes; only its shape matters to the
        // code under test.
        Image image = new Image() {
            public int getFormat() { return ImageFormat.YUV_420_888; }
            public int getWidth() { return 640; }
            public int getHeight() { return 480; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            // The Y plane has row stride 640, pixel stride 1 and 640 × 480 = 307200 bytes; each
            // chroma plane has row stride 320, pixel stride 2 and 640 × 240 = 153600 bytes.
            public Plane[] getPlanes() { return new Plane[]{plane(640, 1, 640 * 480), plane(320, 2, 640 * 240), plane(320, 2, 640 * 240)}; }
            public void close() { }
        };
        // The frame proxy answers this image and a rotation of 0 degrees; its other methods answer
        // defaults.
        ImageProxy frame = fake(ImageProxy.class, "getImage", image, "getImageInfo", fake(ImageInfo.class, "getRotationDegrees", 0));
        // processImageProxy is private, so it is reached by reflection and made accessible before
        // invoke.
        Method process = MLScannerActivity.class.getDeclaredMethod("processImageProxy", BarcodeScanner.class, ImageProxy.class);
        process.setAccessible(true);
        process.invoke(ml, decoder, frame);
        TextView bottom = ml.findViewById(R.id.bottomText);
        // The screen is expected to show the format name and the raw value without its leading
        // "]C1" prefix.
        MainLooper.idleUntil(() -> "Code128 - 012345".equals(bottom.getText().toString()));
    }

    /**
     * The direct buffer is allocated once, outside the plane, so each getBuffer() call returns the
     * same zero-filled buffer.
     */
    static Image.Plane plane(int rowStride, int pixelStride, int size) {
        java.nio.ByteBuffer bytes = java.nio.ByteBuffer.allocateDirect(size);
        return new Image.Plane() {
            public int getRowStride() { return rowStride; }
            public int getPixelStride() { return pixelStride; }
            public java.nio.ByteBuffer getBuffer() { return bytes; }
        };
    }

    /** An interface whose named methods answer the given values (others: null, 0 or false). */
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, Object... answers) {
        // The answers are name-value pairs, and the first pair whose name matches wins; matching
        // uses the name alone, so overloads share an answer, and an odd trailing element is never
        // read because the loop needs i + 1 in range. An answer is returned unconverted, so it
        // must fit the method's return type. Object methods go through the handler too: hashCode()
        // gives 0, equals() gives false and toString() gives null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            for (int i = 0; i + 1 < answers.length; i += 2) if (answers[i].equals(method.getName())) return answers[i + 1];
            Class<?> r = method.getReturnType();
            // Primitive return types need a non-null value, since a proxy returning null for one
            // throws NullPointerException; only these five types get defaults.
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            return null;
        });
    }

    // ---- Stock entry detail

    @Test
    public void aStockEntryIsEditedLinksToItsPurchaseOrderAndIsDeleted() {
        // Both options are on, so the detail shows the best-before date and lot number fields this
        // test fills.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_general_product_expiry_date", true)
                .putBoolean("pref_general_lot_numbers", true).commit();
        // The apple's 10 matches the seeded entry of 10, so after the edit to 8 and the delete the
        // product should read 8 and then 0.
        long apple = product("Apple", "1111", "10");
        long shelf = insert("locations", Json.object("name", "Shelf", "timeModified", Json.now()));
        long backRoom = insert("locations", Json.object("name", "Back room", "timeModified", Json.now()));
        long acme = insert("suppliers", Json.object("name", "Acme", "timeModified", Json.now()));
        long beta = insert("suppliers", Json.object("name", "Beta", "timeModified", Json.now()));
        long vat = insert("taxes", Json.object("name", "VAT", "value", 20, "percentage", true));
        long lot = insert("lotNumbers", Json.object("name", "L1", "closed", false));
        // The purchase order exists only inside the entry as an id and code; the detail is
        // expected to link to it from that alone.
        long entryId = insert("stockEntries", Json.object("quantity", 10, "product", Json.ref(apple), "pointOfSale", Json.ref(posId),
                "supplier", Json.object("id", acme, "name", "Acme"), "location", Json.object("id", shelf, "name", "Shelf"),
                "note", "first", "purchaseOrder", Json.object("id", 5, "code", "PO-5"), "createdBy", BackendStandIn.ADMIN_LOGIN,
                "timeCreated", Json.now(), "createdDate", Json.now()));
        StartChain.signIn(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);

        // a step taken in edit mode and then cancelled is not saved by the next edit
        StockEntryDetailActivity cancelled = openEntry(apple, entryId);
        cancelled.findViewById(R.id.fabEdit).performClick();
        // One decrease in edit mode; the snackbar action tapped next is expected to undo it.
        cancelled.findViewById(R.id.stock_entry_btn_decrease).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The counter is taken before the snackbar action is tapped, and the wait after the tap
        // uses it, so the check only continues once the requests that tap sends have answered.
        java.util.concurrent.atomic.AtomicInteger reloads = MainLooper.countUnanswered(app);
        snackbarAction(cancelled).performClick();
        MainLooper.idleUntilAnswered(reloads);
        cancelled.findViewById(R.id.fabEdit).performClick();
        cancelled.findViewById(R.id.fabSave).performClick();
        MainLooper.idleUntil(cancelled::isFinishing);
        // The cancelled decrease must not reach the save: the entry stays at 10.
        assertEquals(0, BigDecimal.TEN.compareTo(server.get().repository("stockEntries").get(companyId, entryId).get("quantity").getAsBigDecimal()));

        StockEntryDetailActivity detail = openEntry(apple, entryId);
        TextView reference = detail.findViewById(R.id.reference);
        assertEquals("PO-5", reference.getText().toString());
        reference.performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(PurchaseOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The purchase order's id travels in a bundle extra named "bundle".
        assertEquals(5L, order.getBundleExtra("bundle").getLong("purchaseOrderId"));
        assertEquals("Acme", text(detail.getWindow().getDecorView(), R.id.stockEntriesSupplierEdit));

        // edit: two fewer, another supplier and location, a price with tax, the lot, a best-before date, a note
        detail.findViewById(R.id.fabEdit).performClick();
        // Each decrease takes 1 from 10, so two show "+8".
        detail.findViewById(R.id.stock_entry_btn_decrease).performClick();
        detail.findViewById(R.id.stock_entry_btn_decrease).performClick();
        assertEquals("+8", text(detail.getWindow().getDecorView(), R.id.stock_entry_quantity_change));
        select(detail.findViewById(R.id.stockEntryDetailSupplierSpinner), "Beta");
        select(detail.findViewById(R.id.stockEntryDetailLocationSpinner), "Back room");
        ((TextView) detail.findViewById(R.id.stockEntryPriceEdit)).setText("2.50");
        // The tax is listed by its name and its value with a percent sign.
        select(detail.findViewById(R.id.taxSpinner), "VAT 20%");
        // The lot is listed by its name and, in parentheses, the stock it holds, 0 before this
        // save.
        select(detail.findViewById(R.id.lotNumberSpinner), "L1 (0)");
        detail.onDateSelected(java.time.Instant.parse("2031-05-01T12:00:00Z").toEpochMilli());
        ((TextView) detail.findViewById(R.id.stockEntryNoteEdit)).setText("recounted");
        detail.findViewById(R.id.fabSave).performClick();
        MainLooper.idleUntil(detail::isFinishing);
        // A save finishes the detail with operation 1; a delete finishes it with operation 0.
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("operation", -1));
        JsonObject saved = server.get().repository("stockEntries").get(companyId, entryId);
        assertEquals(0, new BigDecimal(8).compareTo(saved.get("quantity").getAsBigDecimal()));
        assertEquals(beta, (long) Json.lng(saved, "supplier.id"));
        assertEquals(backRoom, (long) Json.lng(saved, "location.id"));
        assertEquals(vat, (long) Json.lng(saved, "price.tax.id"));
        assertEquals(0, new BigDecimal("2.50").compareTo(Json.path(saved, "price.price").getAsBigDecimal()));
        assertEquals(lot, (long) Json.lng(saved, "lotNumber.id"));
        assertTrue(Json.str(saved, "bestBeforeDate").startsWith("2031-05-0"));
        assertEquals("recounted", Json.str(saved, "note"));
        // The entry went from 10 to 8, so the product goes from 10 to 8.
        assertEquals("8", quantity(apple));

        // the lot was closed meanwhile: saving again gives the translated error
        JsonObject closed = server.get().repository("lotNumbers").get(companyId, lot);
        // The lot is closed directly in the backend, so a save that was valid before now fails.
        closed.addProperty("closed", true);
        server.get().repository("lotNumbers").update(companyId, closed);
        StockEntryDetailActivity again = openEntry(apple, entryId);
        again.findViewById(R.id.fabEdit).performClick();
        // Saved without changes: the entry's lot alone triggers the error.
        again.findViewById(R.id.fabSave).performClick();
        MainLooper.idleUntil(() -> snackbarText(again) != null && snackbarText(again).contains("closed"));
        assertEquals("The lot number L1 is closed", snackbarText(again));

        // delete from the menu
        shadowOf(again).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete finishes the detail once the backend answers.
        MainLooper.idleUntil(again::isFinishing);
        assertEquals(0, shadowOf(again).getResultIntent().getIntExtra("operation", -1));
        assertNull(server.get().repository("stockEntries").get(companyId, entryId));
        // Removing the entry of 8 takes the product from 8 to 0.
        assertEquals("0", quantity(apple));
    }

    // ---- Lot numbers

    @Test
    public void lotNumbersAreListedCreatedEditedClosedAndDeletedAndAnUnloadTheLotCanNotCoverIsRefused() {
        // Lot numbers are off by default; with this the product list's menu offers them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_general_lot_numbers", true).commit();
        long apple = product("Apple", "1111", "5");
        // A-01 holds 4 and C-03 holds 2 loaded minus 1 unloaded, so 1; the product's 5 matches 4 +
        // 2 − 1.
        long a01 = insert("lotNumbers", Json.object("name", "A-01", "closed", false));
        long c03 = insert("lotNumbers", Json.object("name", "C-03", "closed", false));
        // The tax is seeded because openEntry waits until the tax spinner has an adapter.
        insert("taxes", Json.object("name", "VAT", "value", 20, "percentage", true));
        insert("stockEntries", Json.object("quantity", 4, "product", Json.ref(apple), "pointOfSale", Json.ref(posId), "lotNumber", Json.object("id", a01, "name", "A-01")));
        insert("stockEntries", Json.object("quantity", 2, "product", Json.ref(apple), "pointOfSale", Json.ref(posId), "lotNumber", Json.object("id", c03, "name", "C-03")));
        long unload = insert("stockEntries", Json.object("quantity", -1, "product", Json.ref(apple), "pointOfSale", Json.ref(posId),
                "lotNumber", Json.object("id", c03, "name", "C-03"), "timeCreated", Json.now()));
        StartChain.signIn(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);

        // from the product list's menu
        Host products = Robolectric.buildActivity(Host.class).setup().get();
        // ProductFragment is hosted only for its menu, which opens the lot number screen.
        products.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ProductFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(products).clickMenuItem(R.id.action_lot_numbers);
        Intent open = shadowOf(products).getNextStartedActivity();
        assertEquals(LotNumberActivity.class.getName(), open.getComponent().getClassName());
        LotNumberActivity lots = Robolectric.buildActivity(LotNumberActivity.class, open).setup().get();
        RecyclerView list = lots.findViewById(R.id.recyclerView);
        // C-03 is expected after A-01, so the list is in name order.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("A-01", text(list.getChildAt(0), R.id.name));
        assertEquals("4", text(list.getChildAt(0), R.id.quantity));

        // create one
        lots.findViewById(R.id.newItemFab).performClick();
        // The create form is another fragment, so its save button exists only once the transaction
        // has run.
        MainLooper.idleUntil(() -> lots.findViewById(R.id.saveFab) != null);
        ((TextView) lots.findViewById(R.id.name)).setText("B-02");
        ((TextView) lots.findViewById(R.id.description)).setText("Spring harvest");
        lots.findViewById(R.id.saveFab).performClick();
        // Three lots: the two seeded and the new B-02.
        MainLooper.idleUntil(() -> server.get().repository("lotNumbers").count(companyId) == 3);
        assertEquals("Spring harvest", Json.str(byName("lotNumbers", "B-02"), "description"));
        // the app refreshes the list on the save's answer (its "saved" snackbar), which a screen left before it would drop;
        // the clock runs on, so that a snackbar still queued makes way for it
        MainLooper.idleWithClockUntil(() -> snackbarText(lots) != null);
        // Back to the list, which must reload to show B-02.
        lots.getSupportFragmentManager().popBackStack();
        MainLooper.idleUntil(() -> lots.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) lots.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);

        // edit A-01: it is closed
        RecyclerView again = lots.findViewById(R.id.recyclerView);
        layout(again);
        // The click goes to the row's coordinatorLayout, the view expected to take it, not to the
        // row itself.
        again.getChildAt(0).findViewById(R.id.coordinatorLayout).performClick();
        // Waits until the form shows A-01's stock of 4, which shows its data has loaded.
        MainLooper.idleUntil(() -> lots.findViewById(R.id.editFab) != null && "4".equals(text(lots.getWindow().getDecorView(), R.id.quantity)));
        lots.findViewById(R.id.editFab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.CompoundButton) lots.findViewById(R.id.supplierPriorityCheckbox)).setChecked(true);
        lots.findViewById(R.id.saveFab).performClick();
        // Saving with the checkbox ticked is expected to set the lot's closed flag.
        MainLooper.idleUntil(() -> Json.isTrue(server.get().repository("lotNumbers").get(companyId, a01), "closed"));

        // A-01 still holds stock: deleting it is refused with the translated error
        shadowOf(lots).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A-01 still holds 4, so the delete is refused and the record stays.
        MainLooper.idleUntil(() -> snackbarText(lots) != null && snackbarText(lots).contains("in use"));
        assertNotNull(server.get().repository("lotNumbers").get(companyId, a01));

        // B-02 is deleted
        lots.getSupportFragmentManager().popBackStack();
        // The fragment is replaced, so the RecyclerView is looked up again.
        MainLooper.idleUntil(() -> lots.findViewById(R.id.recyclerView) != null);
        RecyclerView third = lots.findViewById(R.id.recyclerView);
        MainLooper.idleUntil(() -> third.getAdapter().getItemCount() == 3);
        layout(third);
        // With A-01 at index 0 in name order, B-02 is at index 1 unless another row comes before
        // it.
        int b02 = "B-02".equals(text(third.getChildAt(1), R.id.name)) ? 1 : 2;
        third.getChildAt(b02).findViewById(R.id.coordinatorLayout).performClick();
        MainLooper.idleUntil(() -> lots.findViewById(R.id.editFab) != null);
        // Lets the detail fragment set up its menu before the delete item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(lots).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only B-02 goes; A-01 and C-03 remain.
        MainLooper.idleUntil(() -> server.get().repository("lotNumbers").count(companyId) == 2);

        // an unload of more than C-03 holds of the apple: the translated error
        StockEntryDetailActivity detail = openEntry(apple, unload);
        // Two decreases make the unload bigger than the 1 that C-03 holds.
        detail.findViewById(R.id.fabEdit).performClick();
        detail.findViewById(R.id.stock_entry_btn_decrease).performClick();
        detail.findViewById(R.id.stock_entry_btn_decrease).performClick();
        // The label shows C-03 holding 1 (2 − 1).
        assertEquals("C-03 (1)", ((Spinner) detail.findViewById(R.id.lotNumberSpinner)).getSelectedItem().toString());
        detail.findViewById(R.id.fabSave).performClick();
        MainLooper.idleUntil(() -> snackbarText(detail) != null && snackbarText(detail).startsWith("Not enough"));
        assertEquals("Not enough stock in the lot number C-03 (1)", snackbarText(detail));
        // The refused save leaves the unload at −1.
        assertEquals(0, new BigDecimal(-1).compareTo(server.get().repository("stockEntries").get(companyId, unload).get("quantity").getAsBigDecimal()));
    }

    // ---- The product's expiry dates and lot numbers tabs

    @Test
    public void theProductsExpiryDatesAndLotNumbersTabsShowItsStock() {
        // Both options enable the expiry-date and lot-number tabs under test.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_general_product_expiry_date", true)
                .putBoolean("pref_general_lot_numbers", true).commit();
        // 7 is the 4 with a date and lot plus the 3 with a date and no lot.
        long apple = product("Apple", "1111", "7");
        long lot = insert("lotNumbers", Json.object("name", "A-01", "closed", false));
        insert("stockEntries", Json.object("quantity", 4, "product", Json.ref(apple), "pointOfSale", Json.ref(posId),
                "bestBeforeDate", "2031-05-01T00:00:00.000Z", "lotNumber", Json.object("id", lot, "name", "A-01")));
        insert("stockEntries", Json.object("quantity", 3, "product", Json.ref(apple), "pointOfSale", Json.ref(posId),
                "bestBeforeDate", "2031-06-01T00:00:00.000Z"));
        StartChain.signIn(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        // Loaded with its relations and stock entry info, which the tabs are expected to list.
        ProductDTO product = load("/api/products/" + apple + "?includeRelations=true&stockEntryInfo=true", ProductDTO.class);

        // hosted as the product detail's pager hosts them, the product selected in the shared model
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ProductExpiryDateFragment expiry = new ProductExpiryDateFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, expiry).commitNow();
        // The product is selected in the host's shared view model after the fragment is attached,
        // as the detail screen's pager does.
        new ViewModelProvider(host).get(ProductSharedViewModel.class).select(product);
        RecyclerView dates = expiry.getView().findViewById(R.id.recycler_view);
        // One row per best-before date, the earlier date first, shown day first and dash
        // separated.
        MainLooper.idleUntil(() -> dates.getAdapter().getItemCount() == 2);
        layout(dates);
        assertEquals("01-05-2031", text(dates.getChildAt(0), R.id.best_before_date));
        assertEquals("4", text(dates.getChildAt(0), R.id.quantity));
        assertEquals("3", text(dates.getChildAt(1), R.id.quantity));

        ProductLotNumberFragment lots = new ProductLotNumberFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, lots).commitNow();
        RecyclerView rows = lots.getView().findViewById(R.id.recyclerView);
        // Only the entry of 4 has a lot, so the lot tab shows one row.
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        assertEquals("A-01", text(rows.getChildAt(0), R.id.name));
        assertEquals("4", text(rows.getChildAt(0), R.id.quantity));
        // The "no items" message is hidden once a row is shown.
        assertEquals(View.GONE, lots.getView().findViewById(R.id.no_items_message).getVisibility());
    }

    /** The detail as the product's stock tab opens it: the entry and the product as the app loaded them. */
    StockEntryDetailActivity openEntry(long productId, long entryId) {
        // If no entry has this id, the extra is null.
        StockEntry entry = null;
        // Every entry of the product is scanned, and the last one with this id is kept.
        for (StockEntry e : load("/api/stock-entries/product/" + productId, StockEntry[].class)) if (e.getId() == entryId) entry = e;
        ProductDTO product = load("/api/products/" + productId + "?includeRelations=true&stockEntryInfo=true", ProductDTO.class);
        Intent intent = new Intent(app, StockEntryDetailActivity.class);
        intent.putExtra("stockEntry", entry);
        intent.putExtra("product", product);
        // The intent goes through a Parcel, so the activity receives its own copies of the entry
        // and the product, as when another screen starts it.
        StockEntryDetailActivity detail = Robolectric.buildActivity(StockEntryDetailActivity.class, parcelled(intent)).setup().get();
        Spinner suppliers = detail.findViewById(R.id.stockEntryDetailSupplierSpinner);
        Spinner taxes = detail.findViewById(R.id.taxSpinner);
        // The three spinners get adapters only after their requests answer; waiting for all three
        // keeps later select() calls from finding empty lists.
        MainLooper.idleUntil(() -> suppliers.getAdapter() != null && taxes.getAdapter() != null
                && ((Spinner) detail.findViewById(R.id.lotNumberSpinner)).getAdapter() != null);
        return detail;
    }

    /** A GET through the app's request service. */
    <T> T load(String path, Class<T> type) {
        // The app's request service is fetched by its registered name, so the GET goes through the
        // same client the screens use.
        RequestService requests = ServiceLocator.getService("RequestService");
        // A one-element array, because the anonymous callback can only assign through a final
        // reference.
        Object[] result = {null};
        // Sent with no body, no tag and an empty header map; onFailure throws inside the callback,
        // which fails the test.
        requests.sendGsonRequest(app, 0, Constants.SERVER_URL + path, null, type, null, new java.util.HashMap<>(), new Callback<T>() {
            @Override
            public void onSuccess(T answer) {
                result[0] = answer;
            }

            @Override
            public void onFailure() {
                throw new AssertionError("GET " + path + " failed");
            }
        });
        // A success whose answer is null leaves the slot empty, so this wait does not end.
        MainLooper.idleUntil(() -> result[0] != null);
        return type.cast(result[0]);
    }


    /**
     * Taps the load screen's scan button, checks that it started SimpleScannerActivity, and
     * records the request intent under the class name so that returnFrom can deliver the result.
     */
    SimpleScannerActivity startScanner(Host main) {
        main.findViewById(R.id.barcode_fab_button).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SimpleScannerActivity.class.getName(), scan.getComponent().getClassName());
        scanIntents.put(scan.getComponent().getClassName(), scan);
        return Robolectric.buildActivity(SimpleScannerActivity.class, scan).setup().get();
    }

    /**
     * Keyed by class name, so starting a second scanner of the same class replaces the first one's
     * intent.
     */
    final java.util.Map<String, Intent> scanIntents = new java.util.HashMap<>();

    /** Back from a scanner: its result reaches the load screen. */
    void returnFrom(Host main, Activity scanner) {
        // Pressing back is what lets the scanner set its result, read next from the shadow.
        scanner.onBackPressed();
        // Only a scanner started through startScanner has an intent here.
        shadowOf(main).receiveResult(scanIntents.get(scanner.getClass().getName()), Activity.RESULT_OK, parcelled(shadowOf(scanner).getResultIntent()));
    }

    /**
     * Returns the product record with its quantity at this point of sale set from a decimal
     * string, ready for update().
     */
    JsonObject withQuantity(long productId, String quantity) {
        JsonObject p = server.get().repository("products").get(companyId, productId);
        Json.obj(p, "_quantities").addProperty(String.valueOf(posId), new BigDecimal(quantity));
        return p;
    }

    /**
     * Null while no snackbar text view is in the window.
     */
    static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Null while no snackbar is shown.
     */
    static TextView snackbarAction(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
    }


    /** Hosts a fragment the way MainActivity does: an AppCompatActivity with a content frame. */
    public static class Host extends AppCompatActivity {
        /**
         * Builds just a content frame, so each test can place the fragment it drives.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, because AppCompatActivity needs an AppCompat theme in
            // place when it sets up its window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // Fragment transactions in these tests target R.id.content_frame, so the frame must
            // carry that id.
            frame.setId(R.id.content_frame);
            setContentView(frame);
        }
    }

    /** The load screen as the bottom bar's scanner item opens it (MainActivity replaces its content frame with a LoadFragment). */
    Host openLoadScreen() {
        // Signs in before the fragment starts, so its first requests go out signed in.
        StartChain.signIn(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new LoadFragment()).commitNow();
        // The scan button is the fragment's; finding it means the fragment's view is attached.
        MainLooper.idleUntil(() -> host.findViewById(R.id.barcode_fab_button) != null);
        return host;
    }

    /** Hands a decoded code to the scanner's own result handling, as its detector does. */
    static void decoded(Object scanner, String code) {
        // getDeclaredMethod only searches the scanner's own class, so that class itself must
        // declare handleBarcodeResults(String); private access is opened next.
        try {
            Method handle = scanner.getClass().getDeclaredMethod("handleBarcodeResults", String.class);
            handle.setAccessible(true);
            handle.invoke(scanner, code);
        } catch (ReflectiveOperationException e) {
            // Missing methods, access errors and exceptions thrown inside the handler all surface
            // as assertion failures.
            throw new AssertionError(e);
        }
    }

    /**
     * Inserts the record for this company and returns the id the backend gave it.
     */
    long insert(String table, JsonObject record) {
        return Json.lng(server.get().repository(table).insert(companyId, record), "id");
    }

    /** A product of the company with stock at the point of sale. */
    long product(String name, String barcode, String quantity) {
        // The stock is keyed by the point of sale's id as a string, the form quantity() reads
        // back.
        JsonObject quantities = new JsonObject();
        quantities.addProperty(String.valueOf(posId), new BigDecimal(quantity));
        // Marked activated and tied to the point of sale, with creation and change times set to
        // now.
        return insert("products", Json.object("name", name, "barcode", barcode, "activated", true,
                "timeCreated", Json.now(), "timeModified", Json.now(), "pointOfSale", Json.ref(posId), "_quantities", quantities));
    }

    String quantity(long productId) {
        JsonObject p = server.get().repository("products").get(companyId, productId);
        // stripTrailingZeros alone would turn 10 into 1E+1; toPlainString gives "10". It also
        // turns 8.00 into "8" and 0.00 into "0".
        return Json.obj(p, "_quantities").get(String.valueOf(posId)).getAsBigDecimal().stripTrailingZeros().toPlainString();
    }

    JsonObject entryOf(long productId) {
        // Returns the first entry of the product, so it fits only where the product has a single
        // entry.
        for (JsonObject e : server.get().repository("stockEntries").list(companyId)) {
            if (productId == Json.lng(e, "product.id")) return e;
        }
        throw new AssertionError("no stock entry of product " + productId);
    }

    JsonObject byName(String table, String name) {
        // The first record with that name wins.
        for (JsonObject o : server.get().repository(table).list(companyId)) if (name.equals(Json.str(o, "name"))) return o;
        throw new AssertionError("no " + name + " in " + table);
    }

    /**
     * Only attached children are searched, so the list must be laid out first; the result is the
     * row's adapter position, not its child index.
     */
    static int rowOf(RecyclerView list, String barcode) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (barcode.equals(text(row, R.id.productBarCode))) return list.getChildAdapterPosition(row);
        }
        throw new AssertionError("no row of " + barcode);
    }

    static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        // String.valueOf shows a null item as "null" and otherwise uses toString(), the text that
        // select() matches.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) items.add(String.valueOf(spinner.getAdapter().getItem(i)));
        return items;
    }

    static void select(Spinner spinner, String text) {
        // The first item with exactly this text is selected.
        int i = items(spinner).indexOf(text);
        if (i < 0) throw new AssertionError(text + " not in " + items(spinner));
        spinner.setSelection(i);
    }

    static void layout(View view) {
        // Exactly 1080 by 1920, enough for each list in these tests to attach the rows the checks
        // read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays out the list, then sends a down and an up at the row's center 50 ms apart, both with
     * the same down time.
     */
    static void tap(RecyclerView rows, int position) {
        layout(rows);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handling the events posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Like tap(), but holds the press past the long-press timeout before lifting it.
     */
    static void longPress(RecyclerView rows, int position) {
        layout(rows);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the main looper's clock past the long-press timeout plus 100 ms, so the
        // long-press callback posted on the down event runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        long up = android.os.SystemClock.uptimeMillis();
        // The up keeps the down time t and carries the clock's new time.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, up, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A round trip through a Parcel, which gives a copy that holds only what survives parcelling.
     */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset to 0 before reading back.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The Parcel goes back to its pool; the copy no longer needs it.
        parcel.recycle();
        return copy;
    }

    /**
     * Throws if the view is missing or is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
