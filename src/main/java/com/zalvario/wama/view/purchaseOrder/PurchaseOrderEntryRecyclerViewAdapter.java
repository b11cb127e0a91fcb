/*
 * Shows purchase order entries in a RecyclerView, one row of the product list layout per entry, in
 * list order. onBindViewHolder derives each row's text through private extract helpers: a name
 * with fallback, a whole-number quantity, a trimmed barcode, and a unit price and line total that
 * exist only when the entry has a base price. When a price is missing, its view is hidden. The row
 * layout's photo and loading spinner stay hidden. add and remove change the backing list and
 * notify the RecyclerView, so only the affected row is redrawn.
 */
package com.zalvario.wama.view.purchaseOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.PurchaseOrderEntry;
import com.zalvario.wama.utility.PriceUtils;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PurchaseOrderEntryRecyclerViewAdapter extends RecyclerView.Adapter<PurchaseOrderEntryRecyclerViewAdapter.ViewHolder> {

    /**
     * Backing list in display order; a row's position equals its index here.
     */
    private List<PurchaseOrderEntry> purchaseOrderEntries;

    /**
     * Keeps the caller's list itself, not a copy, so add and remove here also change that list.
     */
    public PurchaseOrderEntryRecyclerViewAdapter(List<PurchaseOrderEntry> entries) {
        this.purchaseOrderEntries = entries;
    }

    /**
     * Copies the set into a new ArrayList for positional access; row order follows the set's
     * iteration order.
     */
    public PurchaseOrderEntryRecyclerViewAdapter(Set<PurchaseOrderEntry> entries) {
        purchaseOrderEntries = new ArrayList<>();
        purchaseOrderEntries.addAll(entries);
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View          layout;
        public TextView      productName;
        public TextView      productQuantity;
        public TextView      productBarcode;
        public TextView      productPrice;
        public TextView      productInfo;

        private ProgressBar  progressBarLoading;
        private ImageView    productPhoto;

        public ViewHolder(View v) {
            super(v);
            layout          = v;
            productName     = (TextView) v.findViewById(R.id.productName);
            productQuantity = (TextView) v.findViewById(R.id.productQuantity);
            productBarcode  = (TextView) v.findViewById(R.id.productBarCode);
            productPrice    = (TextView) v.findViewById(R.id.productPrice);
            productInfo     = (TextView) v.findViewById(R.id.productInfo);
            // Starts visible; onBindViewHolder hides it again for entries without a base price.
            productInfo.setVisibility(View.VISIBLE);

            progressBarLoading  = (ProgressBar) v.findViewById(R.id.progressBarLoading);
            productPhoto        = (ImageView) v.findViewById(R.id.productPhoto);

            // This adapter never fills the photo or loading indicator of the shared row layout, so
            // both are hidden for every row.
            progressBarLoading.setVisibility(View.GONE);
            productPhoto.setVisibility(View.GONE);
        }
    }

    // Create new entry view (invoked by the layout manager)
    @Override
    public PurchaseOrderEntryRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                               int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_list_row, parent, false);
        PurchaseOrderEntryRecyclerViewAdapter.ViewHolder viewHolder = new PurchaseOrderEntryRecyclerViewAdapter.ViewHolder(v);
        return viewHolder;
    }

    // Replace data contents of an entry view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(PurchaseOrderEntryRecyclerViewAdapter.ViewHolder holder, int position) {
        // - get element from the list at this position
        // - replace the contents of the view with that element
        PurchaseOrderEntry purchaseOrderEntry = purchaseOrderEntries.get(position);
        String     productName    = extractProductName(holder, purchaseOrderEntry);
        // Computed once and passed to the total helper, so the line total uses the same rounded
        // quantity that is displayed.
        BigDecimal productQuantity = extractProductQuantity(purchaseOrderEntry);
        String     productBarCode = extractProductBarcode(holder, purchaseOrderEntry);
        String     productPrice = extractProductPrice(holder, purchaseOrderEntry);
        String     productTotalPrice = extractProductTotalPrice(holder, purchaseOrderEntry, productQuantity);

        holder.productName.setText(productName);
        // The quantity already has scale 0, so toString gives a plain whole number, for example 3
        // for an entry quantity of 2.6.
        holder.productQuantity.setText(MessageFormat.format("{0}", productQuantity.toString()));
        holder.productBarcode.setText(productBarCode);
        // A null price means the entry has no base price. The view is hidden rather than left
        // alone, because a reused holder would otherwise still show the previous entry's price.
        if (productPrice != null) {
            holder.productPrice.setText(productPrice);
            holder.productPrice.setVisibility(View.VISIBLE);
        } else {
            holder.productPrice.setVisibility(View.GONE);
        }

        if (productTotalPrice != null) {
            holder.productInfo.setText(productTotalPrice);
            holder.productInfo.setVisibility(View.VISIBLE);
        } else {
            holder.productInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Multiplies the base price by the rounded quantity, rounds half up to two decimals, then
     * formats it with the entry's currency after the localized label. For example, a base price of
     * 1.335 with quantity 2.6 (rounded to 3) gives 4.005, shown as 4.01. Returns null when there
     * is no base price.
     */
    private String extractProductTotalPrice(PurchaseOrderEntryRecyclerViewAdapter.ViewHolder holder, PurchaseOrderEntry purchaseOrderEntry, BigDecimal productQuantity) {
        if (purchaseOrderEntry.getBasePrice() == null) {
            return null;
        }
        return MessageFormat.format("{0}: {1}",
                holder.layout.getContext().getString(R.string.sales_order_entry_static_recycler_view_total_price),
                PriceUtils.formatPriceWithCurrency(purchaseOrderEntry.getBasePrice().multiply(productQuantity).setScale(2, BigDecimal.ROUND_HALF_UP), purchaseOrderEntry.getCurrency()));
    }

    /**
     * Formats the unit price as label: price with the entry's currency, applying no rounding here.
     * Returns null when the base price is missing, so the caller hides the view.
     */
    private String extractProductPrice(PurchaseOrderEntryRecyclerViewAdapter.ViewHolder holder, PurchaseOrderEntry salesOrderEntry) {
        if (salesOrderEntry.getBasePrice() == null) {
            return null;
        }
        return MessageFormat.format("{0}: {1}",
                holder.layout.getContext().getString(R.string.sales_order_entry_static_recycler_view_base_price),
                PriceUtils.formatPriceWithCurrency(salesOrderEntry.getBasePrice(), salesOrderEntry.getCurrency()));
    }

    /**
     * Returns the trimmed product barcode, or an empty string when the product or its barcode is
     * null. The barcode view is therefore always overwritten and never keeps a reused row's text.
     */
    private String extractProductBarcode(PurchaseOrderEntryRecyclerViewAdapter.ViewHolder holder, PurchaseOrderEntry purchaseOrderEntry) {
        StringBuilder stringBuilder = null;
        if (purchaseOrderEntry.getProduct() != null && purchaseOrderEntry.getProduct().getBarcode() != null) {
            stringBuilder = new StringBuilder(purchaseOrderEntry.getProduct().getBarcode().trim());
        }
        return stringBuilder != null && stringBuilder.length() > 0? stringBuilder.toString() : "";
    }

    private BigDecimal extractProductQuantity(PurchaseOrderEntry purchaseOrderEntry) {
        // A null quantity counts as zero. The value is rounded half up to a whole number: 2.5
        // becomes 3 and 2.4 becomes 2.
        return (purchaseOrderEntry.getQuantity() != null? purchaseOrderEntry.getQuantity() : BigDecimal.ZERO).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Prefers the entry's own product name over the product's name, trimming either one. If
     * neither exists, or the chosen name is blank after trimming, the localized no-name string is
     * used. A blank entry name does not fall back to the product's name.
     */
    private String extractProductName(PurchaseOrderEntryRecyclerViewAdapter.ViewHolder holder, PurchaseOrderEntry purchaseOrderEntry) {
        StringBuilder stringBuilder = null;
        if (purchaseOrderEntry.getProductName() != null) {
            stringBuilder = new StringBuilder(purchaseOrderEntry.getProductName().trim());
        } else if (purchaseOrderEntry.getProduct() != null && purchaseOrderEntry.getProduct().getName() != null) {
            stringBuilder = new StringBuilder(purchaseOrderEntry.getProduct().getName().trim());
        } else {
            stringBuilder = new StringBuilder(holder.layout.getContext().getString(R.string.sales_order_entry_static_recycler_view_product_no_name));
        }
        return stringBuilder.length() > 0? stringBuilder.toString() : holder.layout.getContext().getString(R.string.sales_order_entry_static_recycler_view_product_no_name);
    }

    // Return the number of entries (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return purchaseOrderEntries.size();
    }

    // Add an entry at the given position
    public void add(int position, PurchaseOrderEntry purchaseOrderEntry) {
        // Inserts into the backing list and notifies only that position; as List.add requires,
        // position must lie between 0 and the current size.
        purchaseOrderEntries.add(position, purchaseOrderEntry);
        notifyItemInserted(position);
    }

    // Remove the entry at the given position
    public void remove(int position) {
        // Removes the entry and notifies only that row; every later entry's index drops by one, so
        // positions kept elsewhere no longer match.
        purchaseOrderEntries.remove(position);
        notifyItemRemoved(position);
    }

    public PurchaseOrderEntry get(int position) {
        return purchaseOrderEntries.get(position);
    }
}
