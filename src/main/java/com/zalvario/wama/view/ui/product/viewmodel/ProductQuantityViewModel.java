/*
 * Holds the form state of a stock quantity screen as LiveData fields. These cover the stock entry
 * and product, lists of lots, suppliers, locations, expiry dates, reasons, currencies and taxes,
 * one selected position per kind of list, and several mode flags. Views observe the returned
 * MutableLiveData objects and may also set values on them directly. Most setters publish through
 * postValue, so they can be called from any thread, but observers get the value later on the main
 * thread, and getValue right after a post still returns the old value.
 */
package com.zalvario.wama.view.ui.product.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvario.wama.dto.ExpiryDateDTO;
import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.Location;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.model.StockEntryReason;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.model.Tax;

import java.util.List;

public class ProductQuantityViewModel extends ViewModel {
    /**
     * Fields created without an argument hold no value: getValue returns null and observers are
     * not called until something is set.
     */
    private MutableLiveData<StockEntry> stockEntryLiveData = new MutableLiveData<>();
    private MutableLiveData<ProductDTO> product = new MutableLiveData<>();

    /**
     * Load and Unload lists are kept apart for each kind, but each pair shares the single selected
     * position declared after it.
     */
    private MutableLiveData<List<LotNumberDTO>> lotNumbersLoad = new MutableLiveData<>();
    private MutableLiveData<List<LotNumberDTO>> lotNumbersUnload = new MutableLiveData<>();
    /**
     * Positions are boxed Integers, so null stays possible and means nothing has been set yet.
     */
    private MutableLiveData<Integer> lotNumberSelectedPosition = new MutableLiveData<>();

    private MutableLiveData<List<Supplier>> suppliersLoad = new MutableLiveData<>();
    private MutableLiveData<List<Supplier>> suppliersUnload = new MutableLiveData<>();
    private MutableLiveData<Integer> supplierSelectedPosition = new MutableLiveData<>();

    private MutableLiveData<List<Location>> locationsLoad = new MutableLiveData<>();
    private MutableLiveData<List<Location>> locationsUnload = new MutableLiveData<>();
    private MutableLiveData<Integer> locationSelectedPosition = new MutableLiveData<>();

    private MutableLiveData<List<ExpiryDateDTO>> expiryDates = new MutableLiveData<>();
    private MutableLiveData<Integer> expiryDateSelectedPosition = new MutableLiveData<>();

    private MutableLiveData<List<StockEntryReason>> stockEntryReasons = new MutableLiveData<>();
    private MutableLiveData<Integer> reasonSelectedPosition = new MutableLiveData<>();

    private MutableLiveData<Boolean> addLotNumberMode = new MutableLiveData<>();
    private MutableLiveData<Boolean> addReasonMode = new MutableLiveData<>();

    private MutableLiveData<Boolean> priceEditMode = new MutableLiveData<>();
    /**
     * The only field given a starting value, so price editing is allowed until a false is posted.
     */
    private MutableLiveData<Boolean> priceEditable = new MutableLiveData<>(true);

    private MutableLiveData<List<Currency>> currencies = new MutableLiveData<>();
    private MutableLiveData<List<Tax>> taxes = new MutableLiveData<>();
    private MutableLiveData<Boolean> taxIncluded = new MutableLiveData<>();
    private MutableLiveData<Integer> taxSelectedPosition = new MutableLiveData<>();
    private MutableLiveData<Integer> currencySelectedPosition = new MutableLiveData<>();

    /**
     * Getters hand out the live objects themselves, so callers can observe them or set values on
     * them, bypassing these setters.
     */
    public MutableLiveData<StockEntry> getStockEntryLiveData() {
        return stockEntryLiveData;
    }

    public void setStockEntryLiveData(StockEntry stockUnloadLiveData) {
        // If several posts happen before the main thread runs the pending one, observers receive
        // only the last value.
        this.stockEntryLiveData.postValue(stockUnloadLiveData);
    }

    public MutableLiveData<ProductDTO> getProduct() {
        return product;
    }

    public void setProduct(ProductDTO product) {
        this.product.postValue(product);
    }

    public MutableLiveData<List<LotNumberDTO>> getLotNumbersLoad() {
        return lotNumbersLoad;
    }

    public void setLotNumbersLoad(List<LotNumberDTO> lotNumbersLoad) {
        this.lotNumbersLoad.postValue(lotNumbersLoad);
    }

    public MutableLiveData<List<LotNumberDTO>> getLotNumbersUnload() {
        return lotNumbersUnload;
    }

    public void setLotNumbersUnload(List<LotNumberDTO> lotNumbersUnload) {
        // Unlike the posting setters, this uses setValue, which dispatches at once and must be
        // called on the main thread.
        this.lotNumbersUnload.setValue(lotNumbersUnload);
    }

    public MutableLiveData<Integer> getLotNumberSelectedPosition() {
        return lotNumberSelectedPosition;
    }

    public void setLotNumberSelectedPosition(Integer lotNumberSelectedPosition) {
        this.lotNumberSelectedPosition.postValue(lotNumberSelectedPosition);
    }

    public MutableLiveData<List<Supplier>> getSuppliersLoad() {
        return suppliersLoad;
    }

    public void setSuppliersLoad(List<Supplier> suppliers) {
        this.suppliersLoad.postValue(suppliers);
    }

    public MutableLiveData<List<Supplier>> getSuppliersUnload() {
        return suppliersUnload;
    }

    public void setSuppliersUnload(List<Supplier> suppliers) {
        this.suppliersUnload.postValue(suppliers);
    }

    public MutableLiveData<Integer> getSupplierSelectedPosition() {
        return supplierSelectedPosition;
    }

    public void setSupplierSelectedPosition(Integer supplierSelectedPosition) {
        this.supplierSelectedPosition.postValue(supplierSelectedPosition);
    }

    public MutableLiveData<List<Location>> getLocationsLoad() {
        return locationsLoad;
    }

    public void setLocationsLoad(List<Location> locations) {
        this.locationsLoad.postValue(locations);
    }

    public MutableLiveData<List<Location>> getLocationsUnload() {
        return locationsUnload;
    }

    public void setLocationsUnload(List<Location> locationsUnload) {
        this.locationsUnload.postValue(locationsUnload);
    }

    public MutableLiveData<Integer> getLocationSelectedPosition() {
        return locationSelectedPosition;
    }

    public void setLocationSelectedPosition(Integer locationSelectedPosition) {
        this.locationSelectedPosition.postValue(locationSelectedPosition);
    }

    public MutableLiveData<List<ExpiryDateDTO>> getExpiryDates() {
        return expiryDates;
    }

    public void setExpiryDates(List<ExpiryDateDTO> expiryDates) {
        this.expiryDates.postValue(expiryDates);
    }

    public MutableLiveData<Integer> getExpiryDateSelectedPosition() {
        return expiryDateSelectedPosition;
    }

    public void setExpiryDateSelectedPosition(Integer expiryDateSelectedPosition) {
        this.expiryDateSelectedPosition.postValue(expiryDateSelectedPosition);
    }

    public MutableLiveData<List<StockEntryReason>> getStockEntryReasons() {
        return stockEntryReasons;
    }

    public void setStockEntryReasons(List<StockEntryReason> stockEntryReasons) {
        this.stockEntryReasons.postValue(stockEntryReasons);
    }

    public MutableLiveData<Integer> getReasonSelectedPosition() {
        return reasonSelectedPosition;
    }

    public void setReasonSelectedPosition(MutableLiveData<Integer> reasonSelectedPosition) {
        // Replaces the LiveData object itself rather than publishing a value; observers attached
        // to the old object stay on it, and only later calls to getReasonSelectedPosition return
        // the new one.
        this.reasonSelectedPosition = reasonSelectedPosition;
    }

    public MutableLiveData<Boolean> getAddLotNumberMode() {
        return addLotNumberMode;
    }

    public void setAddLotNumberMode(Boolean addLotNumberMode) {
        this.addLotNumberMode.postValue(addLotNumberMode);
    }

    public MutableLiveData<Boolean> getAddReasonMode() {
        return addReasonMode;
    }

    public void setAddReasonMode(Boolean addReasonMode) {
        this.addReasonMode.postValue(addReasonMode);
    }

    public MutableLiveData<Boolean> getPriceEditMode() {
        return priceEditMode;
    }

    /**
     * priceEditMode starts null while priceEditable starts true, so both values must be read
     * separately.
     */
    public void setPriceEditMode(Boolean priceEditMode) {
        this.priceEditMode.postValue(priceEditMode);
    }

    public MutableLiveData<Boolean> getPriceEditable() {
        return priceEditable;
    }

    public void setPriceEditable(Boolean priceEditable) {
        this.priceEditable.postValue(priceEditable);
    }

    public MutableLiveData<List<Currency>> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(List<Currency> currencies) {
        this.currencies.postValue(currencies);
    }

    public MutableLiveData<List<Tax>> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes.postValue(taxes);
    }

    public MutableLiveData<Boolean> getTaxIncluded() {
        return taxIncluded;
    }

    public void setTaxIncluded(Boolean taxIncluded) {
        this.taxIncluded.postValue(taxIncluded);
    }

    public MutableLiveData<Integer> getTaxSelectedPosition() {
        return taxSelectedPosition;
    }

    public void setTaxSelectedPosition(Integer taxSelectedPosition) {
        this.taxSelectedPosition.postValue(taxSelectedPosition);
    }

    public MutableLiveData<Integer> getCurrencySelectedPosition() {
        return currencySelectedPosition;
    }

    public void setCurrencySelectedPosition(Integer currencySelectedPosition) {
        this.currencySelectedPosition.postValue(currencySelectedPosition);
    }
}
