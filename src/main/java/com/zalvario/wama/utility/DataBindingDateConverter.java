package com.zalvario.wama.utility;

import androidx.databinding.InverseMethod;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.springframework.util.StringUtils;

public class DataBindingDateConverter {

	/**
	 * Two-way binding pair: model strings are full timestamps, and view strings use the d MMM yyyy
	 * pattern.
	 */
	@InverseMethod("stringToDate")
	public static String dateToString(final String date) {
		if (!StringUtils.hasText(date)) {
			return "";
		}

		return DateTimeUtil.format(date, "d MMM yyyy");
	}

	public static String stringToDate(final String date) {
		if (!StringUtils.hasText(date)) {
			return "";
		}

		// Parsed in the device time zone with device-locale month names. Text in another language fails and yields
		// an empty string.
		SimpleDateFormat prettyDate = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
		prettyDate.setTimeZone(TimeZone.getDefault());
		try {
			return DateTimeUtil.date2String(prettyDate.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return "";
	}
}
