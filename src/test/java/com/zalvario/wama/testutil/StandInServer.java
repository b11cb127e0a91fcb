package com.zalvario.wama.testutil;

import com.zalvario.wama.utility.Constants;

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
        standIn.stop();
    }

    public BackendStandIn get() {
        return standIn;
    }
}
