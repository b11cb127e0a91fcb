/*
 * Sets the action bar title only when the text has a non-whitespace character; null or blank text
 * leaves the current title.
 */
package com.zalvario.wama.utility;

import androidx.appcompat.app.ActionBar;

import org.springframework.util.StringUtils;

/**
 * Utility to handle the actionbar
 */
public class ActionBarUtil {

	public static void setActionBarTitle(ActionBar actionBar, String title) {
		if (StringUtils.hasText(title)) {
			actionBar.setTitle(title);
		}
	}
}
