/*
 * Holds the lists of descriptions, names and image strings returned for one barcode, with value
 * equality over all three lists.
 */
package com.zalvario.wama.model;

import java.util.List;

/**
 * Product information from a barcode lookup.
 */
public class BarcodeLookupProduct {
    /**
     * Each field is a list, so one lookup can carry several candidate values; a list stays null
     * until set.
     */
    private List<String> _description;
    private List<String> _name;
    private List<String> _image;

    public List<String> get_description() {
        return _description;
    }

    public void set_description(List<String> _description) {
        this._description = _description;
    }

    public List<String> get_image() {
        return _image;
    }

    public void set_image(List<String> _image) {
        this._image = _image;
    }

    public List<String> get_name() {
        return _name;
    }

    public void set_name(List<String> _name) {
        this._name = _name;
    }

    @Override
    public String toString() {
        return "BarcodeLookupProduct{" +
                "_description=" + _description +
                ", _name=" + _name +
                ", _image=" + _image +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BarcodeLookupProduct that = (BarcodeLookupProduct) o;

        // Each list is compared null-safely through List.equals, element by element, so order
        // matters.
        if (_description != null ? !_description.equals(that._description) : that._description != null)
            return false;
        if (_name != null ? !_name.equals(that._name) : that._name != null) return false;
        return _image != null ? _image.equals(that._image) : that._image == null;

    }

    @Override
    public int hashCode() {
        // Combines the three list hashes with multiplier 31, in the same field order as equals,
        // treating a null list as 0.
        int result = _description != null ? _description.hashCode() : 0;
        result = 31 * result + (_name != null ? _name.hashCode() : 0);
        result = 31 * result + (_image != null ? _image.hashCode() : 0);
        return result;
    }
}
