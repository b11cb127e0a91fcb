/*
 * Feeds a RecyclerView with supplier rows and keeps a multi-selection and a paging total alongside
 * the list. The list and the selection are separate lists holding the same objects. addSelection
 * toggles a supplier in or out of the selection by position, onBindViewHolder tints selected rows,
 * and removeSupplier drops a supplier from both lists. Callers append pages with addSuppliers, set
 * the overall count with setTotal, and ask hasMoreData whether more remain. No method here
 * notifies the RecyclerView, so changes show only after the caller does.
 */
package com.zalvario.wama.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Supplier;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.StringUtils;

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.MyViewHolder> {

    private static final int MAX_LENGTH_NOTE = 25;
    /**
     * Quantities above one million are shortened to thousands with a K suffix.
     */
    private static final BigDecimal MAX_BIGDECIMAL_VIEW = new BigDecimal(1000000);

    private int selectedItemCount;

    private List<Supplier> suppliers = new ArrayList<Supplier>();
    /**
     * Selection membership uses List.contains and remove, so it depends on Supplier.equals.
     */
    private List<Supplier> suppliersSelection = new ArrayList<Supplier>();

    /**
     * -1 means no row is expanded; the adapter only stores this value for callers.
     */
    private int expandedPosition = -1;

    /**
     * The overall supplier count reported by the caller; it stays 0 until setTotal is called.
     */
    private int total = 0;

    /**
     * Caches the row's child views once, so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView quantity;
        public TextView city;
        public TextView phone;
        public TextView default_supplier;
        public ImageView selectedIcon;
        public ImageView cityIcon;
        public ImageView phoneIcon;
        public ProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.productSupplierName);
            city = (TextView) view.findViewById(R.id.productSupplierCityEdit);
            phone = (TextView) view.findViewById(R.id.productSupplierPhoneEdit);
            quantity = (TextView) view.findViewById(R.id.productSupplierQuantity);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBarLoading);
            selectedIcon = (ImageView) view.findViewById(R.id.productSupplierSelectedButton);
            cityIcon = (ImageView) view.findViewById(R.id.supplierCityIcon);
            phoneIcon = (ImageView) view.findViewById(R.id.supplierPhoneIcon);
            default_supplier = (TextView) view.findViewById(R.id.default_supplier);
        }
    }

    @Override
    public SupplierAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.supplier_list_row, parent, false);
        return new SupplierAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SupplierAdapter.MyViewHolder holder, int position) {
        // Reset on every bind because a holder is reused across rows.
        holder.progressBar.setVisibility(View.INVISIBLE);
        Supplier supplier = suppliers.get(position);
        if (supplier.getProductQuantity() != null)
        {
            holder.quantity.setText(convertQuantity(supplier.getProductQuantity()));
        }
        else {
            holder.quantity.setText("");
        }
        holder.name.setText(supplier.getName());
        // Priority 0 marks the default supplier; checking for null first avoids unboxing a null
        // Integer.
        if(supplier.getPriority() != null &&  supplier.getPriority() == 0) {
            holder.default_supplier.setVisibility(View.VISIBLE);
        }
        else {
            holder.default_supplier.setVisibility(View.GONE);
        }
        // City and phone fields are cleared before filling, so a recycled row never keeps the
        // previous supplier's values.
        holder.city.setText("");
        holder.cityIcon.setVisibility(View.GONE);
        holder.phone.setText("");
        holder.phoneIcon.setVisibility(View.GONE);
        if(supplier.getAddress() != null) {
            // The city takes precedence, and the country name is used only when the city has no
            // text. hasText rejects null, empty and whitespace-only strings.
            if (StringUtils.hasText(supplier.getAddress().getCity())) {
                holder.cityIcon.setVisibility(View.VISIBLE);
                holder.city.setText(supplier.getAddress().getCity().toString());
            } else if (supplier.getAddress().getCountry() != null) {
                holder.cityIcon.setVisibility(View.VISIBLE);
                holder.city.setText(supplier.getAddress().getCountry().getName().toString());
            }
            if (StringUtils.hasText(supplier.getAddress().getPhone1())) {
                holder.phoneIcon.setVisibility(View.VISIBLE);
                holder.phone.setText(supplier.getAddress().getPhone1());
            }
        }
        if (isSelected(supplier)) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selectedItem));
        } else {
            // Colour 0 is fully transparent, which removes any earlier selection tint.
            holder.itemView.setBackgroundColor(0);
        }
    }

    /**
     * Non-negative values get a leading plus and negatives keep their own minus.
     * stripTrailingZeros with toPlainString turns 12.500 into "+12.5" and 100 into "+100". Values
     * above one million are divided by 1000, floored to a whole number and suffixed with K.
     */
    private String convertQuantity(BigDecimal quantity) {
        if(quantity != null) {
            return (quantity.signum() >= 0 ? "+" : "") + (quantity.compareTo(MAX_BIGDECIMAL_VIEW) > 0 ?
                    ("+" + quantity.divide(new BigDecimal(1000), 0, RoundingMode.FLOOR) + "K") : quantity.stripTrailingZeros().toPlainString());
        }else return "0";
    }

    private String appendDotToText(String text, int maxLength) {
        if(text != null) {
            text = text.trim();
            if (text.length() > maxLength) {
                String newText = text.substring(0, maxLength - 3).trim();
                if (newText.charAt(newText.length() - 1) == '.') {
                    return newText + "..";
                } else {
                    return newText + "...";
                }
            } else {
                return text;
            }
        }else return text;
    }

    public int getExpandedPosition() {
        return this.expandedPosition;
    }

    public void setExpandedPosition(int position) {
        this.expandedPosition = position;
    }

    @Override
    public int getItemCount() {
        return this.suppliers.size();
    }

    /**
     * Positions at or past the end return null instead of throwing.
     */
    public Supplier getSupplier(int position) {
        if(position < suppliers.size()) {
            return suppliers.get(position);
        }
        else {
            return null;
        }
    }

    /**
     * True while the loaded count differs from the total. With a total of 0 and an empty list, it
     * reports no more data.
     */
    public boolean hasMoreData() {
        return total != this.suppliers.size();
    }

    public int getSelectedItemCount() {
        return this.suppliersSelection.size();
    }

    /**
     * Returns the live selection list rather than a copy, so caller changes affect the adapter.
     */
    public List<Supplier> getSelectedSuppliers() {
        return this.suppliersSelection;
    }

    /**
     * Removes from both lists so a deleted supplier cannot stay selected.
     */
    public void removeSupplier(Supplier supplier) {
        this.suppliersSelection.remove(supplier);
        this.suppliers.remove(supplier);
    }

    public void addSupplier(Supplier supplier) {
        this.suppliers.add(supplier);
    }

    public void addSuppliers(Collection<Supplier> suppliers) {
        this.suppliers.addAll(suppliers);
    }

    /**
     * Empties only the displayed list and leaves the selection intact, unlike resetAllSuppliers.
     */
    public void clear() {
        this.suppliers.clear();
    }

    /**
     * Toggles, so a second call for the same position deselects. Out-of-range positions and null
     * entries are ignored.
     */
    public void addSelection(int position) {
        if(position >= 0 && suppliers.size() > position) {
            if(suppliers.get(position) != null) {
                Supplier supplier = suppliers.get(position);
                if (suppliersSelection.contains(supplier)) {
                    suppliersSelection.remove(supplier);
                } else {
                    suppliersSelection.add(suppliers.get(position));
                }
            }
        }
    }

    public boolean isSelected(Supplier supplier){
        return suppliersSelection.contains(supplier);
    }

    public void unselectAllSuppliers(){
        suppliersSelection.clear();
    }

    public void resetAllSuppliers(){
        suppliersSelection.clear();
        suppliers.clear();
    }

    /**
     * Selection mode lasts while at least one supplier is selected.
     */
    public boolean isSelectionMode(){
        return suppliersSelection.size() > 0;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
