/*
 * Runs the sign-in screen: it collects an email, a password and, in dedicated-cloud mode, a
 * company identifier, and passes them to UserService.login. After a successful login it stores the
 * company id and offers to save the credentials through the Google credentials client, then calls
 * getUserInfoAndLogin, which loads the user profile and passes control to
 * ActivityUtils.checkCountrySelectedAndStart. A failed login clears the stored user and company
 * preferences and shows a snackbar. The dedicatedCloudLogin flag, the shared progressDialog and
 * the prefs instance tie the click handlers and the asynchronous callbacks together. A
 * forgot-password dialog sends a reset request for the typed email.
 */
package com.zalvario.wama;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.service.WamaFirebaseMessagingService;
import com.zalvario.wama.utility.ActivityUtils;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.LoginErrorHandler;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;

import org.springframework.util.StringUtils;

public class LoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    static {
        // Lets AppCompat inflate vector drawables referenced from resources; it runs once, when
        // the class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private TextInputEditText passwordEditText;
    private AutoCompleteTextView emailEditText;
    private AutoCompleteTextView companyIdentifierEditText;
    private TextInputLayout companyInputLayout;
    private TextView forgotPswBtn;
    /**
     * A new dialog is created on each sign-in click, and the reset and user-info callbacks reuse
     * it, so before any sign-in it is null.
     */
    private TransparentProgressDialog progressDialog;
    private SharedPreferences prefs;
    private DatabaseHandler db;
    private UserService userService;
    private Activity currentActivity;
    private Button signInBtn;
    private CoordinatorLayout coordinatorLayout;
    private Snackbar snackbar;
    private TextView dedicatedCloudMode;
    private TextView normalLoginMode;
    /**
     * When true, the company field is shown and its trimmed text is sent with the login request;
     * switchLoginType keeps this flag and the views in step.
     */
    private boolean dedicatedCloudLogin = false;
    /**
     * Set on every sign-in click and read later in the login success callback, so it holds
     * whatever was captured at click time (null in normal mode).
     */
    private String companyIdentifierString;

    /**
     * Request code for the credential-save prompt; onActivityResult does not compare against it.
     */
    private static final int RC_SAVE = 1;
    private CredentialsClient mCredentialsApiClient;

    @Override
    protected void onStop() {
        // Closes the database handler that onCreate opened; the null check covers a stop before
        // onCreate assigned it.
        if (db != null) {
            db.close();
        }
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        db = new DatabaseHandler(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        currentActivity = this;
        userService = (UserService) ServiceLocator.getService("UserService");

        prefs = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
        emailEditText = findViewById(R.id.email);
        passwordEditText = findViewById(R.id.password);
        companyIdentifierEditText = findViewById(R.id.companyIdentifier);
        signInBtn = findViewById(R.id.email_sign_in_button);
        forgotPswBtn = findViewById(R.id.login_forgot_password);
        coordinatorLayout = findViewById(R.id.login_view);
        dedicatedCloudMode = findViewById(R.id.buttonDedicatedCloud);
        companyInputLayout = findViewById(R.id.companyInputLayout);
        normalLoginMode = findViewById(R.id.loginNormalButton);

        // Prefills the email and, if a company id was saved earlier, switches the screen into
        // dedicated-cloud mode before any listener can fire.
        setLastUsedUsername();
        setLastUsedLoginType();

        signInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final String username = emailEditText.getText().toString().trim();
                // The password is trimmed too, so leading or trailing spaces are never sent.
                final String password = passwordEditText.getText().toString().trim();

                progressDialog = new TransparentProgressDialog(LoginActivity.this);
                progressDialog.show();
                if (dedicatedCloudLogin) {
                    companyIdentifierString = companyIdentifierEditText.getText().toString().trim();
                } else {
                    // Normal mode drops any company id left from an earlier dedicated-cloud login
                    // and passes null as the company identifier.
                    ServerUtils.removeCompanyIDFromPreferences(LoginActivity.this);
                    companyIdentifierString = null;
                }

                userService.login(getApplicationContext(), username, password, companyIdentifierString, new Callback<Object>() {

                    @Override
                    public void onSuccess(Object result) {
                        // Stores the identifier used for this login (null in normal mode), so the
                        // next launch restores the same mode through setLastUsedLoginType.
                        // Credential saving then continues to getUserInfoAndLogin.
                        ServerUtils.addCompanyIDToPreferences(getApplicationContext(), companyIdentifierString);
                        saveCredentialsInSmartLockForPassword(username, password);
                    }

                    @Override
                    public void onFailure() {
                        //reset user id
                        SharedPreferences.Editor edit = prefs.edit();
                        // Clears the user id and company URL with a synchronous commit, so no
                        // half-logged-in state is left behind.
                        edit.putString("USER_ID", null);
                        edit.putString("companyIdUrl", null);
                        edit.commit();
                        ServerUtils.removeCompanyIDFromPreferences(LoginActivity.this);
                        try {
                            // The handler receives this callback, which carries the failed
                            // response, and builds the snackbar; if the activity can no longer
                            // show UI, the exception is only logged.
                            snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, LoginActivity.this, new LoginErrorHandler());

                            snackbar.show();
                        } catch (ActivityNotValidException e) {
                            Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                        }
                    }

                });
            }
        });

        forgotPswBtn.setOnClickListener(view -> {
            // A trimmed email shorter than four characters, such as "a@b" with length 3, gets an
            // inline error and no dialog opens.
            if (emailEditText.getText().toString().trim().length() < 4) {
                emailEditText.setError(getText(R.string.login_forgot_password_email_mandatory));
            } else {
                emailEditText.setError(null);
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                // Only the positive button sends the request, and it rereads the field, so any
                // edit made while the dialog is open is used.
                builder.setMessage(R.string.login_dialog_reset_password_message)
                    .setPositiveButton(R.string.ok_button, (dialog, which) -> sendResetPasswordRequest(emailEditText.getText().toString().trim()))
                    .setNegativeButton(R.string.button_cancel, (dialog, which) -> {
                        // nothing
                    });
                builder.setTitle(R.string.login_dialog_reset_password_title);
                builder.create().show();
            }
        });

        dedicatedCloudMode.setOnClickListener(view -> switchLoginType(true));
        normalLoginMode.setOnClickListener(view -> switchLoginType(false));

        initializeGoogleSmartLockForPassword();
    }

    /**
     * The GoogleApiClient interfaces require these callbacks, and here they do nothing; credential
     * saving uses the client from Credentials.getClient instead.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    private void initializeGoogleSmartLockForPassword() {
        // Run at the end of onCreate; if this client is still null,
        // saveCredentialsInSmartLockForPassword skips saving and goes straight to
        // getUserInfoAndLogin.
        mCredentialsApiClient = Credentials.getClient(this);
    }

    private void setLastUsedUsername() {
        String username = prefs.getString("login", null);
        //set email text if present
        if (StringUtils.hasText(username)) {
            emailEditText.setText(username.trim());
        }
    }

    private void setLastUsedLoginType() {
        String companyId = ServerUtils.getSavedCompanyId(LoginActivity.this);
        if (StringUtils.hasText(companyId)) {
            companyIdentifierEditText.setText(companyId);
            dedicatedCloudLogin = true;
            switchLoginType(true);
        }
    }

    private void switchLoginType(boolean newDedicatedCloud) {
        // Exactly one of the two mode buttons stays visible, showing the mode the user can switch
        // to.
        if (newDedicatedCloud) {
            companyInputLayout.setVisibility(View.VISIBLE);
            dedicatedCloudMode.setVisibility(View.GONE);
            normalLoginMode.setVisibility(View.VISIBLE);
            dedicatedCloudLogin = true;
        } else {
            companyInputLayout.setVisibility(View.GONE);
            dedicatedCloudMode.setVisibility(View.VISIBLE);
            normalLoginMode.setVisibility(View.GONE);
            dedicatedCloudLogin = false;
        }
    }

    private void sendResetPasswordRequest(String email) {
        // The dialog is shown only if an earlier sign-in attempt created it.
        if (progressDialog != null) {
            progressDialog.show();
        }
        userService.resetPassword(this.getApplicationContext(), email, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), R.string.login_forgot_password_success, Toast.LENGTH_LONG).show();
                KeyboardUtil.closeKeyboard(LoginActivity.this);
            }

            @Override
            public void onFailure() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Uses -1 when there is no network response at all, which goes to the default
                // branch.
                int errorCode = getNetworkResponse() != null ? getNetworkResponse().statusCode : -1;
                switch (errorCode) {
                    case 400:
                        try {
                            // Example: a 400 whose body is exactly "e-mail address not registered"
                            // shows the unknown-email toast and breaks out. Any other 400 body, or
                            // a decoding error, falls through to the generic toast in default.
                            String responseBody = new String(getNetworkResponse().data, "UTF-8");
                            if (responseBody.equals("e-mail address not registered")) {
                                Toast.makeText(getApplicationContext(), R.string.login_forgot_password_error_unknown_email, Toast.LENGTH_LONG).show();
                                break;
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    default:
                        Toast.makeText(getApplicationContext(), R.string.error_request_failed, Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }


    /**
     * Last step of sign-in, reached from every credential-save outcome and from onActivityResult.
     */
    private void getUserInfoAndLogin() {
        userService.getUserInfo(this.getApplicationContext(), new Callback<UserDTO>() {
            @Override
            public void onSuccess(UserDTO userInfo) {

                // If the profile has no messaging token, one is fetched and sent to the server for
                // this device.
                if (userInfo.getFirebaseToken() == null) {
                    WamaFirebaseMessagingService wamaFirebaseMessagingService = new WamaFirebaseMessagingService();
                    wamaFirebaseMessagingService.getAndSendTokenToServer(LoginActivity.this);
                }

                if (userInfo.getSubscription() != null) {
                    JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
                    // Serializes the subscription object with the JSON parser service and stores
                    // the string under "subscription" with an asynchronous apply.
                    String subscriptionString = jsonParserService.convertObjectToString(userInfo.getSubscription());
                    prefs.edit().putString("subscription", subscriptionString).apply();
                }

                // Passes the activity, progress dialog, database handler and profile on; the
                // dialog is not dismissed here on the success path.
                ActivityUtils.checkCountrySelectedAndStart(currentActivity, progressDialog, db, userInfo);

            }

            @Override
            public void onFailure() {
                ProgressDialogUtils.dismiss(progressDialog);
                // Shows the callback's error text, or an empty toast when there is none.
                String alert = getError() != null ? getError().toString() : "";
                Toast.makeText(getApplicationContext(), alert, Toast.LENGTH_LONG).show();
            }
        });
    }

	private void saveCredentialsInSmartLockForPassword(final String username, final String password) {
        // The username is the credential's id and is sent together with the password.
        Credential credential = new Credential.Builder(username).setPassword(password).build();

        if (mCredentialsApiClient == null) {
            getUserInfoAndLogin();
            return;
        }

        // Each completion path ends in getUserInfoAndLogin except a started resolution, which
        // continues in onActivityResult.
        mCredentialsApiClient.save(credential).addOnCompleteListener(
                task -> {
                    if (task.isSuccessful()) {
                        getUserInfoAndLogin();
                        return;
                    }

                    Exception e = task.getException();
                    if (e instanceof ResolvableApiException) {
                        // Try to resolve the save request. This will prompt the user if
                        // the credential is new.
                        ResolvableApiException rae = (ResolvableApiException) e;
                        try {
                            // The prompt's result arrives in onActivityResult, which calls
                            // getUserInfoAndLogin.
                            rae.startResolutionForResult( LoginActivity.this, RC_SAVE);
                        } catch (IntentSender.SendIntentException ignored) {
                            // in case of error the password is simply not saved
                            getUserInfoAndLogin();
                        }
                        return;
                    }

                    // Request has no resolution
                    getUserInfoAndLogin();
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Continues sign-in for every result, whatever the request code or result code, so a
        // cancelled save prompt still completes the login.
        getUserInfoAndLogin();
    }
}
