/*
 * Holds a product category for lists and spinners and carries it between Android components as a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * and CREATOR builds each instance through that constructor. equals and hashCode both look only at
 * id, so they agree in hash sets. toString and getDisplayableInformation give the same spinner
 * text.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A product category: {"id", "name", "color" ("#rrggbb"), "photo" (server path),
 * "publiclyVisible", "numberOfProducts"}; a new picture is sent base64-encoded as "photoRaw".
 * Categories are equal when their ids are; the "select"/"all" placeholders have no id.
 */
public class Category implements Parcelable, DiplayableInformation {

    private Long id;
    private String name;
    private String color;
    private String photo;
    /**
     * Set and parcelled here, but no getter in this class exposes it.
     */
    private String photoRaw;
    private Boolean publiclyVisible;
    private Long numberOfProducts;

    public Category() {
    }

    /**
     * A placeholder item for spinners, carrying only a name.
     */
    public Category(String name) {
        this.name = name;
    }

    protected Category(Parcel in) {
        // readValue pairs with writeValue, which tags the type, so a null id, flag or count comes
        // back as null rather than 0 or false.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        color = in.readString();
        photo = in.readString();
        // The order here must match writeToParcel exactly; swapping two of these strings would
        // silently exchange their values.
        photoRaw = in.readString();
        publiclyVisible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        numberOfProducts = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoRaw(String photoRaw) {
        this.photoRaw = photoRaw;
    }

    public Boolean getPubliclyVisible() {
        return publiclyVisible;
    }

    public void setPubliclyVisible(Boolean publiclyVisible) {
        this.publiclyVisible = publiclyVisible;
    }

    public Long getNumberOfProducts() {
        return numberOfProducts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Category)) {
            return false;
        }
        Category other = (Category) o;
        // A null id is never equal to anything but the same object, so two "all" placeholders with
        // the same name still differ; instanceof lets subclasses compare too.
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, so every id-less placeholder lands in the same
        // bucket, which stays consistent with equals.
        return Objects.hashCode(id);
    }

    /**
     * Text of the category in the multi-choice spinner.
     */
    @Override
    public String getDisplayableInformation() {
        return toString();
    }

    /**
     * Spinner text.
     */
    @Override
    public String toString() {
        // A null name becomes "", so a spinner never shows the text "null".
        return name != null ? name : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields use writeValue so null survives; keep this order in step with the Parcel
        // constructor.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(photo);
        dest.writeString(photoRaw);
        dest.writeValue(publiclyVisible);
        dest.writeValue(numberOfProducts);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
