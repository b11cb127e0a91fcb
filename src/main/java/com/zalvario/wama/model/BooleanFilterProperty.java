/*
 * Boolean filter kept in SharedPreferences under its key and loaded as soon as it is built, so
 * preferences must be usable at construction.
 */
package com.zalvario.wama.model;

import android.content.SharedPreferences;

public class BooleanFilterProperty extends AbstractFilterProperty<Boolean> {

    public BooleanFilterProperty(String key, String name, String paramNameKey, SharedPreferences preferences) {
        super(key, name, paramNameKey, preferences);
        loadProperty();
    }

    public Boolean getProperty() {
        if (this.property == null) {
            return false;
        } else
            return this.property;
    }

    /**
     * Unlike the base rule, a stored false counts as not set, so only an enabled filter is
     * reported.
     */
    @Override
    public boolean isPropertySet() {
        return this.property != null && this.property;
    }

    public void setProperty(Boolean property) {
        this.property = property;
    }

    /**
     * A null value is turned into false before writing, so clear() stores false rather than
     * removing the key.
     */
    public void saveProperty() {
        if (this.property == null)
            this.property = false;
        preferences.edit()
                .putBoolean(this.key, this.property)
                .apply();
    }

    public void loadProperty() {
        this.property = preferences.getBoolean(this.key, false);
    }

    @Override
    public String getParamValueKey() {
        if (this.property == null)
            return "false";
        else
            return this.property.toString();
    }
}
