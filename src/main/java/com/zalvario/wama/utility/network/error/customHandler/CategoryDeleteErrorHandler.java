/*
 * Handles only an HTTP 424 (Failed Dependency) answer, shown as a long warning about deleting a
 * category. Any other answer, or none, returns null so the generic handling runs.
 */
package com.zalvario.wama.utility.network.error.customHandler;

import android.content.Context;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.zalvario.wama.R;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.CustomServerErrorHandler;
import com.google.android.material.snackbar.Snackbar;

import org.springframework.http.HttpStatus;

public class CategoryDeleteErrorHandler implements CustomServerErrorHandler {

	@Override
	public Snackbar handleError(Context context, NetworkResponse networkResponse, View view) {
		if (networkResponse != null && networkResponse.statusCode == HttpStatus.FAILED_DEPENDENCY.value()) {
			return SnackbarUtil.makeWarning(view, context,
					R.string.category_http_error_conflict_on_delete, Snackbar.LENGTH_LONG,
					false, null);
		} else {
			return null;
		}
	}
}
