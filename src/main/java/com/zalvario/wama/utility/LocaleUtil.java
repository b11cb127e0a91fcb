package com.zalvario.wama.utility;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * Locale helpers.
 */
public class LocaleUtil {

    /**
     * The language key sent as a user's langKey: the language of the first locale the resources
     * are configured with, e.g. "en" or "it".
     */
    public String getCurentLocaleKey(Resources resources) {
        Locale locale = ConfigurationCompat.getLocales(resources.getConfiguration()).get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale.getLanguage();
    }
}
