/*
 * Holds one stock transfer with its header, shipping details and lines as a mutable bean, and
 * passes it between Android components as a Parcelable. Its lines sit in an ordered set that
 * starts empty for a new transfer. writeToParcel and the parcel constructor must use the same
 * field order; the lines are turned into a list for the parcel and back into an ordered set when
 * read. An empty or missing line set is written as null, so a transfer rebuilt from a parcel can
 * hold null instead of an empty set.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * A transfer of stock from this point of sale to another point of sale or to a customer:
 * {"id", "code", "documentDate", "note", "status", "sourcePointOfSale", "destinationPointOfSale",
 * "destinationCustomer", "currency", "total", "entries", "carrier", "carrierTrackingReference",
 * "numberOfParcels", "shippingDate", "volume", "weight"}. The total is worked out by the server.
 */
public class StockTransfer implements Parcelable {

    private Long id;
    private String code;
    /**
     * The dates are kept as strings; nothing in this class parses or checks them.
     */
    private String documentDate;
    private String note;
    /**
     * Nested Parcelable; a null status is written as null by writeParcelable and read back as
     * null.
     */
    private StockTransferStatus status;
    private PointOfSale sourcePointOfSale;
    private PointOfSale destinationPointOfSale;
    private Customer destinationCustomer;
    private Currency currency;
    private BigDecimal total;
    /**
     * A LinkedHashSet keeps lines in the order they were added, and that order survives the parcel
     * round trip through the list below.
     */
    private Set<StockTransferEntry> entries = new LinkedHashSet<>();
    private String carrier;
    private String carrierTrackingReference;
    /**
     * numberOfParcels, volume and weight may each be null; they travel as Serializable like the
     * other amounts.
     */
    private BigDecimal numberOfParcels;
    private String shippingDate;
    private BigDecimal volume;
    private BigDecimal weight;

    public StockTransfer() {
    }

    /**
     * An empty entry set was written as null and comes back null.
     */
    protected StockTransfer(Parcel in) {
        // Fields are read in the order writeToParcel writes them; change both together.
        id = (Long) in.readValue(Long.class.getClassLoader());
        code = in.readString();
        documentDate = in.readString();
        note = in.readString();
        status = in.readParcelable(StockTransferStatus.class.getClassLoader());
        sourcePointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
        destinationPointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
        destinationCustomer = in.readParcelable(Customer.class.getClassLoader());
        currency = in.readParcelable(Currency.class.getClassLoader());
        total = (BigDecimal) in.readSerializable();
        // readArrayList returns null when null was written; otherwise the list is copied into a
        // LinkedHashSet, keeping its order.
        ArrayList<StockTransferEntry> entryList = in.readArrayList(StockTransferEntry.class.getClassLoader());
        // From here on entries can be null, so code that iterates getEntries on a transfer
        // restored from a parcel has to check for null first.
        entries = entryList != null ? new LinkedHashSet<>(entryList) : null;
        carrier = in.readString();
        carrierTrackingReference = in.readString();
        numberOfParcels = (BigDecimal) in.readSerializable();
        shippingDate = in.readString();
        volume = (BigDecimal) in.readSerializable();
        weight = (BigDecimal) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(code);
        dest.writeString(documentDate);
        dest.writeString(note);
        dest.writeParcelable(status, flags);
        dest.writeParcelable(sourcePointOfSale, flags);
        dest.writeParcelable(destinationPointOfSale, flags);
        dest.writeParcelable(destinationCustomer, flags);
        dest.writeParcelable(currency, flags);
        // total has only a getter; it is carried through the parcel as it was received.
        dest.writeSerializable(total);
        // CollectionUtils.isEmpty is true for both a null and an empty set, so both are written as
        // null; a set with lines is copied into an ArrayList because Parcel writes lists, not
        // sets.
        dest.writeList(!CollectionUtils.isEmpty(entries) ? new ArrayList<>(entries) : null);
        dest.writeString(carrier);
        dest.writeString(carrierTrackingReference);
        dest.writeSerializable(numberOfParcels);
        dest.writeString(shippingDate);
        dest.writeSerializable(volume);
        dest.writeSerializable(weight);
    }

    /**
     * None of the fields holds a file descriptor, so 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field; Android uses it to rebuild transfers from a parcel.
     */
    public static final Creator<StockTransfer> CREATOR = new Creator<StockTransfer>() {
        @Override
        public StockTransfer createFromParcel(Parcel in) {
            return new StockTransfer(in);
        }

        @Override
        public StockTransfer[] newArray(int size) {
            return new StockTransfer[size];
        }
    };

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public StockTransferStatus getStatus() {
        return status;
    }

    public void setStatus(StockTransferStatus status) {
        this.status = status;
    }

    public PointOfSale getSourcePointOfSale() {
        return sourcePointOfSale;
    }

    public PointOfSale getDestinationPointOfSale() {
        return destinationPointOfSale;
    }

    public void setDestinationPointOfSale(PointOfSale destinationPointOfSale) {
        this.destinationPointOfSale = destinationPointOfSale;
    }

    public Customer getDestinationCustomer() {
        return destinationCustomer;
    }

    public void setDestinationCustomer(Customer destinationCustomer) {
        this.destinationCustomer = destinationCustomer;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public BigDecimal getTotal() {
        return total;
    }

    /**
     * Returns the set itself, not a copy, so adding to it changes this transfer; it can be null
     * after the parcel round trip.
     */
    public Set<StockTransferEntry> getEntries() {
        return entries;
    }

    /**
     * Stores the given set itself without copying; a null or unordered set replaces the ordered
     * empty default.
     */
    public void setEntries(Set<StockTransferEntry> entries) {
        this.entries = entries;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCarrierTrackingReference() {
        return carrierTrackingReference;
    }

    public void setCarrierTrackingReference(String carrierTrackingReference) {
        this.carrierTrackingReference = carrierTrackingReference;
    }

    public BigDecimal getNumberOfParcels() {
        return numberOfParcels;
    }

    public void setNumberOfParcels(BigDecimal numberOfParcels) {
        this.numberOfParcels = numberOfParcels;
    }

    public String getShippingDate() {
        return shippingDate;
    }

    public void setShippingDate(String shippingDate) {
        this.shippingDate = shippingDate;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }
}
