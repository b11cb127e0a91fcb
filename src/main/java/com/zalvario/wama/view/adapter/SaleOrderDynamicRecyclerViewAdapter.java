/*
 * Binds SaleOrder rows from the base adapter's mValues: code, customer name, total with currency,
 * a translated status with a coloured badge, and the issue date. The customer, total and status
 * views are hidden at the start of every bind and shown only when their data exists. Rows in the
 * base class's selectedValues are highlighted while selection mode is on, and clicks are wired
 * through the base enableClick.
 */
package com.zalvario.wama.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.PriceUtils;

import org.springframework.util.StringUtils;

/**
 * {@link RecyclerView.Adapter} that can display a {@link SaleOrder}.
 *
 */
public class SaleOrderDynamicRecyclerViewAdapter
        extends GenericDynamicRecyclerViewAdapter<SaleOrder, SaleOrderDynamicRecyclerViewAdapter.ViewHolder> {

    public SaleOrderDynamicRecyclerViewAdapter(SaleOrder[] saleOrders, RecyclerViewItemClickListener<SaleOrder> listener) {
        super(saleOrders, listener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_sale_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);

        // Starts with the placeholder text, so an order without a code shows the
        // sale_order_no_code string instead of an empty label.
        StringBuilder saleOrderCode = new StringBuilder(holder.mView.getContext().getString(R.string.sale_order_no_code));
        StringBuilder saleOrderCustomer = new StringBuilder();
        StringBuilder saleOrderTotal = new StringBuilder();
        StringBuilder saleOrderStatus = new StringBuilder();

        // Holders are recycled, so these views are reset first; otherwise a row could keep a
        // customer, total or status from an order shown earlier.
        holder.saleOrderCustomer.setVisibility(View.GONE);
        holder.saleOrderTotal.setVisibility(View.GONE);
        holder.saleOrderStatus.setVisibility(View.GONE);

        if (holder.mItem.getCode() != null) {
            // Limpiar primero el texto por defecto
            saleOrderCode.setLength(0);
            saleOrderCode.append(holder.mItem.getCode());
        }

        // The customer view appears only when the full name contains non-whitespace text.
        if (holder.mItem.getCustomer() != null && StringUtils.hasText(holder.mItem.getCustomer().getFullName())) {
            saleOrderCustomer.append(holder.mItem.getCustomer().getFullName());
            holder.saleOrderCustomer.setVisibility(View.VISIBLE);
        }

        if (holder.mItem.getTotal() != null) {
            // The total is formatted together with the order's own currency.
            saleOrderTotal.append(PriceUtils.formatPriceWithCurrency(holder.mItem.getTotal(), holder.mItem.getCurrency()));
            holder.saleOrderTotal.setVisibility(View.VISIBLE);
        }

        // The status appears only when its code is a key in mapCodeTranslator. The badge is then
        // looked up in mapDrawableColorTranslator by the same code, so that map needs an entry for
        // every code the translator holds.
        if (holder.mItem.getOrderStatus() != null && holder.mItem.getOrderStatus().getCode() != null && Constants.SaleOrderStatus.mapCodeTranslator.containsKey(holder.mItem.getOrderStatus().getCode())) {
            saleOrderStatus.append(holder.mView.getContext().getString(Constants.SaleOrderStatus.mapCodeTranslator.get(holder.mItem.getOrderStatus().getCode())));
            holder.saleOrderStatus.setVisibility(View.VISIBLE);
            holder.saleOrderStatus.setBackground(holder.mView.getContext().getResources().getDrawable(Constants.SaleOrderStatus.mapDrawableColorTranslator.get(holder.mItem.getOrderStatus().getCode())));
        }

        if (holder.mItem.getDateIssue() != null) {
            holder.dateIssue.setText(DateTimeUtil.stringDate2StringWithFormat(holder.mItem.getDateIssue()));
        } else {
            // Clears any date left on a recycled row.
            holder.dateIssue.setText("");
        }

        // All texts are set on every bind; views hidden above receive empty strings.
        holder.saleOrderCode.setText(saleOrderCode.toString());
        holder.saleOrderCustomer.setText(saleOrderCustomer.toString());
        holder.saleOrderTotal.setText(saleOrderTotal.toString());
        holder.saleOrderStatus.setText(saleOrderStatus.toString());

        // The highlight needs both selection mode and membership. The transparent branch clears
        // any highlight left on a recycled row.
        if (isSelectionModeEnabled() && selectedValues.contains(holder.mItem))
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selectedItem));
        else
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);

        enableClick(holder, holder.mView, holder.mItem, position);
    }

    /**
     * Inner class bound to fragment_sale_order_item; mView is the whole row, which
     * onBindViewHolder passes to enableClick as the click target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView saleOrderCode;
        public final TextView saleOrderCustomer;
        public final TextView saleOrderTotal;
        public final TextView dateIssue;
        public final TextView saleOrderStatus;
        /**
         * Replaced on every bind and passed to enableClick as the clicked item.
         */
        SaleOrder mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            dateIssue = view.findViewById(R.id.dateIssue);
            saleOrderCode = view.findViewById(R.id.sale_order_code);
            saleOrderCustomer = view.findViewById(R.id.sale_order_customer);
            saleOrderTotal = view.findViewById(R.id.sale_order_total);
            saleOrderStatus = view.findViewById(R.id.sale_order_status);
        }

        @Override
        public String toString() {
            // Adds the shown code to the default description, which identifies the row in logs.
            return super.toString() + " '" + saleOrderCode.getText() + "'";
        }
    }
}
