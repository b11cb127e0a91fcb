/*
 * Drives the app's UserService against a BackendStandIn server, the way the login and registration
 * screens call it, and checks what sign-in leaves in the default shared preferences and what the
 * user would read on failure. Every request goes through call, which passes a fresh Outcome as the
 * service callback and keeps running the main looper until that callback has fired, so each test
 * reads the result in order. A failure's status and message come from the network response that
 * Outcome inherits from Callback. The cases are token storage with a company-scoped login, refused
 * and locked logins, refreshing an expired token, and a duplicate registration.
 */
package com.zalvario.wama.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.zalvario.wama.R;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ConfigurationService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.testutil.MainLooper;
import com.zalvario.wama.testutil.StandInServer;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.network.OAuth2Utils;
import com.zalvario.wama.utility.network.error.customHandler.LoginErrorHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import backendstandin.BackendStandIn;

/** Sign-in against the backend stand-in, through the services as the login and registration screens call them. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The rule starts a new server for each test and points the server URL constants at it, so
     * lockouts and registered accounts never carry over between tests.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test method, so this lookup runs once per test.
     */
    private final UserService users = ServiceLocator.getService(ConfigurationService.USER_SERVICE);

    @Test
    public void loginStoresTheTokensAndTheDedicatedCloudLoginWorks() {
        assertTrue(call(cb -> users.login(app, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD, null, cb)).ok);
        // Login must have left the tokens where OAuth2Utils looks, not only reported success.
        assertTrue(OAuth2Utils.isLoggedIn(app));
        assertNotNull(prefs("refresh_token"));
        assertEquals("bearer", prefs("token_type"));
        Outcome<UserDTO> me = call(cb -> users.getUserInfo(app, cb));
        assertEquals(BackendStandIn.ADMIN_LOGIN, me.result.getLogin());

        // the company's own server: the company id stays in the URL
        String before = OAuth2Utils.getAccessToken(app);
        // The second login carries the company identifier; a different access token below proves
        // that a new grant was issued rather than the stored token being kept.
        assertTrue(call(cb -> users.login(app, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD,
                BackendStandIn.COMPANY_IDENTIFIER, cb)).ok);
        assertNotEquals(before, OAuth2Utils.getAccessToken(app));
        // The company id is put in preferences before the next request, which the test expects to
        // reach the company's own server.
        ServerUtils.addCompanyIDToPreferences(app, BackendStandIn.COMPANY_IDENTIFIER);
        assertEquals(BackendStandIn.ADMIN_LOGIN, this.<UserDTO>call(cb -> users.getUserInfo(app, cb)).result.getLogin());
        // An identifier that matches no company must make the login fail.
        assertFalse(call(cb -> users.login(app, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD, "other-company", cb)).ok);
    }

    @Test
    public void refusedLoginShowsTheLoginScreensMessages() {
        Outcome<Object> refused = call(cb -> users.login(app, BackendStandIn.ADMIN_LOGIN, "wrong-password", null, cb));
        assertFalse(refused.ok);
        // The refused login must leave no access token behind.
        assertNull(OAuth2Utils.getAccessToken(app));
        // loginErrorMessage passes the failure through the real LoginErrorHandler, so this checks
        // the text the user reads, not just a status code.
        assertEquals(app.getString(R.string.error_login_credentials), loginErrorMessage(refused));

        // The refused attempt above already counts as one, so the loop starts at 1; with a limit
        // of 5, it adds 4 more wrong passwords and reaches the limit, and the correct password
        // below is then refused as locked.
        for (int i = 1; i < BackendStandIn.MAX_LOGIN_ATTEMPTS; i++) {
            call(cb -> users.login(app, BackendStandIn.ADMIN_LOGIN, "wrong-password", null, cb));
        }
        Outcome<Object> locked = call(cb -> users.login(app, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD, null, cb));
        assertFalse(locked.ok);
        assertEquals(app.getString(R.string.error_login_max_attempts), loginErrorMessage(locked));
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestRetried() throws InterruptedException {
        // A 1 ms lifetime makes the token issued at this login expire almost at once.
        server.get().setAccessTokenLifetimeMillis(1);
        assertTrue(call(cb -> users.login(app, BackendStandIn.ADMIN_LOGIN, BackendStandIn.ADMIN_PASSWORD, null, cb)).ok);
        String expired = OAuth2Utils.getAccessToken(app);
        // The long lifetime, 30 × 60 × 1000 ms = 30 minutes, lets the refreshed token stay valid
        // for the retried request.
        server.get().setAccessTokenLifetimeMillis(30 * 60 * 1000);
        // Waiting 20 ms makes sure the 1 ms token has expired before it is used.
        Thread.sleep(20);

        Outcome<UserDTO> me = call(cb -> users.getUserInfo(app, cb));
        assertTrue(me.ok);
        assertEquals(BackendStandIn.ADMIN_LOGIN, me.result.getLogin());
        // A changed stored token shows that the refresh grant ran and its result was saved.
        assertNotEquals(expired, OAuth2Utils.getAccessToken(app));
    }

    @Test
    public void registeringAnExistingEmailIsRefused() {
        assertTrue(call(cb -> users.registerUser(app, "new.user@example.org", "new-pass1", false, app.getResources(), cb)).ok);
        assertTrue(call(cb -> users.login(app, "new.user@example.org", "new-pass1", null, cb)).ok);

        // The address differs from the one just registered only in letter case, and it must still
        // be refused.
        Outcome<Object> again = call(cb -> users.registerUser(app, "New.User@example.org", "other-pass1", false, app.getResources(), cb));
        assertFalse(again.ok);
        // RegistrationActivity shows "e-mail already exists" for a 400
        assertEquals(400, again.getNetworkResponse().statusCode);
    }

    /** The text of the snackbar the login screen shows for this failure. */
    private String loginErrorMessage(Outcome<?> failure) {
        // The handler builds a Snackbar, whose views are inflated with theme attributes; the
        // AppTheme wrapper supplies them, because the bare application context may lack them.
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        // The new FrameLayout only serves as a parent for the snackbar; nothing is shown on
        // screen.
        Snackbar snackbar = new LoginErrorHandler().handleError(themed, failure.getNetworkResponse(), new FrameLayout(themed));
        // The message is read through Material's own snackbar_text id, the TextView inside the
        // snackbar layout.
        return ((TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private String prefs(String key) {
        // Returns null when the key was never written.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString(key, null);
    }

    /**
     * The request must hand the given Outcome to the service as its callback, or done never
     * becomes true and idleUntil fails after its 20 s timeout.
     */
    private <T> Outcome<T> call(Consumer<Outcome<T>> request) {
        Outcome<T> outcome = new Outcome<>();
        request.accept(outcome);
        // Volley delivers its answers on the main looper, which under Robolectric only runs when
        // idled; without this loop the callback would never fire.
        MainLooper.idleUntil(() -> outcome.done);
        return outcome;
    }

    /**
     * done is volatile because the looper loop polls it. onSuccess sets it last, after result and
     * ok. A failure leaves ok false and result null.
     */
    private static class Outcome<T> extends Callback<T> {
        volatile boolean done;
        boolean ok;
        T result;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            ok = true;
            done = true;
        }

        @Override
        public void onFailure() {
            done = true;
        }
    }
}
