/*
 * Handles a product-creation failure from the X-wamaApp-error response header rather than the
 * body. The duplicate-barcode and duplicate-code values each give an indefinite warning. Any other
 * value, a missing header or a null response returns null.
 */
package com.zalvario.wama.utility.network.error.customHandler;

import android.content.Context;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.zalvario.wama.R;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.CustomServerErrorHandler;
import com.google.android.material.snackbar.Snackbar;

public class ProductCreationErrorHandler implements CustomServerErrorHandler {

	@Override
	public Snackbar handleError(Context context, NetworkResponse networkResponse, View view) {
		// headers is checked as well, since get is called on it next.
		if (networkResponse != null && networkResponse.headers != null) {
			String header_error ;
			header_error = networkResponse.headers.get("X-wamaApp-error");
			if (header_error  != null && header_error  .equals("error.duplicatedBarcode")) {
				return SnackbarUtil.makeWarning(view, context,
						R.string.error_duplicated_barcode, Snackbar.LENGTH_INDEFINITE,
						false, null);

			} else if (header_error != null && header_error.equals("error.duplicatedCode")) {
				return SnackbarUtil.makeWarning(view, context,
						R.string.error_duplicated_code, Snackbar.LENGTH_INDEFINITE,
						false, null);
			} else {
				return null;
			}
		}

		return null;
	}
}
