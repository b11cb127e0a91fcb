package com.zalvario.wama.testutil;

import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.network.VolleySingleton;

import org.junit.rules.ExternalResource;

import backendstandin.BackendStandIn;

/**
 * Starts the backend stand-in on a free loopback port for each test and points the app's server
 * URLs at it: SERVER_URL, and PRIVATE_SERVER_URL as its dedicated-cloud form
 * http://127.0.0.1:PORT/company/{companyId}. Use as a @Rule.
 */
public class StandInServer extends ExternalResource {

    private BackendStandIn standIn;
    private String savedServerUrl;
    private String savedPrivateServerUrl;

    @Override
    protected void before() throws Throwable {
        standIn = BackendStandIn.start(0);
        savedServerUrl = Constants.SERVER_URL;
        savedPrivateServerUrl = Constants.PRIVATE_SERVER_URL;
        Constants.SERVER_URL = standIn.url();
        Constants.PRIVATE_SERVER_URL = standIn.url() + "/company/{0}";
    }

    @Override
    protected void after() {
        Constants.SERVER_URL = savedServerUrl;
        Constants.PRIVATE_SERVER_URL = savedPrivateServerUrl;
        dropVolleyQueue();
        standIn.stop();
    }

    /**
     * The app's one Volley queue is static: it would outlive this test's application and keep its
     * requests in flight. Each test starts with a new one, as a new process of the app would.
     */
    private static void dropVolleyQueue() {
        try {
            java.lang.reflect.Field instance = VolleySingleton.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            VolleySingleton volley = (VolleySingleton) instance.get(null);
            if (volley != null) {
                volley.getRequestQueue().cancelAll(request -> true);
                volley.getRequestQueue().stop();
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public BackendStandIn get() {
        return standIn;
    }
}
