/*
 * Shows lot numbers from a PagedList in data-bound rows, giving each row its LotNumberDTO and the
 * shared click listener. DIFF_CALLBACK lets PagedListAdapter match lots between list versions by
 * id and decide by equals whether a row must be rebound. Stable ids are not enabled here.
 */
package com.zalvario.wama.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.LotNumberItemLayoutBinding;
import com.zalvario.wama.dto.LotNumberDTO;
import com.zalvario.wama.view.ui.lotnumber.LotNumberClickListener;

public class LotNumberAdapter extends PagedListAdapter<LotNumberDTO, LotNumberAdapter.ViewHolder> {

    /**
     * Holds the binding from the most recent onCreateViewHolder; each ViewHolder keeps and uses
     * its own.
     */
    private LotNumberItemLayoutBinding binding;
    private final LotNumberClickListener clickListener;

    public LotNumberAdapter(LotNumberClickListener clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.lot_number_item_layout, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LotNumberAdapter.ViewHolder holder, int position) {
        // getItem can return null for a placeholder that is not loaded yet, and that null is
        // passed to the binding as is.
        holder.bind(getItem(position));
        holder.bindListeners(clickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LotNumberItemLayoutBinding binding;

        public ViewHolder(LotNumberItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LotNumberDTO lotNumber) {
            binding.setLotNumber(lotNumber);
        }

        public void bindListeners(LotNumberClickListener clickListener) {
            binding.setItemClickListener(clickListener);
        }
    }

    /**
     * Same item when the ids match; contents are compared with equals only for items that match.
     */
    private static DiffUtil.ItemCallback<LotNumberDTO> DIFF_CALLBACK = new DiffUtil.ItemCallback<LotNumberDTO>() {
        @Override
        public boolean areItemsTheSame(@NonNull LotNumberDTO oldItem, @NonNull LotNumberDTO newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull LotNumberDTO oldItem, @NonNull LotNumberDTO newItem) {
            return oldItem.equals(newItem);
        }
    };

}
