/*
 * Shows customers from a PagedList in data-bound rows, giving each row the customer, its first
 * address and the shared click listener. DIFF_CALLBACK lets PagedListAdapter match customers
 * between list versions by id and decide by equals whether a row must be rebound. Stable ids are
 * switched on and taken from the customer id, so ids must be unique within the list.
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
import com.zalvario.wama.databinding.CustomerItemLayoutBinding;
import com.zalvario.wama.model.Address;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.view.ui.customer.CustomerClickListener;

import org.springframework.util.CollectionUtils;

public class CustomerPagedAdapter extends PagedListAdapter<Customer, CustomerPagedAdapter.ViewHolder> {

    /**
     * Holds the binding from the most recent onCreateViewHolder; each ViewHolder keeps its own
     * binding and uses that one.
     */
    private CustomerItemLayoutBinding binding;
    private final CustomerClickListener clickListener;

    public CustomerPagedAdapter(CustomerClickListener clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.customer_item_layout, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerPagedAdapter.ViewHolder holder, int position) {
        // getItem can return null for a placeholder that is not loaded yet; bind passes it on and
        // sets the address to null in that case.
        holder.bind(getItem(position));
        holder.bindListeners(clickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomerItemLayoutBinding binding;

        public ViewHolder(CustomerItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Customer customer) {
            binding.setCustomer(customer);
            // The first address in the collection's iteration order is bound; it is null when the
            // customer is null or has no addresses.
            binding.setAddress(customer != null && !CollectionUtils.isEmpty(customer.getAddresses()) ? customer.getAddresses().iterator().next() : null);
        }

        public void bindListeners(CustomerClickListener clickListener) {
            binding.setItemClickListener(clickListener);
        }
    }

    private static DiffUtil.ItemCallback<Customer> DIFF_CALLBACK = new DiffUtil.ItemCallback<Customer>() {
        @Override
        public boolean areItemsTheSame(@NonNull Customer oldItem, @NonNull Customer newItem) {
            // Same item when the ids match; areContentsTheSame is asked only after this returns
            // true.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Customer oldItem, @NonNull Customer newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public long getItemId(int position) {
        // Each row's id is its customer id, which RecyclerView uses to keep track of rows across
        // changes.
        return getItem(position).getId();
    }
}
