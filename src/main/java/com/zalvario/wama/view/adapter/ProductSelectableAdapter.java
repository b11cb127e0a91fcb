/*
 * Pages ProductDTO rows that the user can toggle in and out of a selection. The selection is a Set
 * held in an activity-scoped ProductSetViewModel, so anything in the same activity that reads that
 * ViewModel shares it. Each row is bound to its product and to the ViewModel itself, letting the
 * layout reflect whether the product is selected. addSelection toggles membership and then asks
 * the hosting SelectProductActivity to update its action bar.
 */
package com.zalvario.wama.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ProductSelectableAdapterBinding;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.view.SelectProductActivity;
import com.zalvario.wama.view.ui.product.ProductClickListener;
import com.zalvario.wama.viewModel.ProductSetViewModel;

import java.util.HashSet;
import java.util.Set;

public class ProductSelectableAdapter extends PagedListAdapter<ProductDTO, ProductSelectableAdapter.ViewHolder> {
    private final ProductClickListener clickListener;
    private ProductSelectableAdapterBinding binding;
    private ProductSetViewModel productsSelection;
    private FragmentActivity parentActivity;

    public ProductSelectableAdapter(ProductClickListener clickListener, FragmentActivity parentActivity) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
        // The ViewModel belongs to the activity and outlives this adapter. Resetting it to an
        // empty set on every construction discards any selection an earlier adapter left there.
        productsSelection = new ViewModelProvider(parentActivity).get(ProductSetViewModel.class);
        productsSelection.setProducts(new HashSet<>());
        this.parentActivity = parentActivity;
    }

    /**
     * Rows match by id, and a matched row is redrawn only when equals reports a content change.
     */
    private static DiffUtil.ItemCallback<ProductDTO> DIFF_CALLBACK = new DiffUtil.ItemCallback<ProductDTO>() {
        @Override
        public boolean areItemsTheSame(ProductDTO oldItem, ProductDTO newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(ProductDTO oldItem, ProductDTO newItem) {
            return oldItem.equals(newItem);
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.product_selectable_adapter, parent, false);
        // Needed for LiveData expressions in the row layout, such as the selection state, to
        // update while the activity is active.
        binding.setLifecycleOwner(parentActivity);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position), productsSelection);
        holder.bindListeners(clickListener);
    }

    public Set<ProductDTO> getSelectedProducts() {
        return productsSelection.getProducts().getValue();
    }

    public void addSelection(ProductDTO product) {
        // Membership follows ProductDTO equals and hashCode, as the set is a HashSet. Toggling the
        // same product twice leaves the set as it was.
        if (productsSelection.getProducts().getValue().contains(product)) {
            productsSelection.getProducts().getValue().remove(product);
        } else {
            productsSelection.getProducts().getValue().add(product);
        }
        // The same set is handed back to setProducts so whatever it triggers runs after each
        // toggle. The cast that follows requires the activity passed to the constructor to be a
        // SelectProductActivity, or it throws ClassCastException.
        productsSelection.setProducts(productsSelection.getProducts().getValue());
        ((SelectProductActivity) parentActivity).changeActionBarColor();
    }

    public void addSelected(Set<ProductDTO> selected) {
        // Adds straight into the held set without calling setProducts or updating the action bar,
        // unlike addSelection. Products already selected are not counted twice.
        productsSelection.getProducts().getValue().addAll(selected);
    }

    public int getSelectedItemCount () {
        // Returns 0 when there is no ViewModel; otherwise returns the size of its current set.
        return productsSelection == null ? 0 : productsSelection.getProducts().getValue().size();
    }

    public void unselectAllProducts () {
        // Empties the set in place without calling setProducts, so rows reflect the change only
        // when they are bound again.
        productsSelection.getProducts().getValue().clear();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ProductSelectableAdapterBinding binding;

        public ViewHolder(ProductSelectableAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ProductDTO productDTO, ProductSetViewModel productsSelection) {
            binding.setProduct(productDTO);
            binding.setProductSelection(productsSelection);
            // Applies the values at once, so a recycled row does not show the previous product for
            // a frame.
            binding.executePendingBindings();
        }

        public void bindListeners(ProductClickListener clickListener) {
            binding.setItemSelectListener(clickListener);
        }
    }

}
