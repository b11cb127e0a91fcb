/*
 * Drives the import/export screen of the app under Robolectric against the StandInServer rule,
 * which serves the spreadsheet template and holds the product repository. Each test signs in,
 * opens the screen from the navigation drawer through openImportExport, and then finds the import
 * or export tab with tab. The import tests build a filled-in copy of the served template with
 * spreadsheet and hand its file Uri to the import tab as a picker result. They then check the
 * preview screen and what saving writes to the products repository. spreadsheet fetches the
 * template over HTTP with the session's bearer token, so it is called only after signing in.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.testutil.Downloads;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.testutil.StartChain;
import com.zalvario.wama.utility.network.OAuth2Utils;
import com.zalvario.wama.view.importexport.ExportFragment;
import com.zalvario.wama.view.importexport.ImportDataPreviewActivity;
import com.zalvario.wama.view.importexport.ImportExportFragment;
import com.zalvario.wama.view.importexport.ImportFragment;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import backendstandin.BackendStandIn;
import backendstandin.Json;
import backendstandin.Repository;

/** Import/export screen and the product import: template download, spreadsheet upload, preview and save. */
@RunWith(RobolectricTestRunner.class)
public class ImportJobsTest {

    /**
     * JUnit rule; server.get() supplies the base URL and the named repositories that the tests
     * seed and read.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void drawerItemOpensImportAndExportTabs() {
        ImportExportFragment screen = openImportExport();
        TabLayout tabs = screen.requireView().findViewById(R.id.tabs);
        // Exactly two tabs, import first and export second; tab() later finds each one by class,
        // not by position.
        assertEquals(2, tabs.getTabCount());
        assertEquals(app.getString(R.string.import_title), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.export_title), tabs.getTabAt(1).getText().toString());
        // The upload button is shown right after opening, so the pager starts on the import page.
        assertTrue(importTab(screen).requireView().findViewById(R.id.buttonDataUpload).isShown());
        ((ViewPager) screen.requireView().findViewById(R.id.viewpager)).setCurrentItem(1);
        // Runs any child fragment transactions the page change left pending, so the export tab's
        // visibility can be checked at once.
        screen.getChildFragmentManager().executePendingTransactions();
        assertTrue(tab(screen, ExportFragment.class).isVisible());
    }

    @Test
    public void downloadTheTemplateThroughTheDownloadManager() throws IOException {
        // The storage permission is granted before the tap, so the test expects a download request
        // straight away and no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImportFragment importTab = importTab(openImportExport());
        View button = importTab.requireView().findViewById(R.id.buttonDownloadTemplate);
        button.performClick();

        ShadowDownloadManager.ShadowRequest request = Downloads.only(app);
        // The request URI is the server's base URL plus the template's static path, the same path
        // that spreadsheet() fetches.
        assertEquals(server.get().url() + "/resources/uploads/static/WAMAImport.xlsx", request.getUri().toString());
        // The button is disabled as soon as the request is queued; it is checked to come back only
        // after the completion broadcast below.
        assertFalse(button.isEnabled());
        // what the download manager fetches with the request's headers is the spreadsheet template
        try (Workbook template = WorkbookFactory.create(Downloads.fetch(request).getInputStream())) {
            // Cell A1 of the first sheet holds the header "Name", which shows the served file is a
            // workbook with the expected header row.
            assertEquals("Name", template.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
        }

        // Sends the download manager's completion broadcast; handling it re-enables the button and
        // shows the completion toast.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The broadcast is handled on the main looper, so the test idles until the button is
        // enabled again instead of checking at once.
        MainLooper.idleUntil(button::isEnabled);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.import_export_download_complete)));
    }

    @Test
    public void importProductsFromASpreadsheetPreviewAndSaveThem() throws IOException {
        Repository products = server.get().repository("products");
        // The company comes from the first user's _companyId, so the seeded product lands in the
        // tenant that the admin login sees.
        Long company = Json.lng(server.get().repository("users").all().get(0), "_companyId");
        // An existing product with code TEA-1; the first spreadsheet row carries the same code, so
        // the import is expected to update this product rather than add one.
        long existing = Json.lng(products.insert(company, Json.object("name", "Old tea", "code", "TEA-1", "activated", true)), "id");

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = StartChain.openMainScreen(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        ImportFragment importTab = importTab(openImportExport(main));
        importTab.requireView().findViewById(R.id.buttonDataUpload).performClick();
        // Tapping upload only launches a chooser; the test never completes it and feeds the file
        // through onActivityResult below.
        assertEquals(Intent.ACTION_CHOOSER, StartChain.nextStarted(main).getAction());

        // the picker hands back the filled-in template
        Uri picked = spreadsheet(new Object[]{"Green tea", "TEA-1", "8001234567890", "Loose leaf", 12, 3, 4.5, null},
                new Object[]{"Coffee beans", "COF-1", null, null, 7, null, "9,90", "USD"});
        // Request code 443 and RESULT_OK are passed as the fragment's result together with the
        // file Uri; the second row writes its price as the text 9,90 and leaves two cells empty.
        importTab.onActivityResult(443, Activity.RESULT_OK, new Intent().setData(picked));
        Intent preview = StartChain.nextStarted(main);
        assertEquals(ImportDataPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The fragment starts the preview and shows the instructions toast in the same step.
        assertEquals(app.getString(R.string.import_4_instructions), ShadowToast.getTextOfLatestToast());

        // Robolectric does not launch started activities, so the preview is built by hand from the
        // captured intent.
        ImportDataPreviewActivity screen = Robolectric.buildActivity(ImportDataPreviewActivity.class, preview).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Green tea", rowText(list, 0, R.id.productName));
        // The first row is matched to the seeded TEA-1 product, so its info line starts with the
        // existing-product label.
        assertTrue(rowText(list, 0, R.id.productInfo).startsWith(app.getString(R.string.existing_product)));
        assertEquals("Coffee beans", rowText(list, 1, R.id.productName));
        // The comma in "9,90" is read as the decimal separator, so the price shows as 9.90 with
        // two decimals and the USD symbol.
        assertEquals("$ 9.90", rowText(list, 1, R.id.productPrice));

        shadowOf(screen).clickMenuItem(R.id.action_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The activity finishes once the save completes, so the test waits for that before reading
        // the repository.
        MainLooper.idleUntil(screen::isFinishing);
        assertEquals(app.getString(R.string.import_save_success), ShadowToast.getTextOfLatestToast());
        // Two products in total: TEA-1 was updated in place and only COF-1 was added.
        assertEquals(2, products.list(company).size());
        JsonObject updated = products.get(company, existing);
        assertEquals("Green tea", Json.str(updated, "name"));
        assertEquals("8001234567890", Json.str(updated, "barcode"));
        // Relies on list returning the seeded product first and the created one at index 1.
        JsonObject created = products.list(company).get(1);
        assertEquals("COF-1", Json.str(created, "code"));
        JsonObject price = created.getAsJsonArray("prices").get(0).getAsJsonObject();
        // compareTo is used rather than equals, because BigDecimal equals would treat 9.9 and 9.90
        // as different.
        assertEquals(0, new BigDecimal("9.90").compareTo(price.get("price").getAsBigDecimal()));
        assertEquals("USD", Json.str(price, "currency.code"));
        // the imported quantity is the new product's first stock
        assertEquals(0, BigDecimal.valueOf(7).compareTo(
                created.getAsJsonObject("_quantities").entrySet().iterator().next().getValue().getAsBigDecimal()));
    }

    @Test
    public void aSpreadsheetWithoutProductsOpensNoPreview() throws IOException {
        MainActivity main = StartChain.openMainScreen(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD);
        ImportFragment importTab = importTab(openImportExport(main));
        // With no rows given, the file is the bare template with only its header, so it yields no
        // products.
        importTab.onActivityResult(443, Activity.RESULT_OK, new Intent().setData(spreadsheet()));
        // Parsing the empty file ends in a toast instead of starting the preview, so the test
        // idles until a toast exists.
        MainLooper.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.import_4_empty_results), ShadowToast.getTextOfLatestToast());
        // No preview intent is queued on the main activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- helpers

    private static ImportExportFragment openImportExport() {
        // Signs in with the admin credentials and opens the main screen before navigating.
        return openImportExport(StartChain.openMainScreen(BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD));
    }

    private static ImportExportFragment openImportExport(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_import_export, 0);
        // Runs the drawer's fragment change right away, so content_frame already holds the new
        // fragment.
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment content = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(content instanceof ImportExportFragment);
        // the pager adds its tabs when it is first laid out
        MainLooper.idleUntil(() -> content.getChildFragmentManager().getFragments().size() == 2);
        return (ImportExportFragment) content;
    }

    private static ImportFragment importTab(ImportExportFragment screen) {
        return tab(screen, ImportFragment.class);
    }

    private static <T extends Fragment> T tab(ImportExportFragment screen, Class<T> type) {
        // Searches by class, so the result does not depend on the order of the child fragments.
        for (Fragment child : screen.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) return type.cast(child);
        }
        // Fails the test with the missing tab's class name instead of returning null.
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    /** The template from the stand-in with the rows filled in, saved as the file the picker returns. */
    private Uri spreadsheet(Object[]... rows) throws IOException {
        // The same template URL the download button uses; filling this copy keeps the template's
        // header row and layout.
        String template = server.get().url() + "/resources/uploads/static/WAMAImport.xlsx";
        // Written to a fixed name in the app's files directory, so each call overwrites the
        // previous file.
        File file = new File(app.getFilesDir(), "filled-in.xlsx");
        try (Workbook workbook = WorkbookFactory.create(fetch(template, "Bearer " + OAuth2Utils.getAccessToken(app)));
             FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.getSheetAt(0);
            for (Object[] values : rows) {
                // Each row is created after the current last row: the first data row follows the
                // header, and later rows follow in the given order.
                Row row = sheet.createRow(sheet.getLastRowNum() + 1);
                for (int i = 0; i < values.length; i++) {
                    // Numbers become numeric cells (12 is stored as 12.0) and strings become text
                    // cells; a null leaves the cell absent, so that column is really empty.
                    if (values[i] instanceof Number) row.createCell(i).setCellValue(((Number) values[i]).doubleValue());
                    else if (values[i] != null) row.createCell(i).setCellValue((String) values[i]);
                }
            }
            workbook.write(out);
        }
        return Uri.fromFile(file);
    }

    private static InputStream fetch(String url, String authorization) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Authorization", authorization);
        // Checks the status before reading, so a refused or missing template fails here with its
        // status code.
        assertEquals(200, connection.getResponseCode());
        return connection.getInputStream();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Measures and lays out the list at a fixed 1080x1920 so that view holders exist; without
        // a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
