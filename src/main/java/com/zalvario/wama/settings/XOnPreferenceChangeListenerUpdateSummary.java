/*
 * Preference change listener that shows the new value as the summary, uses the constructor's
 * default text when the value is empty or not a String, and always accepts the change.
 */
package com.zalvario.wama.settings;

import androidx.preference.Preference;

public class XOnPreferenceChangeListenerUpdateSummary implements Preference.OnPreferenceChangeListener {

    private String defaultString;

    public XOnPreferenceChangeListenerUpdateSummary(String defaultString) {
        this.defaultString = defaultString;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        String stringValue = newValue instanceof String ? (String)newValue : "";

        if (stringValue.isEmpty()) {
            stringValue = defaultString;
        }

        preference.setSummary(stringValue);

        return true;
    }
}
