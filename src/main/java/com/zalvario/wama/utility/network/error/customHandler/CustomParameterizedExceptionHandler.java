/*
 * Builds an error Snackbar from the JSON body of a server answer. The body is decoded as UTF-8 and
 * read twice, as a CustomParametrizedException and as an ErrorDTO. When the former carries a
 * message key, that key picks a string resource from the translator maps, filled with the
 * exception's params or with the first field error, and may add a more-info action. Without a
 * message key, handleErrorDTO builds a composite key from the ErrorDTO instead. Any non-null
 * response yields a Snackbar, falling back to the generic answer text; only a null response
 * returns null.
 */
package com.zalvario.wama.utility.network.error.customHandler;

import android.content.Context;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.zalvario.wama.R;
import com.zalvario.wama.model.CustomParametrizedException;
import com.zalvario.wama.model.ErrorDTO;
import com.zalvario.wama.model.FieldErrorDTO;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.network.error.CustomServerErrorHandler;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.MissingFormatArgumentException;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class CustomParameterizedExceptionHandler implements CustomServerErrorHandler {

	private static final String ERROR_FIELD_VALIDATION = "error.validation";

	@Override
	public Snackbar handleError(final Context context, final NetworkResponse networkResponse, View view) {
		String message;
		if (networkResponse != null) {
			try {
				// Default text kept by every path that does not find a translation.
				message = context.getString(R.string.generic_error_network_answer);

				// handle error
				JsonParserService jsonParserService = (JsonParserService) ServiceLocator.getService("JsonParserService");

				// An UnsupportedEncodingException here jumps to the outer catch and the
				// decode-error message.
				String json = new String(networkResponse.data, "UTF-8");
				CustomParametrizedException exception = null;
				ErrorDTO errorDTO = null;

				// Any exception from parsing, lookup or formatting inside this block is caught
				// below and leaves the default message in place.
				try {
					exception = (CustomParametrizedException) jsonParserService.convertJsonToObject(json, CustomParametrizedException.class);
					errorDTO = (ErrorDTO) jsonParserService.convertJsonToObject(json, ErrorDTO.class);
					if (exception != null && exception.getMessage() != null) {

						List<Object> paramsList = new ArrayList<>();
						if (exception.getParams() != null) {
							paramsList.addAll(Arrays.asList(exception.getParams()));
						}
						FieldErrorDTO errorFieldDTO = null;
						Integer messageTranslate;
						// A validation key, compared ignoring case, is treated as a field error
						// only when at least one field error is present; otherwise it is looked up
						// like any other key.
						if (exception.getMessage().equalsIgnoreCase(ERROR_FIELD_VALIDATION)
								&& errorDTO != null && errorDTO.getFieldErrors() != null && errorDTO.getFieldErrors().size() >= 1) {
							// only the first field error is reported
							errorFieldDTO = errorDTO.getFieldErrors().iterator().next();
							messageTranslate = Constants.CustomParameterizedExceptionTranslator.mapCodeTranslator
									.get(ERROR_FIELD_VALIDATION);
						} else {
							// Retrieve message
							messageTranslate = Constants.CustomParameterizedExceptionTranslator.mapCodeTranslator
									.get(exception.getMessage());
						}

						// Get click listener
						final View.OnClickListener clickListener = Constants.CustomParameterizedExceptionTranslator.mapActionTranslator
								.get(exception.getMessage());


						if (messageTranslate != null) {
							// Params take precedence over a field error. With params ["A", "B"]
							// the resource is formatted as getString(id, "A", "B").
							if (paramsList.size() > 0) {
								message = context.getString(messageTranslate, paramsList.toArray());
							} else if (errorFieldDTO != null) {// if no parameters check if has a field error!
								// The field name and the field message are both translated through
								// mapFieldErrorTranslator; a missing entry gives a null id, whose
								// unboxing throws and lands in the catch below, leaving the
								// default message.
								String fieldName = context.getString(
										Constants.CustomParameterizedExceptionTranslator.mapFieldErrorTranslator
												.get(errorFieldDTO.getField())
								);
								String fieldMessage = context.getString(
										Constants.CustomParameterizedExceptionTranslator.mapFieldErrorTranslator
												.get(errorFieldDTO.getMessage()));
								// The validation resource takes two arguments: the translated
								// field name, then the translated field message.
								message = context.getString(messageTranslate, fieldName, fieldMessage);
							} else { // no parameters
								message = context.getString(messageTranslate);
							}
						} else {
							message = context.getString(R.string.generic_error_network_answer);
						}

						Snackbar snackbar = SnackbarUtil.makeError(view, context, message,
								Snackbar.LENGTH_LONG, false, null);
						// The action listener is looked up by the raw message key, whether or not
						// a translation was found.
						if (clickListener != null) {
							snackbar.setAction(R.string.more_info, clickListener);
						}
						// Returned directly, so this path never reaches the shared return at the
						// end.
						return snackbar;

					} else {// try to decode error dto
						// try to understand if it's a multiple field validation
						message = handleErrorDTO(context, message, errorDTO);
					}
				} catch(Exception e) {
					// A plain-text body, which fails JSON parsing, is matched exactly against this
					// one string to show the duplicated-email message.
					if (json.equals("login already in use")) {
						message = context.getString(R.string.error_employee_duplicated_email);
					}
				}

			} catch (UnsupportedEncodingException | MissingFormatArgumentException e) {
				return SnackbarUtil.makeError(view, context, R.string.error_decode_answer,
						Snackbar.LENGTH_LONG, false, null);
			}
			// Reached by the ErrorDTO path and by caught exceptions, each with whatever message
			// was set.
			return SnackbarUtil.makeError(view, context, message,
					Snackbar.LENGTH_LONG, false, null);
		}
		return null;
	}

	/**
	 * Returns the message unchanged unless the ErrorDTO has a message and at least one field
	 * error. Only the first field error is used; for message "error.validation", object "product",
	 * field "name" and field message "NotNull" the key is "error.validation.product.name.NotNull".
	 * An unknown key gives the generic answer text.
	 */
	private String handleErrorDTO(final Context context, String message, final ErrorDTO errorDTO) {
		// check if has field error
		if (errorDTO != null && !CollectionUtils.isEmpty(errorDTO.getFieldErrors())
				&& StringUtils.hasText(errorDTO.getMessage())) {

			// get first error
			FieldErrorDTO errorFieldDTO = errorDTO.getFieldErrors().get(0);

			String code = errorDTO.getMessage() + "." + errorFieldDTO.getObjectName() + "." + errorFieldDTO.getField()
					+ "." + errorFieldDTO.getMessage();

			Integer translatorId = Constants.ErrorDTOTranslator.mapCodeTranslator.get(code);
			if (translatorId == null) {
				message = context.getString(R.string.generic_error_network_answer);
			} else {
				message = context.getString(translatorId);
			}
		}
		return message;
	}
}
