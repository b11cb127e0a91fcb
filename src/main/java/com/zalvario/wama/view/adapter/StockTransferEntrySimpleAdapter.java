/*
 * Binds stock transfer entries into data-bound rows that share one click listener and one currency
 * label. The click listener is handed to each binding when it is inflated. The currency is turned
 * into text on every bind, so a setCurrency call affects rows bound after it. setData and clear
 * only change the list and do not notify the RecyclerView.
 */
package com.zalvario.wama.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.StockTransferEntryItemLayoutBinding;
import com.zalvario.wama.model.Currency;
import com.zalvario.wama.model.StockTransferEntry;
import com.zalvario.wama.utility.CurrencyUtil;
import com.zalvario.wama.view.stockTransfer.StockTransferEntryClickListener;

import java.util.LinkedList;
import java.util.List;

public class StockTransferEntrySimpleAdapter extends RecyclerView.Adapter<StockTransferEntrySimpleAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final StockTransferEntryItemLayoutBinding binding;

        public ViewHolder(StockTransferEntryItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(StockTransferEntry stockTransferEntry) {
            binding.setStockTransferEntry(stockTransferEntry);
        }
    }

    /**
     * Holds the binding from the latest onCreateViewHolder call. Each holder keeps its own
     * binding, and that one is what onBindViewHolder uses.
     */
    private StockTransferEntryItemLayoutBinding binding;
    private List<StockTransferEntry> items = new LinkedList<>();
    private StockTransferEntryClickListener stockTransferEntryClickListener;
    private Currency currency;

    public StockTransferEntrySimpleAdapter(StockTransferEntryClickListener stockTransferEntryClickListener) {
        this.stockTransferEntryClickListener = stockTransferEntryClickListener;
    }

    /**
     * Appends to the current items rather than replacing them; call clear first to replace the
     * list.
     */
    public void setData(List<StockTransferEntry> stockTransfers) {
        items.addAll(stockTransfers);
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void clear() {
        items.clear();
    }

    @NonNull
    @Override
    public StockTransferEntrySimpleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.stock_transfer_entry_item_layout, parent, false);

        binding.setItemClickListener(stockTransferEntryClickListener);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StockTransferEntrySimpleAdapter.ViewHolder holder, int position) {
        StockTransferEntry item = items.get(position);
        holder.bind(item);
        // A null currency gives an empty label instead of passing null to CurrencyUtil.
        holder.binding.setCurrency((currency != null) ? CurrencyUtil.getCurrencyString(currency) : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
