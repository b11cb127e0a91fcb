/*
 * Holds the state for entering an amount and description with tax and currency choices, together
 * with the lists to choose from. Each value sits in an observable holder that starts empty and is
 * updated by posting. Two helpers turn a tax or an amount into display text.
 */
package com.zalvario.wama.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.utility.CurrencyUtil;

import java.util.List;
import java.util.Set;

public class KeypadViewModel extends ViewModel {

    private MutableLiveData<Boolean> isLoaded = new MutableLiveData<>();
    private MutableLiveData<String> amount = new MutableLiveData<>();
    private MutableLiveData<String> description = new MutableLiveData<>();
    private MutableLiveData<Tax> selectedTax = new MutableLiveData<>();
    private MutableLiveData<List<Tax>> taxes = new MutableLiveData<>();
    private MutableLiveData<Boolean> isTaxIncluded = new MutableLiveData<>();
    private MutableLiveData<Currency> selectedCurrency = new MutableLiveData<>();
    /**
     * Currencies are kept as a Set, so the collection has no index-based order and holds no
     * duplicates as judged by Currency.equals.
     */
    private MutableLiveData<Set<Currency>> currencies = new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(Boolean isLoaded) {
        this.isLoaded.postValue(isLoaded);
    }

    public MutableLiveData<String> getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount.postValue(amount);
    }

    public MutableLiveData<String> getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description.postValue(description);
    }

    public MutableLiveData<Tax> getSelectedTax() {
        return selectedTax;
    }

    public void setSelectedTax(Tax selectedTax) {
        this.selectedTax.postValue(selectedTax);
    }

    public MutableLiveData<List<Tax>> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes.postValue(taxes);
    }

    public MutableLiveData<Boolean> getIsTaxIncluded() {
        return isTaxIncluded;
    }

    public void setIsTaxIncluded(Boolean taxIncluded) {
        this.isTaxIncluded.postValue(taxIncluded);
    }

    public MutableLiveData<Currency> getSelectedCurrency() {
        return selectedCurrency;
    }

    public void setSelectedCurrency(Currency currency) {
        this.selectedCurrency.postValue(currency);
    }

    public MutableLiveData<Set<Currency>> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(Set<Currency> currencies) {
        this.currencies.postValue(currencies);
    }

    /**
     * A null tax gives an empty string. Otherwise the name is cut to seven characters plus an
     * ellipsis, and the rate is printed with trailing zeros removed and no exponent. For example,
     * a tax named "Reduced rate" with value 10.00 becomes "Reduced... 10%", and a value of 100
     * prints as 100, not 1E+2.
     */
    public String getTaxString(Tax tax) {
        if (tax == null)
            return "";
        return shortenName(tax.getName(), 7) + " " + tax.getValue().stripTrailingZeros().toPlainString() + "%";
    }

    private String shortenName(String name, int i) {
        // Names of at most i characters, as well as null names, come back unchanged.
        return (name != null && name.length() > i) ? name.substring(0, i) + "..." : name;
    }

    /**
     * A null amount is shown as 0.00. The currency text from CurrencyUtil is placed directly in
     * front of the amount with no space between them.
     */
    public String formatCurrencyAmount(Currency currency, String amount) {
        if (amount == null)
            amount = "0.00";
        return CurrencyUtil.getCurrencyString(currency) + amount;
    }
}
