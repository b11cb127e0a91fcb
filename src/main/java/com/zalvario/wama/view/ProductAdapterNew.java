/*
 * Pages ProductDTO rows into a RecyclerView through data binding and tracks which products the
 * user has selected. PagedListAdapter compares items with DIFF_CALLBACK, by id for identity and by
 * equals for content, to decide which rows change. select toggles a product in the selection set
 * and rebinds only that row, found by its index in the current list. Each bind pushes the product,
 * both listeners and the selected flag into the binding, then switches between the photo and the
 * delete icon.
 */
package com.zalvario.wama.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ProductItemLayoutBinding;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.utility.ViewUtil;
import com.zalvario.wama.view.ui.product.ProductClickListener;
import com.zalvario.wama.view.ui.product.ProductSelectListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Set;

public class ProductAdapterNew extends PagedListAdapter<ProductDTO, ProductAdapterNew.ViewHolder> {
    /**
     * Quantities above this are shown in thousands by setQuantityFormatted.
     */
    private static final BigDecimal MAX_BIGDECIMAL_VIEW = new BigDecimal(1_000_000);


    /**
     * Null shows 0, and amounts over 1,000,000 show as thousands rounded down with + and K, so
     * 1,500,999 gives +1500K.
     */
    public static void setQuantityFormatted(TextView view, BigDecimal quantity) {
        view.setText(String.valueOf(null != quantity ? quantity.compareTo(MAX_BIGDECIMAL_VIEW) > 0 ? "+" + quantity.divide(new BigDecimal(1000), 0, RoundingMode.FLOOR) + "K" : quantity.toPlainString() : "0"));
    }

    private final ProductClickListener clickListener;
    private final ProductSelectListener selectListener;
    /**
     * Holds ProductDTO items, which fit because ProductDTO is a Product; membership depends on
     * their equals and hashCode.
     */
    private Set<Product> selectedProducts;


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ProductItemLayoutBinding binding;

        public ViewHolder(ProductItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bind(ProductDTO product) {

            binding.setProduct(product);

        }

        public void bindSelected(boolean selected) {
            binding.setSelected(selected);

        }


        public void bindListeners(ProductClickListener listenerClick, ProductSelectListener listenerSelect) {
            binding.setItemClickListener(listenerClick);
            binding.setItemSelectListener(listenerSelect);
        }

    }

    public ProductAdapterNew(ProductClickListener clickListener, ProductSelectListener selectListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
        this.selectListener = selectListener;
        selectedProducts = new HashSet<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProductItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.product_item_layout, parent, false);


        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductDTO product = getItem(position);
        holder.bind(product);
        holder.bindListeners(this.clickListener, this.selectListener);
        holder.bindSelected(selectedProducts.contains(product));
        ViewUtil.addCategoriesToView(holder.binding.categoriesContainer, product);

        // The selected look is set here by hand as well as through the bound flag, and both
        // branches run because recycled holders must be reset either way.
        if (selectedProducts.contains(product)) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selectedItem));
            holder.binding.productPhoto.setVisibility(View.INVISIBLE);
            holder.binding.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.binding.productPhoto.setVisibility(View.VISIBLE);
            holder.binding.deleteButton.setVisibility(View.INVISIBLE);
        }

    }

    public void select(ProductDTO element) {
        if (selectedProducts.contains(element)) {
            selectedProducts.remove(element);
        } else {
            selectedProducts.add(element);
        }
        // Rebinds just this row so its selected look updates.
        notifyItemChanged(element);
    }

    public boolean isInSelectionMode() {
        return selectedProducts.size() > 0;
    }


    public int getSelectedItemCount() {
        return selectedProducts.size();
    }

    /**
     * Returns the adapter's own set, not a copy.
     */
    public Set<Product> getSelectedProducts() {
        return selectedProducts;
    }

    /**
     * Does not notify the adapter, so the caller must refresh the rows.
     */
    public void unselectAllProducts() {
        selectedProducts.clear();
    }

    private static DiffUtil.ItemCallback<ProductDTO> DIFF_CALLBACK = new DiffUtil.ItemCallback<ProductDTO>() {
        @Override
        public boolean areItemsTheSame(ProductDTO oldItem, ProductDTO newItem) {
            // The same id means the same row, even if other fields changed.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(ProductDTO oldItem, ProductDTO newItem) {
            // Content equality decides whether a row is redrawn.
            return oldItem.equals(newItem);
        }
    };

    public ProductDTO getProduct(int position) {
        return getItem(position);
    }

    public void notifyItemChanged(ProductDTO element) {

        // indexOf finds the row by equals on the current list.
        final int position = getCurrentList().indexOf(element);
        notifyItemChanged(position);

    }

}
