/*
 * Carries one stock record: its quantity, date strings, audit fields and links to product, point
 * of sale, supplier, prices, location, reason, lot, and a sale order, stock transfer or purchase
 * order. It passes between Android components as a Parcel. Identity is the id alone, and equals
 * and hashCode ignore every other field. writeToParcel and CREATOR.createFromParcel must stay in
 * step, because the parcel holds values in sequence without names. A nested SaleOrder is written
 * in SaleOrder's own parcel format.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class StockEntry implements Parcelable {

    /**
     * Null until assigned; an entry without an id equals only itself.
     */
    private Long id;
    private BigDecimal quantity;
    private String timeCreated;
    private String timeModified;
    /**
     * Kept as a raw string; this class does no parsing or format checking on it, or on the other
     * date fields.
     */
    private String bestBeforeDate;
    private String note;
    private String createdBy;
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private Product product;
    private PointOfSale pointOfSale;
    private Supplier supplier;
    private Price price;
    private Price totalPrice;
    private Location location;
    private StockEntryReason reason;
    private LotNumber lotNumber;
    private SaleOrder saleOrder;
    private StockTransfer stockTransfer;
    private PurchaseOrder purchaseOrder;

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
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

    public void setTimeModified(String timeModified) {
        this.timeModified = timeModified;
    }

    public String getBestBeforeDate() {
        return bestBeforeDate;
    }

    public void setBestBeforeDate(String bestBeforeDate) {
        this.bestBeforeDate = bestBeforeDate;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public PointOfSale getPointOfSale() {
        return pointOfSale;
    }

    public void setPointOfSale(PointOfSale pointOfSale) {
        this.pointOfSale = pointOfSale;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public Price getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Price totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public StockEntryReason getReason() {
        return reason;
    }

    public void setReason(StockEntryReason reason) {
        this.reason = reason;
    }

    public LotNumber getLotNumber() {
        return lotNumber;
    }

    public void setLotNumber(LotNumber lotNumber) {
        this.lotNumber = lotNumber;
    }

    public SaleOrder getSaleOrder() {
        return saleOrder;
    }

    public void setSaleOrder(SaleOrder saleOrder) {
        this.saleOrder = saleOrder;
    }

    public StockTransfer getStockTransfer() {
        return stockTransfer;
    }

    public void setStockTransfer(StockTransfer stockTransfer) {
        this.stockTransfer = stockTransfer;
    }

    public PurchaseOrder getPurchaseOrder() {
        return purchaseOrder;
    }

    public void setPurchaseOrder(PurchaseOrder purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    /**
     * Two entries are equal when they are the same object or when both carry the same non-null id.
     * Entries with null ids never match another instance, so two new entries with identical
     * quantities and products are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StockEntry)) {
            return false;
        }
        StockEntry other = (StockEntry) obj;
        // If this.id is null, a non-null id is compared with null and the result is false, so the
        // check holds in both directions.
        return other.getId() != null && other.getId().equals(this.id);
    }

    /**
     * Hashes only the id, which keeps it consistent with equals: a null id gives 31, and an id of
     * 5 gives 31 + 5 = 36, since Long.hashCode of 5 is 5.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    /******************** Parcelable implementation **********************/

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with createFromParcel below. A field inserted or moved
     * in one place must change in both, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null id or quantity is written as a null
        // marker, and BigDecimal, which isn't Parcelable, is written as a Serializable.
        dest.writeValue(id);
        dest.writeValue(quantity);
        dest.writeString(timeCreated);
        dest.writeString(timeModified);
        dest.writeString(bestBeforeDate);
        // writeParcelable writes a null marker for absent objects, and each present object writes
        // itself, so the parcel grows with every linked product, price and order.
        dest.writeParcelable(product, flags);
        dest.writeParcelable(pointOfSale, flags);
        dest.writeString(note);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(lastModifiedBy);
        dest.writeString(lastModifiedDate);
        dest.writeParcelable(price, flags);
        dest.writeParcelable(totalPrice, flags);
        dest.writeParcelable(supplier, flags);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(reason, flags);
        dest.writeParcelable(lotNumber, flags);
        // A linked SaleOrder brings its whole entry set into this parcel through its own
        // writeToParcel.
        dest.writeParcelable(saleOrder, flags);
        dest.writeParcelable(stockTransfer, flags);
        dest.writeParcelable(purchaseOrder, flags);
    }

    /**
     * Builds the entry through the no-argument constructor and setters, reading values in the same
     * order as writeToParcel above.
     */
    public static final Parcelable.Creator<StockEntry> CREATOR = new Parcelable.Creator<StockEntry>() {
        @Override
        public StockEntry createFromParcel(Parcel in) {
            StockEntry stockEntry = new StockEntry();

            // Each cast matches the type tag that writeValue wrote; a null written there comes
            // back as null.
            stockEntry.setId((Long) in.readValue(Long.class.getClassLoader()));
            stockEntry.setQuantity((BigDecimal) in.readValue(BigDecimal.class.getClassLoader()));
            stockEntry.setTimeCreated(in.readString());
            stockEntry.setTimeModified(in.readString());
            stockEntry.setBestBeforeDate(in.readString());
            // Each readParcelable must sit at the same position as its writeParcelable call, with
            // the class loader of the type expected there.
            stockEntry.setProduct((Product) in.readParcelable(Product.class.getClassLoader()));
            stockEntry.setPointOfSale((PointOfSale) in.readParcelable(PointOfSale.class.getClassLoader()));
            stockEntry.setNote(in.readString());
            stockEntry.setCreatedBy(in.readString());
            stockEntry.setCreatedDate(in.readString());
            stockEntry.setLastModifiedBy(in.readString());
            stockEntry.setLastModifiedDate(in.readString());
            stockEntry.setPrice((Price) in.readParcelable(Price.class.getClassLoader()));
            stockEntry.setTotalPrice((Price) in.readParcelable(Price.class.getClassLoader()));
            stockEntry.setSupplier((Supplier) in.readParcelable(Supplier.class.getClassLoader()));
            stockEntry.setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
            stockEntry.setReason((StockEntryReason) in.readParcelable(StockEntryReason.class.getClassLoader()));
            stockEntry.setLotNumber((LotNumber) in.readParcelable(LotNumber.class.getClassLoader()));
            // The SaleOrder is rebuilt through its own CREATOR, which restores an absent entry
            // list as an empty set.
            stockEntry.setSaleOrder((SaleOrder) in.readParcelable(SaleOrder.class.getClassLoader()));
            stockEntry.setStockTransfer((StockTransfer) in.readParcelable(StockTransfer.class.getClassLoader()));
            stockEntry.setPurchaseOrder((PurchaseOrder) in.readParcelable(PurchaseOrder.class.getClassLoader()));

            return stockEntry;
        }

        // Allocates an array of the requested size with every slot null.
        @Override
        public StockEntry[] newArray(int size) {
            return new StockEntry[size];
        }
    };
}
