/*
 * Base for a persisted filter value: each instance ties one value to a preferences key, a display
 * name and a request parameter name. Subclasses decide how the value is read from and written to
 * preferences, and how it is rendered as a request value.
 */
package com.zalvario.wama.model;

import android.content.SharedPreferences;

public abstract class AbstractFilterProperty<T> {
    protected String name; // human readable name
    protected String key; // key to store in preferences
    protected SharedPreferences preferences; // preferences to store and retrieve from
    protected String paramNameKey; // request param name
    protected T property; // property to hold

    public AbstractFilterProperty(String key, String name, String paramNameKey, SharedPreferences preferences) {
        this.name = name;
        this.key = key;
        this.preferences = preferences;
        this.paramNameKey = paramNameKey;
    }

    public abstract T getProperty();

    public abstract void setProperty(T property);

    public abstract void loadProperty();

    public abstract void saveProperty();

    public abstract String getParamValueKey();

    public String getKey() {
        return key;
    }

    public boolean isPropertySet() {
        return this.property != null;
    }

    public String getParamNameKey() {
        return paramNameKey;
    }

    public String getName() {
        return name;
    }

    /**
     * Nulls the value and then persists it, so the subclass's saveProperty decides what is stored
     * for a cleared filter.
     */
    public void clear() {
        this.property = null;
        saveProperty();
    }
}
