package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * A product of a point of sale: {"id", "code", "barcode", "name", "description", "photo",
 * "photoRaw", "quantity", "quantityReserved", "reorderThreshold", "activated", "publiclyVisible",
 * "categories", "customFields", "prices", "pointOfSale", "supplier", "location", "timeCreated",
 * "timeModified"}; supplier and location are the ones chosen for the product, preselected when
 * stock is loaded. Products
 * are equal when their ids are, whether Product or ProductDTO, so a selection made of one kind
 * matches items of the other; products without an id (a keypad amount, an unknown barcode) are
 * equal only to themselves.
 */
public class Product implements Parcelable {

    private Long id;
    private String code;
    private String barcode;
    private String name;
    private String description;
    private String photo;
    private String photoRaw;
    private BigDecimal quantity;
    private BigDecimal quantityReserved;
    private BigDecimal reorderThreshold;
    private Boolean activated;
    private Boolean publiclyVisible;
    private Set<Category> categories;
    private List<CustomField> customFields;
    private Set<Price> prices;
    private PointOfSale pointOfSale;
    private Supplier supplier;
    private Location location;
    private String timeCreated;
    private String timeModified;

    public Product() {
    }

    /**
     * Copies the Product fields; the collections are shared with the source.
     */
    public Product(Product product) {
        this.id = product.id;
        this.code = product.code;
        this.barcode = product.barcode;
        this.name = product.name;
        this.description = product.description;
        this.photo = product.photo;
        this.photoRaw = product.photoRaw;
        this.quantity = product.quantity;
        this.quantityReserved = product.quantityReserved;
        this.reorderThreshold = product.reorderThreshold;
        this.activated = product.activated;
        this.publiclyVisible = product.publiclyVisible;
        this.categories = product.categories;
        this.customFields = product.customFields;
        this.prices = product.prices;
        this.pointOfSale = product.pointOfSale;
        this.supplier = product.supplier;
        this.location = product.location;
        this.timeCreated = product.timeCreated;
        this.timeModified = product.timeModified;
    }

    /**
     * Reads the fields in writeToParcel's order; ProductDTO reads its own after these. Empty
     * collections were written as null and come back null.
     */
    protected Product(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        code = in.readString();
        barcode = in.readString();
        name = in.readString();
        description = in.readString();
        photo = in.readString();
        photoRaw = in.readString();
        quantity = (BigDecimal) in.readSerializable();
        quantityReserved = (BigDecimal) in.readSerializable();
        reorderThreshold = (BigDecimal) in.readSerializable();
        activated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        publiclyVisible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        ArrayList<Category> categoryList = in.readArrayList(Category.class.getClassLoader());
        categories = categoryList != null ? new HashSet<>(categoryList) : null;
        customFields = in.readArrayList(CustomField.class.getClassLoader());
        // A list keeps the order the prices had, so getFirstPrice answers the same after a trip.
        ArrayList<Price> priceList = in.readArrayList(Price.class.getClassLoader());
        prices = priceList != null ? new LinkedHashSet<>(priceList) : null;
        pointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
        supplier = in.readParcelable(Supplier.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        timeCreated = in.readString();
        timeModified = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(code);
        dest.writeString(barcode);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(photo);
        dest.writeString(photoRaw);
        dest.writeSerializable(quantity);
        dest.writeSerializable(quantityReserved);
        dest.writeSerializable(reorderThreshold);
        dest.writeValue(activated);
        dest.writeValue(publiclyVisible);
        dest.writeList(!CollectionUtils.isEmpty(categories) ? new ArrayList<>(categories) : null);
        dest.writeList(!CollectionUtils.isEmpty(customFields) ? new ArrayList<>(customFields) : null);
        dest.writeList(!CollectionUtils.isEmpty(prices) ? new ArrayList<>(prices) : null);
        dest.writeParcelable(pointOfSale, flags);
        dest.writeParcelable(supplier, flags);
        dest.writeParcelable(location, flags);
        dest.writeString(timeCreated);
        dest.writeString(timeModified);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * The price the app works with: the first one the collection yields, or null without prices.
     */
    public Price getFirstPrice() {
        if (CollectionUtils.isEmpty(prices)) {
            return null;
        }
        return prices.iterator().next();
    }

    /**
     * Stock not reserved by open orders: quantity less quantityReserved (none reserved when
     * null); null without a quantity.
     */
    public BigDecimal getQuantityAvailable() {
        if (quantity == null) {
            return null;
        }
        return quantityReserved != null ? quantity.subtract(quantityReserved) : quantity;
    }

    /**
     * The name to show for the product: its name, else its barcode, else its code; "" when none
     * is set (a keypad amount without description).
     */
    public String getProductName() {
        if (StringUtils.hasText(name)) {
            return name;
        }
        if (StringUtils.hasText(barcode)) {
            return barcode;
        }
        return StringUtils.hasText(code) ? code : "";
    }

    /**
     * The quantity without trailing zeros or exponent: 3.000 gives "3", 100 gives "100".
     */
    public String getQuantityPlainString() {
        return quantity != null ? quantity.stripTrailingZeros().toPlainString() : "";
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoRaw() {
        return photoRaw;
    }

    public void setPhotoRaw(String photoRaw) {
        this.photoRaw = photoRaw;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getQuantityReserved() {
        return quantityReserved;
    }

    public void setQuantityReserved(BigDecimal quantityReserved) {
        this.quantityReserved = quantityReserved;
    }

    public BigDecimal getReorderThreshold() {
        return reorderThreshold;
    }

    public void setReorderThreshold(BigDecimal reorderThreshold) {
        this.reorderThreshold = reorderThreshold;
    }

    public Boolean getActivated() {
        return activated;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public Boolean getPubliclyVisible() {
        return publiclyVisible;
    }

    public void setPubliclyVisible(Boolean publiclyVisible) {
        this.publiclyVisible = publiclyVisible;
    }

    public Set<Category> getCategories() {
        return categories;
    }

    public void setCategories(Set<Category> categories) {
        this.categories = categories;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public Set<Price> getPrices() {
        return prices;
    }

    public void setPrices(Set<Price> prices) {
        this.prices = prices;
    }

    public PointOfSale getPointOfSale() {
        return pointOfSale;
    }

    public void setPointOfSale(PointOfSale pointOfSale) {
        this.pointOfSale = pointOfSale;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public Location getLocation() {
        return location;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public String getTimeModified() {
        return timeModified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Product)) {
            return false;
        }
        Product other = (Product) o;
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
