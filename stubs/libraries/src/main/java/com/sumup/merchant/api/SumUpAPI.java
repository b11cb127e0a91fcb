// Stand-in for the SumUp merchant SDK (card payments), which no registry here serves: the SDK's
// entry points. This stand-in has no SumUp account behind it, so it never logs in and never takes
// a payment. Where the SDK would open its own screen, the calling activity gets its
// onActivityResult(requestCode, RESULT_CANCELED, data) straight after the call, with data extras
// "smp-result-code" = 8 (not logged in) and "smp-message" saying why; success (code 1) never comes.
package com.sumup.merchant.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sumup.merchant.Models.Merchant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SumUpAPI {

    private static final String RESULT_CODE = "smp-result-code";
    private static final String MESSAGE = "smp-message";
    private static final String RECEIPT_SENT = "smp-receipt-sent";
    private static final int ERROR_NOT_LOGGED_IN = 8;

    private SumUpAPI() {
    }

    public static boolean isLoggedIn() {
        return false;
    }

    /** The logged-in merchant: null, as nobody is logged in. */
    public static Merchant getCurrentMerchant() {
        return null;
    }

    public static void logout() {
    }

    public static void openLoginActivity(Activity activity, SumUpLogin login, int requestCode) {
        answerNotLoggedIn(activity, requestCode, "SumUp login is not available");
    }

    public static void checkout(Activity activity, SumUpPayment payment, int requestCode) {
        answerNotLoggedIn(activity, requestCode, "Not logged in to SumUp: card payment is not available");
    }

    public static void openPaymentSettingsActivity(Activity activity, int requestCode) {
        answerNotLoggedIn(activity, requestCode, "Not logged in to SumUp");
    }

    private static void answerNotLoggedIn(Activity activity, int requestCode, String message) {
        Intent data = new Intent();
        data.putExtra(RESULT_CODE, ERROR_NOT_LOGGED_IN);
        data.putExtra(MESSAGE, message);
        data.putExtra(RECEIPT_SENT, false);
        // There is no SumUp screen to start and finish, so the result it would return is handed to
        // the activity after the current call, as a finished screen's result would be.
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, requestCode, data));
    }

    private static void deliver(Activity activity, int requestCode, Intent data) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, Activity.RESULT_CANCELED, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            Log.w("SumUpAPI", "Result could not be delivered", e);
        }
    }
}
