/*
 * Feeds a list of taxes to a list view with one data-bound row per tax, marking as selected the
 * row whose tax equals the given selected tax. Rows are recycled by keeping each row's binding in
 * the view's tag.
 */
package com.zalvario.wama.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.TaxListRowBinding;
import com.zalvario.wama.model.Tax;

import java.util.List;

public class TaxAdapter extends BaseAdapter {
    private Context mContext;
    private List<Tax> taxes;
    private Tax selectedTax;

    public TaxAdapter(Context context, List<Tax> taxes, Tax selectedTax) {
        mContext = context;
        this.taxes = taxes;
        this.selectedTax = selectedTax;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem and getView are not reached for it.
        return taxes != null ? taxes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return taxes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers look items up by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaxListRowBinding taxListRowBinding;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            convertView = layoutInflater.inflate(R.layout.tax_list_row, parent, false);

            taxListRowBinding = DataBindingUtil.bind(convertView);
            // Keeping the binding in the tag lets a recycled row skip inflating and binding.
            convertView.setTag(taxListRowBinding);
        } else {
            taxListRowBinding = (TaxListRowBinding) convertView.getTag();
        }

        Tax tax = taxes.get(position);
        taxListRowBinding.setTax(tax);
        // Selection relies on Tax.equals, so a null selected tax marks no row.
        taxListRowBinding.setSelected(tax.equals(selectedTax));

        return taxListRowBinding.getRoot();
    }
}
