/*
 * Shows a paged list of customers as data-bound rows, each bound to its customer, the customer's
 * first address and the shared click and select listeners. A list of selected customers lives in
 * the adapter and is changed through addSelection, removeCustomer and unselectAll. Each row's
 * background is painted from that list only when the row is bound, so the adapter never refreshes
 * rows itself. Selection mode is on whenever at least one customer is selected. The diff callback
 * treats two customers as the same row when their ids match.
 */
package com.zalvario.wama.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.CustomerListRowBinding;
import com.zalvario.wama.model.Address;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.view.ui.customer.CustomerClickListener;
import com.zalvario.wama.view.ui.customer.CustomerSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class CustomerAdapter extends PagedListAdapter<Customer,CustomerAdapter.ViewHolder> {
    /**
     * Overwritten on every onCreateViewHolder call; each row keeps and uses the binding held by
     * its own ViewHolder.
     */
    private CustomerListRowBinding binding;
    /**
     * Only stored and returned through setTotal and getTotal; nothing in the adapter reads it.
     */
    private int total;

    private final CustomerClickListener clickListener;
    private final CustomerSelectListener selectListener ;
    /**
     * Selected customers in the order they were first selected; lookups and removals go through
     * Customer.equals.
     */
    private List<Customer> customersSelection = new ArrayList<>();
    public CustomerAdapter(CustomerClickListener clickListener,CustomerSelectListener selectListener,Context context) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
        this.selectListener = selectListener;
    }

    @Override
    public CustomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),R.layout.customer_list_row
                ,parent,
                false);

        return new ViewHolder(binding);
     }

    @Override
    public void onBindViewHolder(@NonNull CustomerAdapter.ViewHolder holder, int position) {
        Customer customer = getItem(position);
        holder.bind(customer);
        holder.bindListeners(clickListener,selectListener);
        // A row shows a new selection state only after it is bound again, because toggling the
        // selection list does not notify the adapter.
        if(isSelected(customer))
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selectedItem));
        else
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    public int getItemPosition(Customer customer){
        // Matches by equals and gives -1 when the customer is not in the current page list.
        return getCurrentList().indexOf(customer);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final CustomerListRowBinding binding ;
        public ViewHolder(@NonNull CustomerListRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(Customer customer){
            binding.setCustomer(customer);
            // Spring's isEmpty is true for both null and empty collections, so the address is null
            // for a customer with no addresses; otherwise the first element from the collection's
            // iterator is shown.
            Address address = !CollectionUtils.isEmpty(customer.getAddresses()) ? customer.getAddresses().iterator().next() : null;
            binding.setAddress(address);
        }

        public void bindListeners(CustomerClickListener customerClickListener,CustomerSelectListener customerSelectListener){
            binding.setItemClickListener(customerClickListener);
            binding.setItemSelectListener(customerSelectListener);
        }
    }
    /**
     * Same id means same row; equals then decides whether the row must be rebound, so an edited
     * customer with an unchanged id is updated in place.
     */
    private static DiffUtil.ItemCallback<Customer > DIFF_CALLBACK = new DiffUtil.ItemCallback<Customer>() {
        @Override
        public boolean areItemsTheSame(Customer oldItem, Customer newItem) {
            return oldItem.getId() ==  newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Customer oldItem, Customer newItem) {
            return oldItem.equals(newItem);
        }
    };

    public void removeCustomer(Customer customer) {
        this.customersSelection.remove(customer);
    }
    public void unselectAll(){
        this.customersSelection.clear();
    }

    public List<Customer> getSelectedCustomers(){
        // Hands out the live list, so a caller that changes it changes the selection and
        // isSelectionMode.
        return customersSelection ;
    }
    public void addSelection(Customer customer){
       // Toggles membership: selecting the same customer twice leaves it unselected, with a count
       // of 1 and then 0.
       if( customersSelection.contains(customer))
           customersSelection.remove(customer);
       else customersSelection.add(customer);
    }

    public int getSelectedItemCount(){
      return customersSelection.size();
    }

    public boolean isSelected(Customer customer){
        return customersSelection.contains(customer);
    }

    public boolean isSelectionMode() {
        // Stays true until toggling, removeCustomer or unselectAll empties the list.
        return customersSelection.size()>0 ;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
