/*
 * Turns a failed request, carried by a Callback, into a Snackbar for the screen that made it.
 * handleError first rejects a finishing activity, closes the progress dialog and reads
 * connectivity. A caller-supplied CustomServerErrorHandler then gets the first chance, and only
 * when it returns null does a fixed chain run: offline, no connection or 502, timeout or network
 * error, auth, parse, server error, anything else. Server errors are passed on to
 * CustomParameterizedExceptionHandler to read the error body, and every Snackbar the fixed chain
 * builds is indefinite.
 */
package com.zalvario.wama.utility.network.error;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.customHandler.CustomParameterizedExceptionHandler;
import com.google.android.material.snackbar.Snackbar;

public class GenericNetworkErrorHandler {
	/**
	 * A 502 status is reported with the no-connection message, the same as a NoConnectionError.
	 */
	public static final int NGINX_SERVER_DOWN_ERROR_CODE = 502;

	/**
	 * Handle the error
	 *
	 * @param callback                  with api error
	 * @param transparentProgressDialog the progress dialog
	 * @param rootView                  the root view
	 * @param activityContext             the context
	 * @param customServerErrorHandler  a {@link CustomServerErrorHandler}
	 *
	 * @return the generic error message if cannot handle it otherwise custom
	 * message
	 * @throws ActivityNotValidException activity not valid
	 */
	public static Snackbar handleError(final Callback callback, TransparentProgressDialog transparentProgressDialog,
	                                   final View rootView, final Context activityContext,
	                                   CustomServerErrorHandler customServerErrorHandler) throws ActivityNotValidException {
		// Check if activity is valid or not
		Activity ownerActivity = (Activity) activityContext;
		// The cast runs first, so a context that is not an Activity fails with ClassCastException;
		// a null context passes the cast and is rejected here.
		if (ownerActivity == null || ownerActivity.isFinishing()) {
			throw new ActivityNotValidException("The activity is no longer valid");
		}

		// Stop the loading progress bar
		if (transparentProgressDialog != null) {
			// Dismissed before any return, so the dialog closes even when a custom handler
			// supplies the message.
			transparentProgressDialog.dismiss();
		}

		// Check if we are connected to internet
		Snackbar snackBar;
		ConnectivityManager connectivityManager
				= (ConnectivityManager) activityContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Connectivity is read here but used only after the custom handler, which can therefore
		// replace even the offline message.
		boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

		// Check if passed a custom handler
		if (customServerErrorHandler != null) {
			Log.e("WAMALOG", "Using custom handler");
			// The network response may be null when no answer arrived; the handlers in the
			// customHandler package either test for null or ignore the response.
			snackBar = customServerErrorHandler.handleError(activityContext, callback.getNetworkResponse(),
					rootView);
			// A null result means the custom handler declined, so the generic chain below decides.
			if (snackBar != null) {
				return snackBar;
			}
		}

		// Being offline takes priority over the error type.
		if (!isConnected) {// custom case
			Log.e("WAMALOG", "Disconnected");
			snackBar = SnackbarUtil.makeError(rootView, activityContext, R.string.message_not_connection_on_send_errors,
					Snackbar.LENGTH_INDEFINITE, true, R.drawable.ic_cloud_off_white_24px);
		} else if (callback.getError() instanceof NoConnectionError || (
				callback.getNetworkResponse() != null && callback.getNetworkResponse().statusCode == NGINX_SERVER_DOWN_ERROR_CODE)) {
			// This test comes before the next because Volley's NoConnectionError is a subclass of
			// NetworkError and would otherwise get the timeout message.
			Log.e("WAMALOG", "Network error");
			snackBar = SnackbarUtil.makeError(rootView, activityContext, R.string.error_no_connection,
					Snackbar.LENGTH_INDEFINITE, true, R.drawable.ic_cloud_off_white_24px);
		} else if (callback.getError() instanceof TimeoutError || callback.getError() instanceof NetworkError) {
			Log.e("WAMALOG", "Network error");
			snackBar = SnackbarUtil.makeError(rootView, activityContext, R.string.error_network_timeout_no_connection,
					Snackbar.LENGTH_INDEFINITE, true, R.drawable.ic_cloud_off_white_24px);
		} else if (callback.getError() instanceof AuthFailureError) {
			Log.e("WAMALOG", "Auth error");
			snackBar = SnackbarUtil.makeError(rootView, activityContext, R.string.error_unauthorized,
					Snackbar.LENGTH_INDEFINITE, true, R.drawable.ic_lock_outline_white_24px);
		} else if (callback.getError() instanceof ParseError) {
			Log.e("WAMALOG", "Parse error");
			// Parse errors reuse the timeout text and the cloud-off icon.
			snackBar = SnackbarUtil.makeError(rootView, activityContext, R.string.error_network_timeout_no_connection,
					Snackbar.LENGTH_INDEFINITE, true, R.drawable.ic_cloud_off_white_24px);
		} else if (callback.getError() instanceof ServerError) {
			// Server errors have their body read by CustomParameterizedExceptionHandler; that
			// handler returns null only for a null network response, so the fallback below is
			// reached only when no response is attached.
			snackBar = new CustomParameterizedExceptionHandler().handleError(activityContext,
					callback.getNetworkResponse(), rootView);
			if (snackBar == null) {
				Log.e("WAMALOG", "Server error");
				snackBar = SnackbarUtil.makeError(rootView, activityContext, R.string.error_network_server,
						Snackbar.LENGTH_INDEFINITE, false, null);
			}
		} else {
			// Reached for any other error type, including a null error.
			Log.e("WAMALOG", "Unknown error");
			snackBar = SnackbarUtil.makeError(rootView, activityContext, R.string.error_network_unknown,
					Snackbar.LENGTH_INDEFINITE, true, null);
		}
		return snackBar;
	}
}
