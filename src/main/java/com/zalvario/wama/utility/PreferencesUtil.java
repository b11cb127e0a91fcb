/*
 * Reads and writes user details and feature flags in SharedPreferences under fixed string keys.
 * Writers use commit, so each returns only after the write finishes. Readers fall back to fixed
 * defaults when a key is missing.
 */
package com.zalvario.wama.utility;

import android.content.SharedPreferences;

import com.zalvario.wama.model.User;
import com.zalvario.wama.model.UserDTO;

public class PreferencesUtil {


    /**
     * Stores only login, first and last name. The "photo" key read by getUserInfo is not written
     * here.
     */
    public static void saveUserInfo(SharedPreferences preferences, UserDTO user) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("login", user.getLogin());
        editor.putString("firstName", user.getFirstName());
        editor.putString("lastName", user.getLastName());
        editor.commit();
    }

    /**
     * Always returns a new User. Any missing key leaves its field null.
     */
    public static User getUserInfo(SharedPreferences preferences) {
        String login = preferences.getString("login", null);
        String firstName = preferences.getString("firstName", null);
        String lastName = preferences.getString("lastName", null);
        String photo = preferences.getString("photo", null);

        User user = new User();
        user.setLogin(login);
        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setPhoto(photo);

        return user;
    }

    /**
     * Defaults when unset: expiry date off, external barcode off, and scanner product creation on.
     */
    public static Boolean isExpiryDateActive(SharedPreferences preferences) {
        return preferences.getBoolean("pref_general_product_expiry_date", false);
    }

    public static boolean isExternalBarcodeEnabled(SharedPreferences sharedPreferences) {
            return sharedPreferences.getBoolean("pref_general_external_barcode", false);
    }

    public static boolean isScannerCreateProductEnabled(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean("pref_general_scanner_create_product", true);
    }

    /**
     * A null argument counts as false, so the key is always written with a definite value.
     */
    public static void saveExpiryDatePref(SharedPreferences preferences, Boolean activate) {
        if (activate == null) {
            activate = false;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("pref_general_product_expiry_date", activate.booleanValue());
        editor.commit();
    }

    public static Boolean isLotNumberActive(SharedPreferences preferences) {
        return preferences.getBoolean("pref_general_lot_numbers", false);
    }


    public static void saveLotNumberPref(SharedPreferences preferences, Boolean activate) {
        if (activate == null) {
            activate = false;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("pref_general_lot_numbers", activate.booleanValue());
        editor.commit();
    }
}
