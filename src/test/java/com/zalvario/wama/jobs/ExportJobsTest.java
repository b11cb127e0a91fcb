/*
 * Exercises the export tab of the import/export screen as administrator, with two products seeded
 * before the screen is built. Each test presses an export button, then takes the single request
 * queued in Robolectric's ShadowDownloadManager through Downloads and checks its URL, title and
 * destination. It then fetches the file itself with the same Authorization header and parses it:
 * an XLSX through Apache POI, or a PDF searched as Latin-1 text. The Drive test completes the
 * download by hand, storing the file and sending ACTION_DOWNLOAD_COMPLETE, and then waits for the
 * snackbar the app shows when the upload is refused.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.testutil.Downloads;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.testutil.StartChain;
import com.zalvario.wama.utility.network.OAuth2Utils;
import com.zalvario.wama.view.importexport.ExportFragment;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backendstandin.BackendStandIn;
import backendstandin.Json;

/** The export tab of the import/export screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExportJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Both are set in openTheExportTab and used by every test.
     */
    private MainActivity main;
    private View tab;

    @Before
    public void openTheExportTab() {
        // Sign-in comes before the activity is built, so the app has a token when it makes
        // requests and downloads.
        StartChain.signIn(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        long company = Json.lng(server.get().repository("companies").all().get(0), "id");
        long pos = Json.lng(server.get().repository("pointOfSales").all().get(0), "id");
        // Each product gets one EUR price tied to the point of sale and a stock count there.
        product(company, pos, "Bolt", "B-1", "4000000000011", "Steel bolt", 12, "0.40");
        product(company, pos, "Anchor", "A-1", "4000000000028", "Wall anchor", 3, "1.20");
        // Granted beforehand, since no test here answers a permission request.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ShadowDownloadManager keeps its requests in static state. Resetting it lets
        // Downloads.only see just this test's request.
        ShadowDownloadManager.reset();

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_import_export));
        // Runs the fragment transaction started by the navigation, so the pager exists before it
        // is used.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        MainLooper.idleUntil(() -> exportFragment() != null && exportFragment().getView() != null);
        tab = exportFragment().getView();
    }

    @Test
    public void warehouseIsDownloadedAsASpreadsheetOfTheStoredProducts() throws Exception {
        tab.findViewById(R.id.buttonExport).performClick();
        // The snackbar appears once the download has been queued, so the request can be read next.
        MainLooper.idleUntil(() -> app.getString(R.string.export_download_in_progress).equals(snackbarText()));

        ShadowDownloadManager.ShadowRequest request = Downloads.only(app);
        assertEquals(server.get().url() + "/api/products/export", request.getUri().toString());
        // The name is "WAMAExport_" plus a four-digit year, two-digit month and day, a six-digit
        // time and ".xlsx".
        assertTrue(request.getTitle().toString().matches("WAMAExport_\\d{4}-\\d\\d-\\d\\d_\\d{6}\\.xlsx"));
        assertTrue(request.getDestination().getPath().endsWith("/Download/" + request.getTitle()));
        HttpURLConnection http = fetch(request);
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", http.getContentType());
        try (InputStream in = http.getInputStream(); XSSFWorkbook workbook = new XSSFWorkbook(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means a header row and two product rows. Anchor
            // comes first, ahead of Bolt.
            assertEquals(2, sheet.getLastRowNum());
            Row anchor = sheet.getRow(1);
            assertEquals("Anchor", anchor.getCell(0).getStringCellValue());
            assertEquals("4000000000028", anchor.getCell(2).getStringCellValue());
            assertEquals(3.0, anchor.getCell(4).getNumericCellValue(), 0);
            // Row 2 is Bolt: price 0.40 in column 6, currency in column 7.
            assertEquals(0.40, sheet.getRow(2).getCell(6).getNumericCellValue(), 0.0001);
            assertEquals("EUR", sheet.getRow(2).getCell(7).getStringCellValue());
        }
    }

    @Test
    public void catalogueIsAPdfWithTheChosenColumns() throws Exception {
        ((SwitchCompat) tab.findViewById(R.id.visiblePhoto)).setChecked(false);
        ((SwitchCompat) tab.findViewById(R.id.visiblePrice)).setChecked(false);
        // With photo and price switched off, the URL carries photo=false and price=false, while
        // the other columns stay true.
        tab.findViewById(R.id.btnProductCatalog).performClick();

        ShadowDownloadManager.ShadowRequest request = Downloads.only(app);
        assertEquals(server.get().url() + "/api/products/catalog?code=true&photo=false&barcode=true&quantity=true&description=true&price=false",
                request.getUri().toString());
        assertTrue(request.getTitle().toString().matches("WAMAProductCatalog_.*\\.pdf"));
        HttpURLConnection http = fetch(request);
        assertEquals("application/pdf", http.getContentType());
        String pdf;
        try (InputStream in = http.getInputStream()) {
            // ISO-8859-1 maps every byte to one char, so the binary PDF becomes searchable text
            // without decoding errors.
            pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        assertTrue(pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf.contains("(Product catalogue - Main store)"));
        // Anchor is listed before Bolt in the catalogue.
        assertTrue(pdf.indexOf("(Anchor)") < pdf.indexOf("(Bolt)"));
        assertTrue(pdf.contains("(  Code: B-1)"));
        assertTrue(pdf.contains("(  Barcode: 4000000000011)"));
        assertTrue(pdf.contains("(  Quantity: 12)"));
        assertTrue(pdf.contains("(  Steel bolt)"));
        // No price line appears because the price switch is off.
        assertFalse(pdf.contains("Price:"));
    }

    @Test
    public void driveExportTellsTheUserThatDriveCannotTakeTheFile() throws Exception {
        tab.findViewById(R.id.btnExportGoogleDrive).performClick();
        // the Google sign-in screen answers: signed in; the export download starts
        Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
        // A RESULT_OK answer to the sign-in request is what lets the export download start.
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager.ShadowRequest request = Downloads.only(app);
        assertEquals(server.get().url() + "/api/products/export", request.getUri().toString());

        // what the download manager does: fetch, store, report completion
        byte[] file;
        try (InputStream in = fetch(request).getInputStream()) {
            file = in.readAllBytes();
        }
        // Parsing the bytes first confirms they form a valid workbook before they are written to
        // the destination.
        new XSSFWorkbook(new ByteArrayInputStream(file)).close();
        Files.write(new File(request.getDestination().getPath()).toPath(), file);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // setPackage makes the broadcast explicit, so it reaches the app's receiver.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId()));

        // the Drive stand-in refuses (API not available): the user is told
        MainLooper.idleUntil(() -> app.getString(R.string.drive_cannot_upload).equals(snackbarText()));
        // The Drive button stays enabled after the failure.
        assertTrue(tab.findViewById(R.id.btnExportGoogleDrive).isEnabled());
    }

    // ---- helpers

    private void product(long company, long pos, String name, String code, String barcode, String description, int quantity, String price) {
        JsonArray prices = new JsonArray();
        prices.add(Json.object("price", price, "currency", Json.object("code", "EUR"), "pointOfSale", Json.ref(pos)));
        // The products are stored without the "activated" flag.
        server.get().repository("products").insert(company, Json.object("name", name, "code", code, "barcode", barcode,
                "description", description, "prices", prices, "_quantities", Json.object(String.valueOf(pos), quantity)));
    }

    private ExportFragment exportFragment() {
        Fragment importExport = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Null until the import/export fragment is in the content frame and added; the wait in
        // openTheExportTab relies on this.
        if (importExport == null || !importExport.isAdded()) return null;
        // The export page is a child fragment of the import/export fragment, so it is looked up in
        // that fragment's child manager.
        for (Fragment f : importExport.getChildFragmentManager().getFragments()) {
            if (f instanceof ExportFragment) return (ExportFragment) f;
        }
        return null;
    }

    /** Fetches the request's URL with its headers, as the download manager does; the token is the signed-in user's. */
    private static HttpURLConnection fetch(ShadowDownloadManager.ShadowRequest request) throws Exception {
        // Checks that the request carries the signed-in user's bearer token before fetching it.
        assertEquals("Bearer " + OAuth2Utils.getAccessToken(RuntimeEnvironment.getApplication()), Downloads.authorization(request));
        return Downloads.fetch(request);
    }

    private String snackbarText() {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(main.getWindow().getDecorView(), found);
        // Returns the text of the last snackbar view found in depth-first order, or null when no
        // snackbar is shown.
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    private static void collect(View view, java.util.List<View> found) {
        // Walks the whole view tree depth-first and collects every view whose id is Material's
        // snackbar_text.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) found.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), found);
        }
    }
}
