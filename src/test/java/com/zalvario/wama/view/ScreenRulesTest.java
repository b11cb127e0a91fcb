/*
 * Checks three screen rules without starting the screens. The settings activity must accept only
 * its own fragment classes. The product report must turn the statistics headers of a single HTTP
 * answer into the figures of a DashboardDTO. The stock transfer picker must merge a new product
 * selection into the existing entries. The report test serves that answer from a ServerSocket on a
 * background thread and points SERVER_URL at it only until the test ends.
 */
package com.zalvario.wama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvario.wama.dto.DashboardDTO;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.StockTransferEntry;
import com.zalvario.wama.repository.DashboardRepository;
import com.zalvario.wama.settings.GeneralPreferenceFragment;
import com.zalvario.wama.settings.ProfilePreferenceFragment;
import com.zalvario.wama.settings.SettingsActivity;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.view.stockTransfer.StockTransferEditActivity;
import com.zalvario.wama.view.ui.dashboard.viewmodel.DashboardViewModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the screens: the settings screen's fragments, the product report's figures and the stock transfer's product selection. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {

    /** Exposes the check PreferenceActivity makes before it opens a fragment by name. */
    public static class SettingsProbe extends SettingsActivity {
        /**
         * isValidFragment is protected, so this subclass exposes it to the test.
         */
        boolean opens(String fragmentName) {
            return isValidFragment(fragmentName);
        }
    }

    /**
     * The scanner screens open the settings on GeneralPreferenceFragment, and the photo dialog
     * reports to ProfilePreferenceFragment: the settings screen must accept both, and refuse a
     * fragment that is not one of its own.
     */
    @Test
    public void settingsOpensItsOwnFragmentsOnly() {
        // The activity is created with new rather than through Robolectric, since only the
        // fragment-name check is exercised.
        SettingsProbe settings = new SettingsProbe();
        assertTrue(settings.opens(GeneralPreferenceFragment.class.getName()));
        assertTrue(settings.opens(ProfilePreferenceFragment.class.getName()));
        // Any name outside the settings' own fragments must be refused.
        assertFalse(settings.opens("com.example.InjectedFragment"));
    }

    /** The statistics arrive as response headers (prices URL-encoded, one line per currency). */
    @Test
    public void productReportShowsTheFiguresFromTheStatisticsHeaders() throws Exception {
        // The server thread adds request lines while the test thread reads them, so the list must
        // be thread-safe.
        List<String> requests = new CopyOnWriteArrayList<>();
        // The finally block restores the saved URL, so later tests use the real server address
        // again.
        String savedUrl = Constants.SERVER_URL;
        // Port 0 takes a free port, and the socket listens on loopback only.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            Thread thread = new Thread(() -> {
                // When try-with-resources closes the server socket, accept throws; the exception
                // is swallowed and the loop stops.
                while (!server.isClosed()) {
                    try (Socket socket = server.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                        // The first line is the request line, which the asserts below check for
                        // the path and query.
                        requests.add(in.readLine());
                        // The header lines are skipped up to the blank line that ends them; a GET
                        // carries no body to read.
                        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) { }
                        // %20 is a space and %3A a colon, so the first header reads "EUR 10.00:USD
                        // 12.00". The app is expected to drop the spaces and put each currency on
                        // its own line. Content-Length and Connection: close let the client read
                        // the whole answer and not reuse the socket.
                        socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\n"
                                + "highestBuyPrice: EUR%2010.00%3AUSD%2012.00\r\nhighestSellPrice: EUR%2015.00\r\n"
                                + "lowestBuyPrice: EUR%208.00\r\nlowestSellPrice: EUR%2011.00\r\n"
                                + "totalPriceIn: EUR%2090.00\r\ntotalPriceInAvg: EUR%209.00\r\n"
                                + "totalPriceOut: EUR%2045.00\r\ntotalPriceOutAvg: EUR%2015.00\r\n"
                                + "totalStockIn: 10\r\ntotalStockOut: 3\r\n"
                                + "Content-Length: 2\r\nConnection: close\r\n\r\n{}").getBytes(StandardCharsets.UTF_8));
                    } catch (Exception ignored) {
                    }
                }
            });
            // As a daemon, a thread still blocked in accept cannot keep the JVM alive.
            thread.setDaemon(true);
            thread.start();
            Constants.SERVER_URL = "http://127.0.0.1:" + server.getLocalPort();

            DashboardViewModel viewModel = new DashboardViewModel(RuntimeEnvironment.getApplication(), new DashboardRepository());
            // Product id 7 must reach the request as product=7, which the assert below checks.
            viewModel.getStats("2026-01-01T00:00:00.000Z", "2026-01-31T23:59:59.000Z", 7L);
            // This waits for at most 200 rounds of 25 ms, about 5 s, idling the main looper each
            // time so the value posted to the LiveData is delivered.
            for (int i = 0; i < 200 && viewModel.getDashboard().getValue() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            DashboardDTO figures = viewModel.getDashboard().getValue();
            assertNotNull("no statistics delivered", figures);
            // The request line is the assert's message, so a failure shows what was actually sent.
            assertTrue(requests.get(0), requests.get(0).startsWith("GET /api/v2/point-of-sales/statistics"));
            assertTrue(requests.get(0), requests.get(0).contains("product=7") && requests.get(0).contains("query=stock-entries"));
            assertEquals("EUR10.00\nUSD12.00", figures.getHighestBuyPrice());
            assertEquals("EUR11.00", figures.getLowestSellPrice());
            assertEquals("EUR90.00", figures.getTotalPriceIn());
            assertEquals("EUR15.00", figures.getTotalPriceOutAvg());
            // Stock counts are passed on as plain numbers, without any currency prefix.
            assertEquals("10", figures.getTotalStockIn());
            assertEquals("3", figures.getTotalStockOut());
        } finally {
            Constants.SERVER_URL = savedUrl;
        }
    }

    /**
     * The product picker returns the whole selection: kept products keep their entry (and
     * quantity), new ones come in at quantity one, unselected ones go, deleted products stay.
     */
    @Test
    public void selectingProductsForATransferKeepsQuantitiesOfProductsAlreadyOnIt() {
        StockTransferEntry kept = entry(product(1L), "5");
        StockTransferEntry dropped = entry(product(2L), "2");
        // An entry whose product is null stands for a product that has since been deleted; it must
        // survive the merge.
        StockTransferEntry deletedProduct = entry(null, "4");
        // A LinkedHashSet keeps the insertion order, so the merged positions can be asserted.
        Set<StockTransferEntry> current = new LinkedHashSet<>(Arrays.asList(kept, dropped, deletedProduct));

        // The new selection keeps product 1, adds product 3 and leaves out product 2.
        List<StockTransferEntry> merged = new ArrayList<>(
                StockTransferEditActivity.mergeSelectedProducts(current, Arrays.asList(product(1L), product(3L))));

        assertEquals(3, merged.size());
        // The same objects are kept, not copies, so kept keeps its quantity of 5.
        assertTrue(merged.get(0) == kept && merged.get(1) == deletedProduct);
        assertEquals(new BigDecimal("5"), kept.getQuantity());
        assertEquals(Long.valueOf(3L), merged.get(2).getProduct().getId());
        // The entry added for product 3 starts at quantity one.
        assertEquals(BigDecimal.ONE, merged.get(2).getQuantity());
    }

    private static Product product(Long id) {
        Product product = new Product();
        product.setId(id);
        return product;
    }

    private static StockTransferEntry entry(Product product, String quantity) {
        StockTransferEntry entry = new StockTransferEntry();
        entry.setProduct(product);
        entry.setQuantity(new BigDecimal(quantity));
        return entry;
    }
}
