/*
 * Supplies the rows of the currency picker's list, binding each Currency to a currency_list_row
 * layout through data binding. The row whose currency equals the one passed in is flagged as
 * selected. getView reuses recycled rows by keeping their binding in the view tag.
 */
package com.zalvario.wama.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.CurrencyListRowBinding;
import com.zalvario.wama.model.Currency;

import java.util.List;

public class CurrencyAdapter extends BaseAdapter {

    private Context mContext;
    private List<Currency> currencies;
    private Currency selectedCurrency;

    public CurrencyAdapter(Context context, List<Currency> currencies, Currency selectedCurrency) {
        this.mContext = context;
        this.currencies = currencies;
        this.selectedCurrency = selectedCurrency;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty rather than failing.
        return currencies != null ? currencies.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return currencies.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers go by position, as the picker does through getItem.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CurrencyListRowBinding binding;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.currency_list_row, viewGroup, false);
            binding = DataBindingUtil.bind(view);
            // The binding is kept in the tag so a recycled row can be rebound without binding it
            // again.
            view.setTag(binding);
        } else {
            binding = (CurrencyListRowBinding) view.getTag();
        }

        Currency currentCurrency = currencies.get(i);
        binding.setCurrency(currentCurrency);
        // Selection uses Currency.equals, so when selectedCurrency is null no row is marked.
        boolean isSelectedCurrency = currentCurrency.equals(selectedCurrency);
        binding.setSelected(isSelectedCurrency);

        return binding.getRoot();
    }
}
