package com.zalvario.wama;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvario.wama.databinding.ActivityWelcomeLoadingBinding;
import com.zalvario.wama.databinding.ContentWelcomeBinding;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.service.WamaFirebaseMessagingService;
import com.zalvario.wama.utility.ActivityUtils;
import com.zalvario.wama.utility.network.OAuth2Utils;

/**
 * Launcher. Signed out, it offers Log in and Register. Signed in (a stored access token), it shows
 * the loading view while the user is fetched and then goes on as a login does, through
 * ActivityUtils.checkCountrySelectedAndStart. It stays below the login and registration screens
 * and is finished through welcomeActivity once the main or country screen opens.
 */
public class WelcomeActivity extends AppCompatActivity {

    /**
     * The running welcome screen, or null. ActivityUtils and CountrySelectActivity finish it.
     */
    public static Activity welcomeActivity;

    private DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        welcomeActivity = this;
        db = new DatabaseHandler(this);

        if (OAuth2Utils.isLoggedIn(this)) {
            setContentView(ActivityWelcomeLoadingBinding.inflate(getLayoutInflater()).getRoot());
            getUserInfoAndStart();
        } else {
            showSignedOutView();
        }
    }

    @Override
    protected void onDestroy() {
        if (welcomeActivity == this) {
            welcomeActivity = null;
        }
        db.close();
        super.onDestroy();
    }

    private void showSignedOutView() {
        ContentWelcomeBinding binding = ContentWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.logInViewButton.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        binding.registerButton.setOnClickListener(v -> startActivity(new Intent(this, RegistrationActivity.class)));
    }

    /**
     * The same chain LoginActivity runs after its login: send a Firebase token when the server has
     * none, store the subscription, then start through ActivityUtils. A failed fetch shows the
     * error and falls back to the Log in and Register buttons.
     */
    private void getUserInfoAndStart() {
        UserService userService = (UserService) ServiceLocator.getService("UserService");
        userService.getUserInfo(getApplicationContext(), new Callback<UserDTO>() {
            @Override
            public void onSuccess(UserDTO userInfo) {
                if (userInfo.getFirebaseToken() == null) {
                    new WamaFirebaseMessagingService().getAndSendTokenToServer(WelcomeActivity.this);
                }

                if (userInfo.getSubscription() != null) {
                    JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");
                    String subscriptionString = jsonParserService.convertObjectToString(userInfo.getSubscription());
                    PreferenceManager.getDefaultSharedPreferences(WelcomeActivity.this).edit()
                            .putString("subscription", subscriptionString).apply();
                }

                ActivityUtils.checkCountrySelectedAndStart(WelcomeActivity.this, null, db, userInfo);
            }

            @Override
            public void onFailure() {
                if (ActivityUtils.isNotValidActivity(WelcomeActivity.this)) {
                    return;
                }
                Toast.makeText(getApplicationContext(), R.string.error_user_info, Toast.LENGTH_LONG).show();
                showSignedOutView();
            }
        });
    }
}
