/*
 * Holds a list of lot numbers and shows each one in a data-bound row. setData appends to whatever
 * the list already holds, and clear empties it. Neither call notifies the RecyclerView, so the
 * caller must refresh it after changing the data.
 */
package com.zalvario.wama.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.LotNumberItemLayoutBinding;
import com.zalvario.wama.dto.LotNumberDTO;

import java.util.LinkedList;
import java.util.List;

public class LotNumberSimpleAdapter extends RecyclerView.Adapter<LotNumberSimpleAdapter.ViewHolder> {
    /**
     * Backs both getItemCount and onBindViewHolder. It starts empty, so no rows show until setData
     * is called.
     */
    private List<LotNumberDTO> items = new LinkedList<>();
    /**
     * Overwritten by every onCreateViewHolder call. Each ViewHolder keeps its own binding, and
     * rows are filled through that one.
     */
    private LotNumberItemLayoutBinding binding;

    public LotNumberSimpleAdapter() {
        // do nothing
    }

    public void setData(List<LotNumberDTO> lots) {
        // Appends to the existing items rather than replacing them, so calling setData twice
        // without clear shows both lists.
        items.addAll(lots);
    }

    public void clear() {
        items.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.lot_number_item_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is always below getItemCount, because RecyclerView binds only positions it
        // has been told exist.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final LotNumberItemLayoutBinding binding;

        public ViewHolder(LotNumberItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LotNumberDTO lotNumberDTO) {
            binding.setLotNumber(lotNumberDTO);
        }

    }
}
