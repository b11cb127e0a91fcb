/*
 * Shows a paged list of points of sale. PagedListAdapter supplies items page by page through
 * getItem, and DIFF_CALLBACK decides which rows changed when a new list is submitted. Each bound
 * row receives its PointOfSale and the adapter's single click listener through data-binding
 * variables.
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
import com.zalvario.wama.databinding.PointOfSaleItemLayoutBinding;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.view.ui.pointofsale.PointOfSaleClickListener;

public class PointOfSalePagedAdapter extends PagedListAdapter<PointOfSale, PointOfSalePagedAdapter.ViewHolder> {
    private final PointOfSaleClickListener clickListener;
    /**
     * Overwritten by every onCreateViewHolder call. Each ViewHolder keeps its own binding, and
     * rows are filled through that one.
     */
    private PointOfSaleItemLayoutBinding binding;

    public PointOfSalePagedAdapter(PointOfSaleClickListener clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    /**
     * Two entries count as the same row when their ids match. Such a row is redrawn only when
     * equals reports that its contents differ.
     */
    private static DiffUtil.ItemCallback<PointOfSale> DIFF_CALLBACK = new DiffUtil.ItemCallback<PointOfSale>() {
        @Override
        public boolean areItemsTheSame(PointOfSale oldItem, PointOfSale newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(PointOfSale oldItem, PointOfSale newItem) {
            return oldItem.equals(newItem);
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.point_of_sale_item_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // When the paged list uses placeholders, getItem can return null for a position whose page
        // has not loaded yet. The binding then receives null.
        holder.bind(getItem(position));
        // Set again on every bind, so a recycled holder always carries the listener whichever item
        // it now shows.
        holder.bindListeners(clickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final PointOfSaleItemLayoutBinding binding;

        public ViewHolder(PointOfSaleItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PointOfSale pointOfSale) {
            binding.setPointOfSale(pointOfSale);
        }

        public void bindListeners(PointOfSaleClickListener clickListener) {
            binding.setItemClickListener(clickListener);
        }
    }
}
