/*
 * Sets a preference's summary to its new string value, falling back to the default text for null,
 * non-String or empty values, for example "" or a Boolean shows defaultString. It always returns
 * true, so the change is stored either way.
 */
package com.zalvario.wama.settings;

import android.preference.Preference;

/**
 * A custom onPreferenceChangeListener that updates the summary of the preference with the
 * given preference value.
 */
public class OnPreferenceChangeListenerUpdateSummary implements Preference.OnPreferenceChangeListener {

    private String defaultString;

    public OnPreferenceChangeListenerUpdateSummary(String defaultString) {
        this.defaultString = defaultString;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String stringValue;
        if (newValue != null && (newValue instanceof String) && !(stringValue = (String) newValue).isEmpty()) {
            preference.setSummary(stringValue);
        } else {
            preference.setSummary(defaultString);
        }
        return true;
    }
}
