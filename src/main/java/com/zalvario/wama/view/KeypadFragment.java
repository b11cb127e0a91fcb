/*
 * Runs a till-style keypad that builds a price amount digit by digit. It then packages the amount
 * with a tax, a currency and a tax-included flag into a one-price Product, which it hands to the
 * parent SaleFragment. The amount is kept here as a plain decimal string and pushed to
 * KeypadViewModel after every change through setFormattedAmount, which rescales it to numDigits
 * decimals. Taxes and the point of sale's currencies load asynchronously. The chosen tax, currency
 * and tax-included flag are written to default shared preferences when a picker dialog reports
 * them, and read back when the fragment starts.
 */
package com.zalvario.wama.view;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.KeypadFragmentBinding;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.model.Price;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.Tax;
import com.zalvario.wama.repository.PointOfSaleRepository;
import com.zalvario.wama.repository.TaxRepository;
import com.zalvario.wama.utility.CurrencyUtil;
import com.zalvario.wama.utility.OrderUtils;
import com.zalvario.wama.view.ui.pos.KeypadListener;
import com.zalvario.wama.viewModel.KeypadViewModel;
import com.google.common.collect.Sets;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class KeypadFragment extends Fragment implements KeypadListener, TaxPickerListener, CurrencyPickerListener {

    /**
     * keypress ignores input once the integer part of the amount already has this many digits or
     * more.
     */
    private static final int MAX_DIGITS = 6;
    private KeypadViewModel mViewModel;
    private KeypadFragmentBinding mBinding;

    /**
     * Decimal places the amount is kept at; starts at two and is replaced by the selected
     * currency's decimal count once the point of sale loads or a currency is picked.
     */
    private int numDigits = 2;

    /**
     * Current amount as a plain decimal string; setFormattedAmount turns the initial "0.0" into
     * "0.00" while numDigits is two.
     */
    private String amount = "0.0";

    private SharedPreferences sharedPreferences;

    /**
     * Parent fragment cached by getSaleFragment on first use.
     */
    private SaleFragment saleFragment;


    public static KeypadFragment newInstance() {
        return new KeypadFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is created here, but the view model is attached only in onActivityCreated,
        // so setFormattedAmount must not run before then.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.keypad_fragment, container, false);
        mBinding.setLifecycleOwner(this);
        mBinding.setKeypadListener(this);
        Drawable img = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_backspace_24px);
        mBinding.buttonBackspace.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        mBinding.executePendingBindings();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model must be set on the binding before setFormattedAmount runs, since that
        // method writes through both mViewModel and the binding's view model.
        mViewModel = new ViewModelProvider(this).get(KeypadViewModel.class);

        mBinding.setKeypadViewModel(mViewModel);

        setFormattedAmount();
        getTaxes();
        getPointOfSale(); // get all currencies and find out the default currency
        initIsTaxIncluded();
    }

    @Override
    public void keypress(String key) {
        // The integer part is measured with toBigInteger, so "12345.67" counts as five digits and
        // still accepts a key, while "123456.78" does not.
        if (new BigDecimal(amount).toBigInteger().toString().length() >= MAX_DIGITS) {
            return;
        }
        // Appending the key after the last decimal and moving the point right by the key's length
        // shifts every digit one place left, like a till. With two decimals, "0.05" plus "7" gives
        // "0.057", then "0.57". With numDigits zero, "5" plus "3" is simply "53".
        amount += key;
        if (numDigits > 0) {
            amount = new BigDecimal(amount).movePointRight(key.length()).toPlainString();
        }
        setFormattedAmount();
    }

    private void setFormattedAmount() {
        // HALF_UP only changes digits when the scale shrinks, as after switching to a currency
        // with fewer decimals: "12.50" at scale 0 becomes "13". A larger scale just pads zeros.
        amount = new BigDecimal(amount).setScale(numDigits, RoundingMode.HALF_UP).toPlainString();

        mViewModel.setAmount(amount);
        mBinding.getKeypadViewModel().setAmount(amount);
    }

    @Override
    public void backspace() {
        // compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero here.
        if (new BigDecimal(amount).compareTo(BigDecimal.ZERO) == 0) {
            return;
        }
        // This is the reverse of keypress: moving the point left and dropping the last digit turns
        // "12.34" into "1.23", and with no decimals "53" into "5".
        amount = new BigDecimal(amount).movePointLeft(1).setScale(numDigits, RoundingMode.DOWN).toPlainString();

        setFormattedAmount();
    }

    @Override
    public void addToCart() {
        // The product gets the description as its name and a single price holding the amount plus
        // the view model's current tax, currency and tax-included values.
        Product product = new Product();
        product.setName(mViewModel.getDescription().getValue());

        Price price = new Price();
        price.setPrice(new BigDecimal(amount));
        price.setTax(mViewModel.getSelectedTax().getValue());
        price.setCurrency(mViewModel.getSelectedCurrency().getValue());
        price.setTaxIncluded(this.mViewModel.getIsTaxIncluded().getValue());
        product.setPrices(Sets.newHashSet(price));

        // The keypad is reset and the snackbar shown only when addProduct returns true; otherwise
        // the amount and description stay as entered.
        if (getSaleFragment().addProduct(product, mBinding.coordinatorLayout)) {

            // If the fragment's view is gone by the time addProduct returns, the reset and the
            // snackbar are skipped.
            if (getView() == null) {
                return;
            }

            // Reset to zero; setFormattedAmount then rescales it, giving "0" for a currency with
            // no decimals.
            this.amount = "0.00";
            this.mViewModel.setDescription(null);
            setFormattedAmount();

            OrderUtils.showSnackBarWithChangeButton(getSaleFragment().getSaleOrder(),
                    product, getActivity(), getSaleFragment(), mBinding.coordinatorLayout);

        }
    }

    @Override
    public void changeTax() {

        // open dialog to change tax
        TaxPickerDialogFragment dialog = new TaxPickerDialogFragment();  // call dialog for tax selection !

        Bundle args = new Bundle();
        args.putParcelable("tax", mViewModel.getSelectedTax().getValue());

        // The tax list and the tax-included flag are passed only once taxes have loaded, and a
        // null tax-included value is sent as false.
        if (!CollectionUtils.isEmpty(this.mViewModel.getTaxes().getValue())) {
            args.putParcelableArrayList("taxes", new ArrayList<>(this.mViewModel.getTaxes().getValue()));
            args.putBoolean("taxIncluded", this.mViewModel.getIsTaxIncluded().getValue() != null && this.mViewModel.getIsTaxIncluded().getValue());
        }

        dialog.setArguments(args);
        // Both picker dialogs target this fragment, which implements their listener interfaces;
        // request code 0 marks the tax dialog and 1 marks the currency dialog.
        dialog.setTargetFragment(this, 0);
        dialog.show(getParentFragmentManager(), "keypad_fragment");
    }

    @Override
    public void changeCurrency() {
        CurrencyPickerDialogFragment dialog = new CurrencyPickerDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable("currency", this.mViewModel.getSelectedCurrency().getValue());
        if (!CollectionUtils.isEmpty(this.mViewModel.getCurrencies().getValue())) {
            args.putParcelableArrayList("currencies", new ArrayList<>(this.mViewModel.getCurrencies().getValue()));
        }
        dialog.setArguments(args);
        dialog.setTargetFragment(this, 1);
        dialog.show(getParentFragmentManager(), "keypad_fragment");

    }

    private void getTaxes() {

        // -1 is returned when no tax was ever stored, and getSelectedTax treats any id that is not
        // positive as no choice.
        Long taxId = sharedPreferences.getLong("keypadTax", -1);

        TaxRepository taxRepository = new TaxRepository();

        // Observed with the view lifecycle, so each emission while the view exists replaces the
        // tax list and reselects a tax from the stored id.
        taxRepository.getTaxes(getActivity(), 0, 100).observe(getViewLifecycleOwner(), taxes -> {
            mViewModel.setTaxes(taxes);
            mViewModel.setSelectedTax(getSelectedTax(taxes, taxId));
        });
    }

    private Tax getSelectedTax(List<Tax> taxes, Long taxId) {

        // For example, a stored id 7 that is missing from the list falls through to the first tax,
        // while an empty or null list gives null.
        if (taxId > 0 && !CollectionUtils.isEmpty(taxes)) {

            for (Tax tax : taxes) {
                if (tax.getId().compareTo(taxId) == 0) {
                    return tax;
                }
            }
        }

        // deliver first tax in list or nothing if there is none !
        return CollectionUtils.isEmpty(taxes) ? null : taxes.get(0);
    }


    private void getPointOfSale() {

        Long currencyId = sharedPreferences.getLong("keypadCurrency", -1);

        PointOfSaleRepository repository = new PointOfSaleRepository();

        // A null point of sale is ignored, which leaves the currencies, the selection and the
        // loaded flag unchanged.
        repository.getPointOfSale(getActivity(), -1l).observe(getViewLifecycleOwner(), pointOfSale -> {
            if (pointOfSale != null) {
                Currency selectedCurrency = getSelectedCurrency(pointOfSale, currencyId);
                this.mViewModel.setCurrencies(pointOfSale.getCurrencies());
                this.mViewModel.setSelectedCurrency(selectedCurrency);
                this.mViewModel.setIsLoaded(true);

                // Later amounts are scaled to this currency, and the amount shown is rescaled now.
                this.numDigits = CurrencyUtil.getNumDecimals(selectedCurrency);
                setFormattedAmount();
            }

        });
    }

    private void initIsTaxIncluded() {
        // Defaults to false when nothing was stored.
        Boolean isTaxIncluded = sharedPreferences.getBoolean("keypadIsTaxIncluded", false);
        this.mViewModel.setIsTaxIncluded(isTaxIncluded);
    }

    private Currency getSelectedCurrency(PointOfSale pos, Long currencyId) {

        // get default ...
        if (!CollectionUtils.isEmpty(pos.getCurrencies())) {

            if(currencyId > 0) {
                for (Currency currency : pos.getCurrencies()) {
                    if (currency.getId().compareTo(currencyId) == 0) {
                        return currency;
                    }
                }
            }

            // With no stored id or no match, the first element in the collection's iteration order
            // is taken; no currencies gives null.
            return pos.getCurrencies().iterator().next();
        }
        return null;
    }

    public SaleFragment getSaleFragment() {
        if (saleFragment == null) {
            // Requires this fragment to be a child of a SaleFragment, because the cast throws
            // ClassCastException otherwise. A null parent leaves the cache empty, so the next call
            // looks it up again.
            this.saleFragment = (SaleFragment) this.getParentFragment();
        }
        return saleFragment;
    }

    @Override
    public void selectTax(Tax tax) {
        // store value ....
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("keypadTax", tax.getId());
        // commit writes the choice synchronously before the view model is updated, so getTaxes
        // restores it the next time the fragment starts.
        editor.commit();

        mViewModel.setSelectedTax(tax);
        mBinding.executePendingBindings();
    }

    @Override
    public void selectIsTaxIncluded(boolean isTaxIncluded) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("keypadIsTaxIncluded", isTaxIncluded);
        editor.commit();

        mViewModel.setIsTaxIncluded(isTaxIncluded);
        mBinding.executePendingBindings();
    }

    @Override
    public void selectCurrency(Currency currency) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("keypadCurrency", currency.getId());
        editor.commit();

        // numDigits must change before setFormattedAmount so that the amount is rescaled to the
        // new currency: "12.34" becomes "12" under a currency with no decimals.
        this.numDigits = CurrencyUtil.getNumDecimals(currency);
        setFormattedAmount();
        mViewModel.setSelectedCurrency(currency);
        mBinding.executePendingBindings();
    }
}
