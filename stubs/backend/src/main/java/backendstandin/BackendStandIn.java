// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working replacement that listens on loopback only
 * and keeps everything in memory. It starts with one company ("example", also reachable as the
 * dedicated cloud /company/example), one point of sale and one administrator account
 * (ADMIN_LOGIN / ADMIN_PASSWORD).
 *
 * Each area of the API is one class that registers its routes (AccountArea, PointOfSaleArea); the
 * core is Router/Call (routing, bearer check, answers), Repository (records and ids), Paging,
 * Tokens, Json and ApiError.
 *
 * Run: java -cp <test classes>:<app classes>:<gson jar> backendstandin.BackendStandIn [port]
 */
public final class BackendStandIn {

    public static final String ADMIN_LOGIN = "admin@example.com";
    public static final String ADMIN_PASSWORD = "admin-pass1";
    public static final String COMPANY_IDENTIFIER = "example";
    /** Wrong passwords in a row after which a login is refused for a while (maxAttempts). */
    public static final int MAX_LOGIN_ATTEMPTS = 5;

    final Tokens tokens = new Tokens();
    private final Map<String, Repository> repositories = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final AccountArea accounts;
    final PointOfSaleArea pointsOfSale;

    private final HttpServer server;
    private final ExecutorService executor;

    private BackendStandIn(int port) throws IOException {
        Router router = new Router(this);
        accounts = new AccountArea(this);
        pointsOfSale = new PointOfSaleArea(this);
        accounts.register(router);
        pointsOfSale.register(router);
        new CategoryArea(this).register(router); new LocationArea(this).register(router); new SupplierArea(this).register(router);
        new SaleOrderQueryArea(this).register(router);
        new SaleOrderArea(this).register(router); new TaxArea(this).register(router);
        new ProductArea(this).register(router); new StockEntryArea(this).register(router); new StockEntryReasonArea(this).register(router); new LotNumberArea(this).register(router);
        new PurchaseOrderArea(this).register(router);
        new ExportArea(this).register(router);
        new ImportArea(this).register(router);
        new StockTransferArea(this).register(router);
        new CustomerArea(this).register(router); new EcommerceArea(this).register(router);
        new EmployeeArea(this).register(router); new NotificationPreferenceArea(this).register(router); new CompanyArea(this).register(router);
        new DashboardArea(this).register(router);
        new SupportArea(this).register(router);
        // stored images (user photos, later product and category photos), loaded as <base>/<photo>
        router.get("/content/{*path}", call -> {
            byte[] bytes = files.get("content/" + call.pathVar("path"));
            if (bytes == null) throw ApiError.notFound();
            call.send(200, "image/png", bytes);
        });

        pointsOfSale.seedCountriesAndCurrencies();
        long companyId = accounts.createCompany("Example Company", COMPANY_IDENTIFIER);
        long posId = pointsOfSale.createFirstPointOfSale(companyId, "Main store", "US");
        accounts.createUser(companyId, posId, ADMIN_LOGIN, ADMIN_PASSWORD, "Admin", "Example", "ROLE_USER");

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", router);
        server.start();
    }

    /** Starts on 127.0.0.1 at the port; 0 takes any free one (see port()). */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Lifetime of access tokens issued from now on (e.g. a few ms, to let a test's token expire). */
    public void setAccessTokenLifetimeMillis(long millis) {
        tokens.accessLifetimeMillis = millis;
    }

    /** The named table, created empty on first use; its tenant is the owning company's id. */
    public Repository repository(String name) {
        return repositories.computeIfAbsent(name, n -> new Repository());
    }

    /** Keeps a file the app can load at <base>/<path> (e.g. "content/images/users/1.png"). */
    public void storeFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** A file kept with storeFile, or null. */
    public byte[] file(String path) {
        return files.get(path);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStandIn standIn = start(port);
        System.out.println("Backend stand-in listening on " + standIn.url()
                + " (dedicated cloud: " + standIn.url() + "/company/" + COMPANY_IDENTIFIER + ")");
        System.out.println("Sign in as " + ADMIN_LOGIN + " / " + ADMIN_PASSWORD);
    }
}
