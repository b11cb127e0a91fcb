/*
 * Opens the app's screens after sign-in and closes the ones it leaves behind.
 * checkCountrySelectedAndStart fetches the point of sale and stores it in the local database and
 * shared preferences. It then saves the user info and opens the main screen, or the country picker
 * when the address has no country. A failure at either step shows an error toast and logs out to
 * registration. The start helpers finish the caller and, when set, the static WelcomeActivity
 * instance, so neither stays on the back stack.
 */
package com.zalvario.wama.utility;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.RegistrationActivity;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.WelcomeActivity;
import com.zalvario.wama.model.DatabaseHandler;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.PointOfSaleService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.view.countrySelect.CountrySelectActivity;

/**
 * Utility to handle the start of activities.
 */

public class ActivityUtils {
    public static void startCountrySelectActivity(Activity activity, PointOfSale pointOfSale) {
        Intent intent = new Intent(activity, CountrySelectActivity.class);
        // PointOfSale travels as the "pointOfSale" extra, which the country picker reads back
        // under the same key.
        intent.putExtra("pointOfSale", pointOfSale);
        // The static welcome reference may be null when that screen was never created or has been
        // cleared, so it is checked before finishing.
        if(WelcomeActivity.welcomeActivity != null) {
            WelcomeActivity.welcomeActivity.finish();
        }
        activity.startActivity(intent) ;
        activity.finish();
    }

    public static void startMainActivity(Activity activity) {
        Intent i = new Intent(activity, MainActivity.class);
        if(WelcomeActivity.welcomeActivity != null) {
            WelcomeActivity.welcomeActivity.finish();
        }
        activity.startActivity(i);
        activity.finish();
    }

    /**
     * With isTestingDb true only the new activity is started; the caller and the welcome screen
     * both stay open.
     */
    public static void startActivity(Activity activity, Class<?> cls, boolean isTestingDb) {
        activity.startActivity(new Intent(activity, cls));
        if (!isTestingDb) {
            if(WelcomeActivity.welcomeActivity != null) {
                WelcomeActivity.welcomeActivity.finish();
            }
            activity.finish();
        }
    }

    public static void checkCountrySelectedAndStart(final Activity activity, final TransparentProgressDialog progressDialog, final DatabaseHandler databaseHandler, final UserDTO userDTO) {

        // Services are looked up by string key and cast, so the key must match the registered
        // PointOfSaleService.
        PointOfSaleService pointOfSaleService = (PointOfSaleService) ServiceLocator.getService("PointOfSaleService");
        pointOfSaleService.getPointOfSale(activity, new Callback<PointOfSale>() {
            @Override
            public void onSuccess(final PointOfSale pointOfSale) {
                // The dialog is dismissed first, so it closes on the success path too, before the
                // database and network work that follows.
                ProgressDialogUtils.dismiss(progressDialog);

                // save the POS and company data to local db
                databaseHandler.savePointOfSale(pointOfSale);

                // save POS lot number and expire date settings to shared preferences
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                // Reads both settings from getCompany(), so the fetched point of sale must carry a
                // company.
                PreferencesUtil.saveLotNumberPref(prefs, pointOfSale.getCompany().getLotNumbers());
                PreferencesUtil.saveExpiryDatePref(prefs, pointOfSale.getCompany().getExpiryDates());

                final UserService userService = (UserService) ServiceLocator.getService("UserService");
                userService.saveUserInfo(activity, userDTO, databaseHandler, new Callback<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // User info reaches shared preferences only after the service reports the
                        // save succeeded.
                        PreferencesUtil.saveUserInfo(PreferenceManager.getDefaultSharedPreferences(activity), userDTO);
                        // An address with a country goes straight to the main screen; a missing
                        // address or country sends the point of sale to the country picker.
                        if (pointOfSale.getAddress() != null && pointOfSale.getAddress().getCountry() != null) {
                            startMainActivity(activity);
                        } else {
                            startCountrySelectActivity(activity, pointOfSale);
                        }
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(activity, R.string.error_user_info, Toast.LENGTH_LONG).show();
                        logout(activity, databaseHandler);
                    }
                });

            }

            @Override
            public void onFailure() {
                // Dismisses the dialog here too, because onSuccess never runs on this path.
                ProgressDialogUtils.dismiss(progressDialog);
                Toast.makeText(activity, R.string.error_user_info, Toast.LENGTH_LONG).show();
                logout(activity, databaseHandler);
            }
        });
    }

    private static void logout(Activity activity, DatabaseHandler databaseHandler) {
        UserService userService = (UserService) ServiceLocator.getService("UserService");
        userService.logout(activity, databaseHandler);
        // Registration is opened with request code 1 and the current activity is finished right
        // after.
        activity.startActivityForResult(new Intent(activity, RegistrationActivity.class), 1);
        activity.finish();
    }

    /**
     * Returns true for a null or destroyed activity, letting callers skip UI work once the screen
     * is gone.
     */
    public static boolean isNotValidActivity(Activity activity) {
        if (activity  == null) {
            return true;
        }

        return activity.isDestroyed();
    }
}
