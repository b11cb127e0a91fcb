/*
 * Shows a fixed list of sale order entries, filling each row with name, quantity, barcode, unit
 * price, line total and a product photo. The constructor copies the given set into a list, in the
 * set's iteration order, so rows can be addressed by position. onCreateViewHolder inflates the row
 * and records the parent's context, which onBindViewHolder later uses for the server address and
 * the image loader. The extract helpers turn each entry into display text, with a fallback for
 * each missing value. add and remove change the list and tell the RecyclerView which position
 * changed.
 */
package com.zalvario.wama.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvario.wama.R;
import com.zalvario.wama.model.SaleOrderEntry;
import com.zalvario.wama.utility.PriceUtils;
import com.zalvario.wama.utility.ServerUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.util.StringUtils;

public class SaleOrderEntryStaticRecyclerViewAdapter extends RecyclerView.Adapter<SaleOrderEntryStaticRecyclerViewAdapter.ViewHolder> {
    /**
     * Backing list indexed by adapter position; add, remove and get work on it directly.
     */
    private List<SaleOrderEntry> saleOrderEntries;
    /**
     * Set in onCreateViewHolder, which runs before any holder is bound, and read in
     * onBindViewHolder for the server URL and for Glide.
     */
    private Context context;

    public SaleOrderEntryStaticRecyclerViewAdapter(Set<SaleOrderEntry> saleOrderEntries) {
        this.saleOrderEntries = new ArrayList<>();
        this.saleOrderEntries.addAll(saleOrderEntries);
    }

    /**
     * Looks up the row views once per inflated row. The info line is made visible because it
     * carries the line total, and the row layout's loading indicator is hidden because this list
     * shows no loading state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View layout;

        public TextView productName;

        public TextView productQuantity;

        public TextView productBarcode;

        public TextView productPrice;

        public TextView productInfo;

        private ProgressBar progressBarLoading;

        private ImageView productPhoto;

        public ViewHolder(View v) {
            super(v);
            layout = v;

            productName = v.findViewById(R.id.productName);
            productQuantity = v.findViewById(R.id.productQuantity);
            productBarcode = v.findViewById(R.id.productBarCode);
            productPrice = v.findViewById(R.id.productPrice);
            productInfo = v.findViewById(R.id.productInfo);
            productInfo.setVisibility(View.VISIBLE);
            progressBarLoading = v.findViewById(R.id.progressBarLoading);
            productPhoto = v.findViewById(R.id.productPhoto);

            progressBarLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_list_row, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SaleOrderEntry item = saleOrderEntries.get(position);
        String name = SaleOrderEntryStaticRecyclerViewAdapter.this.extractProductName(holder, item);
        // A null quantity becomes zero here, so the row shows 0 and a total of 0.00 instead of
        // failing on the multiply.
        BigDecimal quantity = SaleOrderEntryStaticRecyclerViewAdapter.this.extractProductQuantity(item);
        String barCode = SaleOrderEntryStaticRecyclerViewAdapter.this.extractProductBarcode(holder, item);
        String price = SaleOrderEntryStaticRecyclerViewAdapter.this.extractProductPrice(holder, item);
        String total = SaleOrderEntryStaticRecyclerViewAdapter.this.extractProductTotalPrice(holder, item, quantity);

        holder.productName.setText(name);
        // MessageFormat passes a String argument through unchanged, so the quantity appears in
        // BigDecimal's own toString form; for example, 2.500 keeps its trailing zeros.
        holder.productQuantity.setText(MessageFormat.format("{0}",
                quantity.toString()));
        holder.productBarcode.setText(barCode);
        holder.productPrice.setText(price);
        holder.productInfo.setText(total);

        if (item.getProduct() != null && StringUtils.hasText(item.getProduct().getPhoto())) {
            String serverUrl = ServerUtils.getServerUrl(context);
            // The stored photo path is joined to the server URL with a slash; for example,
            // img/p1.jpg becomes the server URL followed by /img/p1.jpg.
            String url = serverUrl + "/" + item.getProduct().getPhoto();
            Glide.with(context).load(url).into(holder.productPhoto);
        } else {
            // Setting the placeholder here also replaces a photo left from an earlier binding when
            // RecyclerView reuses the holder.
            holder.productPhoto.setImageResource(R.drawable.ic_no_picture);
        }
    }

    /**
     * The line total is the unit price times the quantity, rounded half-up to two decimals before
     * formatting. For example, 1.255 × 2 = 2.510 gives 2.51, and 0.333 × 3 = 0.999 gives 1.00.
     */
    private String extractProductTotalPrice(ViewHolder holder, SaleOrderEntry item, BigDecimal quantity) {
        return MessageFormat.format("{0}: {1}",
                holder.layout.getContext().getString(R.string.sales_order_entry_static_recycler_view_total_price),
                PriceUtils.formatPriceWithCurrency(
                        item.getBasePrice()
                                .multiply(quantity)
                                .setScale(2, RoundingMode.HALF_UP),
                        item.getCurrency()));
    }

    /**
     * The unit price is formatted as stored, without the rounding applied to the total.
     */
    private String extractProductPrice(ViewHolder holder, SaleOrderEntry item) {
        return MessageFormat.format("{0}: {1}",
                holder.layout.getContext().getString(R.string.sales_order_entry_static_recycler_view_base_price),
                PriceUtils.formatPriceWithCurrency(
                        item.getBasePrice(),
                        item.getCurrency()));
    }

    /**
     * Returns the trimmed barcode, or an empty string when the product is missing, its barcode is
     * missing, or the barcode is only whitespace.
     */
    private String extractProductBarcode(ViewHolder holder, SaleOrderEntry item) {
        StringBuilder barCode = (item.getProduct() != null && item.getProduct().getBarcode() != null) ?
                new StringBuilder(item.getProduct().getBarcode().trim()) : null;
        return ((barCode != null) && (barCode.length() > 0)) ?
                barCode.toString() :
                "";
    }

    private BigDecimal extractProductQuantity(SaleOrderEntry item) {
        return item.getQuantity() != null ?
                item.getQuantity() :
                BigDecimal.ZERO;
    }

    /**
     * Takes the entry's own product name first, then the product's name, then the localized
     * no-name text. An entry name that trims to empty, such as "  ", does not fall through to the
     * product's name; it gives the no-name text.
     */
    private String extractProductName(ViewHolder holder, SaleOrderEntry item) {
        StringBuilder name = (item.getProductName() != null) ?
                new StringBuilder(item.getProductName().trim()) :
                (item.getProduct() != null) && item.getProduct().getName() != null ?
                        new StringBuilder(item.getProduct().getName().trim()) :
                        new StringBuilder(holder.layout.getContext().getString(R.string.sales_order_entry_static_recycler_view_product_no_name));
        return name.length() > 0 ?
                name.toString() :
                holder.layout.getContext().getString(R.string.sales_order_entry_static_recycler_view_product_no_name);
    }

    @Override
    public int getItemCount() {
        return saleOrderEntries.size();
    }

    /**
     * Inserts at the given position and notifies only that insertion, so the position must lie
     * between 0 and the current size.
     */
    public void add(int position, SaleOrderEntry item) {
        saleOrderEntries.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Removes by index and notifies that position; later rows shift down by one.
     */
    public void remove(int position) {
        saleOrderEntries.remove(position);
        notifyItemRemoved(position);
    }

    public SaleOrderEntry get(int position) {
        return saleOrderEntries.get(position);
    }
}
