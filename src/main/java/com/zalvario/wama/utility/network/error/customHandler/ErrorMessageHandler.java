package com.zalvario.wama.utility.network.error.customHandler;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import com.android.volley.NetworkResponse;
import com.zalvario.wama.R;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.CustomServerErrorHandler;
import com.google.android.material.snackbar.Snackbar;

/**
 * Handle a network error using a custom resource message
 */
public class ErrorMessageHandler implements CustomServerErrorHandler {

	/**
	 * Null when built without an argument.
	 */
	private Integer message;

	/**
	 * Construct {@link ErrorMessageHandler}
	 *
	 * @param message the {@link StringRes} to show
	 */
	public ErrorMessageHandler(@StringRes int message) {
		this.message = message;
	}

	/**
	 * Construct {@link ErrorMessageHandler}
	 */
	public ErrorMessageHandler() {

	}

	@Override
	public Snackbar handleError(Context context, NetworkResponse networkResponse, View view) {
		// The default is stored on the instance, so later calls reuse it. This handler never
		// returns null, so generic handling is always skipped.
		if (message == null) {
			message = R.string.generic_server_error;
		}
		return SnackbarUtil.makeError(view, context, message,
				Snackbar.LENGTH_INDEFINITE, false, null);
	}
}
