/*
 * Extends Product with extra fields: an added quantity, a new name, a chosen supplier and
 * location, prices, a note, a best-before string, a stock entry reason and related lists. The copy
 * constructor, which clone also uses, copies these fields, and the object passes between Android
 * components as a Parcelable. writeToParcel writes the Product part first through super and then
 * this class's fields, and the Parcel constructor reads them back in the same order.
 * getFormattedPrice turns the first price from the Product part into display text.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvario.wama.dto.ExpiryDateDTO;
import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.utility.CurrencyUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class ProductDTO extends Product  implements Parcelable, Cloneable {

    private BigDecimal quantityAdded;
    private String newProductName;
    private Supplier supplierDto;
    private Location locationDto;
    private Price price;
    private String note;
    private List<Location> locations;
    private List<Supplier> suppliers;
    private List<LotNumberDTO> lotNumbers;
    private List<ExpiryDateDTO> expiryDates;
    private List<StockEntry> stockEntries;
    private String bestBeforeDateDto;
    private StockEntryReason stockEntryReasonDto;
    private List<Product> otherPointOfSalesProducts;
    private Price lastPurchasePrice;

    public ProductDTO() {
    }

    /**
     * Copies only the Product part; every field declared in this class starts null.
     */
    public ProductDTO(Product product) {
        super(product);
    }
    /**
     * Values are taken as they are, so the lists and nested objects are the same instances as in
     * the source, and changing a list through one object also changes it for the other.
     */
    public ProductDTO(ProductDTO productDTO) {
        super(productDTO);
        this.setQuantityAdded(productDTO.getQuantityAdded());
        this.setNewProductName(productDTO.getNewProductName());
        this.setSupplierDto(productDTO.getSupplierDto());
        this.setLocationDto(productDTO.getLocationDto());
        this.setPrice(productDTO.getPrice());
        this.setNote(productDTO.getNote());
        this.locations = productDTO.getLocations();
        this.suppliers = productDTO.getSuppliers();
        this.lotNumbers = productDTO.getLotNumbers();
        this.expiryDates = productDTO.getExpiryDates();
        this.stockEntries = productDTO.getStockEntries();
        this.setBestBeforeDateDto(productDTO.getBestBeforeDateDto());
        this.stockEntryReasonDto = productDTO.getStockEntryReasonDto();
        this.otherPointOfSalesProducts = productDTO.getOtherPointOfSalesProducts();
    }

    public BigDecimal getQuantityAdded() {
        return quantityAdded;
    }

    public void setQuantityAdded(BigDecimal quantityAdded) {
        this.quantityAdded = quantityAdded;
    }

    public String getNewProductName() {
        return newProductName;
    }

    public void setNewProductName(String newProductName) {
        this.newProductName = newProductName;
    }

    public Supplier getSupplierDto() {
        return supplierDto;
    }

    public void setSupplierDto(Supplier supplierDto) {
        this.supplierDto = supplierDto;
    }

    public Location getLocationDto() {
        return locationDto;
    }

    public void setLocationDto(Location locationDto) {
        this.locationDto = locationDto;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public List<Supplier> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(List<Supplier> suppliers) {
        this.suppliers = suppliers;
    }

    public List<LotNumberDTO> getLotNumbers() {
        return lotNumbers;
    }

    public void setLotNumbers(List<LotNumberDTO> lotNumbers) {
        this.lotNumbers = lotNumbers;
    }

    public List<ExpiryDateDTO> getExpiryDates() {
        return expiryDates;
    }

    public void setExpiryDates(List<ExpiryDateDTO> expiryDates) {
        this.expiryDates = expiryDates;
    }

    public List<StockEntry> getStockEntries() {
        return stockEntries;
    }

    public void setStockEntries(List<StockEntry> stockEntries) {
        this.stockEntries = stockEntries;
    }

    public String getBestBeforeDateDto() {
        return bestBeforeDateDto;
    }

    public void setBestBeforeDateDto(String bestBeforeDateDto) {
        this.bestBeforeDateDto = bestBeforeDateDto;
    }

    public StockEntryReason getStockEntryReasonDto() {
        return stockEntryReasonDto;
    }

    public void setStockEntryReasonDto(StockEntryReason stockEntryReasonDto) {
        this.stockEntryReasonDto = stockEntryReasonDto;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<Product> getOtherPointOfSalesProducts() {
        return otherPointOfSalesProducts;
    }

    public void setOtherPointOfSalesProducts(List<Product> otherPointOfSalesProducts) {
        this.otherPointOfSalesProducts = otherPointOfSalesProducts;
    }

    public Price getLastPurchasePrice() {
        return lastPurchasePrice;
    }

    public void setLastPurchasePrice(Price lastPurchasePrice) {
        this.lastPurchasePrice = lastPurchasePrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first because the Parcel constructor calls super(in) before
        // reading any field here; reordering either side shifts every later read.
        super.writeToParcel(dest,flags);
        // BigDecimal is not Parcelable, so it goes through Java serialization; the constructor
        // casts readSerializable back to BigDecimal, and a null value comes back as null.
        dest.writeSerializable(quantityAdded);
        dest.writeString(newProductName);
        dest.writeParcelable(supplierDto, flags);
        dest.writeParcelable(locationDto, flags);
        dest.writeParcelable(price, flags);
        dest.writeString(note);
        // A null or empty list is written as null, so after a round trip the field reads back as
        // null, never as an empty list; a non-empty list is copied into an ArrayList before
        // writing.
        dest.writeList(!CollectionUtils.isEmpty(locations) ? new ArrayList<>(locations) : null);
        dest.writeList(!CollectionUtils.isEmpty(suppliers) ? new ArrayList<>(suppliers) : null);
        dest.writeList(!CollectionUtils.isEmpty(lotNumbers) ? new ArrayList<>(lotNumbers) : null);
        dest.writeList(!CollectionUtils.isEmpty(expiryDates) ? new ArrayList<>(expiryDates) : null);
        dest.writeList(!CollectionUtils.isEmpty(stockEntries) ? new ArrayList<>(stockEntries) : null);
        dest.writeString(bestBeforeDateDto);
        dest.writeParcelable(stockEntryReasonDto, flags);
        dest.writeList(!CollectionUtils.isEmpty(otherPointOfSalesProducts) ? new ArrayList<>(otherPointOfSalesProducts) : null);
        dest.writeParcelable(lastPurchasePrice, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; each list's elements are rebuilt
     * with the class loader passed to readArrayList.
     */
    protected ProductDTO(Parcel in) {
        super(in);
        quantityAdded = (BigDecimal) in.readSerializable();
        newProductName = in.readString();
        supplierDto = in.readParcelable(Supplier.class.getClassLoader());
        locationDto = in.readParcelable(Location.class.getClassLoader());
        price = in.readParcelable(Price.class.getClassLoader());
        note = in.readString();
        locations = in.readArrayList(Location.class.getClassLoader());
        suppliers = in.readArrayList(Supplier.class.getClassLoader());
        lotNumbers = in.readArrayList(LotNumberDTO.class.getClassLoader());
        expiryDates = in.readArrayList(ExpiryDateDTO.class.getClassLoader());
        stockEntries = in.readArrayList(StockEntry.class.getClassLoader());
        bestBeforeDateDto = in.readString();
        stockEntryReasonDto = in.readParcelable(StockEntryReason.class.getClassLoader());
        otherPointOfSalesProducts = in.readArrayList(Currency.class.getClassLoader());
        lastPurchasePrice = in.readParcelable(Price.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this public static field; createFromParcel delegates to
     * the protected Parcel constructor, which runs Product's Parcel constructor first.
     */
    public static final Creator<ProductDTO> CREATOR = new Creator<ProductDTO>() {
        @Override
        public ProductDTO createFromParcel(Parcel in) {
            return new ProductDTO(in);
        }

        @Override
        public ProductDTO[] newArray(int size) {
            return new ProductDTO[size];
        }
    };

    @Override
    public ProductDTO clone() throws CloneNotSupportedException {
        return new ProductDTO(this);
    }

    public String getFormattedPrice() {
        // This local variable shadows the price field, so the result comes from the inherited
        // getFirstPrice and not from setPrice. A null price yields an empty string rather than
        // null, so callers can display the result directly.
        Price price = getFirstPrice();
        return (price != null) ? CurrencyUtil.format(price) : "";
    }
}
