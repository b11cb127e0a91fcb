/*
 * Keeps a set of selected keys as a filter, saved under a SharedPreferences key, and turns it into
 * a comma-joined parameter value or a readable label list. The constructor starts with an empty
 * set and then loads any saved set. Additions are limited to keys of the supplied map, and clear
 * writes the empty set back at once.
 */
package com.zalvario.wama.model;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SetStringFilterProperty extends AbstractFilterProperty<Set<String>> {

    private Map<String, String> arrayOfValues;

    /**
     * property must be set before loadProperty runs, because loadProperty overwrites it only when
     * a saved set exists.
     */
    public SetStringFilterProperty(final String key, final String paramName, final String prefKey, final Map<String, String> arrayOfValues, final SharedPreferences preferences) {
        super(key, paramName, prefKey, preferences);
        this.property = new HashSet<>();
        this.arrayOfValues = arrayOfValues;

        loadProperty();
    }

    @Override
    public Set<String> getProperty() {
        return property;
    }

    @Override
    public void setProperty(Set<String> property) {
        this.property = property;
    }

    @Override
    public void saveProperty() {
        preferences.edit().putStringSet(key, property).apply();
    }

    @Override
    public void loadProperty() {
        Set<String> temp = preferences.getStringSet(key, null);
        if (temp != null) {
            // The set is copied so that later add and remove calls don't change the set instance
            // returned by SharedPreferences.
            this.property = new HashSet<>(temp);
        }
    }

    /**
     * Joins the elements with commas and then drops the final comma: {"a","b"} builds "a,b," and
     * returns "a,b". The order follows HashSet iteration, and an empty or null set gives "".
     */
    @Override
    public String getParamValueKey() {
        if (this.property == null || this.property.size() == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String element : this.property) {
            builder.append(element);
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public String getDisplayableProperty() {
        if (this.property == null || this.property.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String element : this.property) {
            if (arrayOfValues.containsKey(element)) {
                builder.append(arrayOfValues.get(element));
            } else {
                builder.append(element);
            }
            builder.append(", ");
        }
        builder.deleteCharAt(builder.length() - 2);
        return builder.toString();
    }

    public Map<String, String> getArrayOfValues() {
        return arrayOfValues;
    }

    /**
     * Keys that are absent from arrayOfValues are ignored silently.
     */
    public void addSingleProperty(String element) {
        if (this.arrayOfValues.containsKey(element)) {
            this.property.add(element);
        }
    }

    public void removeSingleProperty(String element) {
        if (element != null) {
            this.property.remove(element);
        }
    }

    @Override
    public boolean isPropertySet() {
        return this.property != null && this.property.size() > 0;
    }

    /**
     * Persists right away, so the stored set is emptied as well as the in-memory one.
     */
    @Override
    public void clear() {
        this.property = new HashSet<>();
        this.saveProperty();
    }

}
