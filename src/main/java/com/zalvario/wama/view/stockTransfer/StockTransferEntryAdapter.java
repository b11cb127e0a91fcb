/*
 * Supplies rows for a RecyclerView of StockTransferEntry objects built from product_list_row, and
 * keeps a second list of selected entries. Binding shows the name and a shortened quantity and
 * highlights selected rows. On the IMPORT page, entries with a positive id get an extra info line.
 * addSelection adds or removes an entry from the selection, isSelectionMode is true while any
 * entry is selected, and removeSelectedProducts drops the selected entries from the list. No
 * method here calls a notify method, so callers must refresh the view after each change.
 */
package com.zalvario.wama.view.stockTransfer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.StockTransferEntry;
import com.zalvario.wama.utility.Constants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StockTransferEntryAdapter extends RecyclerView.Adapter<StockTransferEntryAdapter.MyViewHolder> {

    private final static int MAX_LENGTH_PRODUCT_NAME = 80;
    private final static int MAX_LENGTH_PRODUCT_DESCRIPTION = 25;
    /**
     * Quantities above this value are shown in thousands with a "+" prefix and a "K" suffix.
     */
    private final static BigDecimal MAX_BIGDECIMAL_VIEW = new BigDecimal(1000000);
    private List<StockTransferEntry> entries = new ArrayList<>();
    /**
     * Holds the same objects as entries, and membership is tested with equals through contains and
     * remove.
     */
    private List<StockTransferEntry> productsSelection = new ArrayList<>();
    /**
     * -1 means no row is expanded; the value is only stored and returned here.
     */
    private int expandedPosition = -1;
    /**
     * Stays null with the no-argument constructor, and in that case the IMPORT info line is never
     * shown.
     */
    private Constants.Page page;

    /**
     * Total item count set by the caller and compared with the number of loaded entries in
     * hasMoreData; reset to 0 together with the lists.
     */
    private int totalProduct = 0;
    /**
     * Taken from the parent in onCreateViewHolder, so onBindViewHolder can use it only after a
     * holder has been created.
     */
    private Context context;

    public StockTransferEntryAdapter(Constants.Page page) {
        this.page = page;
    }

    public StockTransferEntryAdapter() {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Holders are recycled, so every bind resets visibility, colour and content that an
        // earlier row may have changed.
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.productName.setVisibility(View.VISIBLE);
        holder.productQuantity.setVisibility(View.VISIBLE);
        holder.productPrice.setVisibility(View.VISIBLE);
        holder.productPhoto.setVisibility(View.VISIBLE);

        final StockTransferEntry entry = entries.get(position);

        holder.productName.setText(entry.getProductName());
        holder.productQuantity.setText(convertQuantity(entry.getQuantity()));
        // Restores the layout's own colour, because an IMPORT row bound earlier to this holder may
        // have turned it red.
        holder.productQuantity.setTextColor(holder.defaultQuantityColors);
        holder.categoriesContainer.removeAllViews();

        if (isSelected(entry)) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selectedItem));
            holder.productPhoto.setVisibility(View.INVISIBLE);
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.productPhoto.setVisibility(View.VISIBLE);
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }


        // On the import page, an entry with a positive id is marked as existing, and a non-null
        // quantity also turns the quantity red and adds a second line about the quantity change.
        if (page != null && page == Constants.Page.IMPORT && entry.getId() > 0) {
            // Highlight entries that already exist
            holder.productInfo.setVisibility(View.VISIBLE);
            holder.productInfo.setText(R.string.existing_product);
            holder.productInfo.setTextColor(ContextCompat.getColor(context, R.color.primary));
            if (entry.getQuantity() != null) {
                holder.productQuantity.setTextColor(Color.RED);
                // Append on imported products info
                holder.productInfo.setText(holder.productInfo.getText() + "\n" + context.getString(R.string.import_quantity_change));
            }
        } else {
            // GONE rather than INVISIBLE, so rows without the info line take up no space for it.
            holder.productInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Formats a quantity for display. Example: 12.500 becomes "12.5", null becomes "0", and
     * 1234567.8 is above the limit, so it is divided by 1000, rounded down to 1234 and shown as
     * "+1234K". Exactly 1000000 is not above the limit and is shown as "1000000".
     */
    private String convertQuantity(BigDecimal quantity) {
        String out = "";
        if (quantity != null) {
            if (quantity.compareTo(MAX_BIGDECIMAL_VIEW) > 0) {
                quantity = quantity.divide(new BigDecimal(1000), 0, RoundingMode.FLOOR);
                out += "+" + quantity + "K";
            } else {
                out += quantity.stripTrailingZeros().toPlainString();
            }
        } else {
            out += "0";
        }
        return out;
    }

    private String appendDotToText(String txt, int maxLen) {
        if (txt != null) {
            txt = txt.trim();
            if (txt.length() > maxLen) {
                txt = txt.substring(0, maxLen - 3).trim();
                if (txt.charAt(txt.length() - 1) == '.') {
                    txt += "..";
                } else {
                    txt += "...";
                }
            }
        }

        return txt;
    }

    public int getExpandedPosition() {
        return expandedPosition;
    }

    public void setExpandedPosition(int expandedPosition) {
        this.expandedPosition = expandedPosition;
    }


    /**
     * Looks up the row's views once, so binding does not have to search for them again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView productName, productBarCode, productQuantity, productPrice, productInfo;
        public ImageView productPhoto, selectedIcon;
        public ProgressBar progressBar;
        public LinearLayout categoriesContainer;
        public ColorStateList defaultQuantityColors;

        public MyViewHolder(View view) {
            super(view);
            productName = view.findViewById(R.id.productName);
            productQuantity = view.findViewById(R.id.productQuantity);
            // Captured before any bind changes the colour, so it always holds the layout's own
            // quantity colours.
            defaultQuantityColors = productQuantity.getTextColors();
            productPhoto = view.findViewById(R.id.productPhoto);
            progressBar = view.findViewById(R.id.progressBarLoading);
            productBarCode = view.findViewById(R.id.productBarCode);
            productPrice = view.findViewById(R.id.productPrice);
            selectedIcon = view.findViewById(R.id.deleteButton);
            productInfo = view.findViewById(R.id.productInfo);
            categoriesContainer = view.findViewById(R.id.categoriesContainer);

        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Returns null for a position at or past the end; a negative position still throws
     * IndexOutOfBoundsException from the list.
     */
    public StockTransferEntry getProduct(int position) {
        return position < entries.size() ? entries.get(position) : null;
    }

    public boolean hasMoreData() {
        // True whenever the loaded count differs from the total, for example a total of 50 with 20
        // entries loaded.
        return totalProduct != entries.size();
    }

    public int getSelectedItemCount() {
        return productsSelection.size();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller affect the selection directly.
     */
    public List<StockTransferEntry> getSelectedProducts() {
        return productsSelection;
    }

    /**
     * Removes each selected entry from entries (the first equal element) and removes it from the
     * selection through the iterator, leaving the selection empty without a concurrent
     * modification.
     */
    public void removeSelectedProducts() {
        Iterator<StockTransferEntry> iterator = productsSelection.iterator();
        while (iterator.hasNext()) {
            entries.remove(iterator.next());
            iterator.remove();
        }
    }

    public void removeProduct(Product product) {
        productsSelection.remove(product);
        entries.remove(product);
    }

    public void add(StockTransferEntry entry) {
        entries.add(entry);
    }

    /**
     * Adds the entry to the selection, or removes it if it is already selected. Out-of-range
     * positions and null entries are ignored. Example: selecting row 2 twice leaves it unselected.
     */
    public void addSelection(int position) {
        if (position >= 0 && position < entries.size() && entries.get(position) != null) {
            StockTransferEntry entry = entries.get(position);
            if (productsSelection.contains(entry)) {
                productsSelection.remove(entry);
            } else {
                productsSelection.add(entries.get(position));
            }
        }
    }

    public boolean isSelected(StockTransferEntry entry) {
        return productsSelection.contains(entry);
    }

    public void unselectAllProducts() {
        productsSelection.clear();
    }

    /**
     * Clears the total, the selection and the entries together, so hasMoreData is false afterwards
     * until new entries or a new total are set.
     */
    public void resetAllProducts() {
        totalProduct = 0;
        productsSelection.clear();
        entries.clear();
    }

    public boolean isSelectionMode() {
        return productsSelection.size() > 0;
    }

    public int getTotalProduct() {
        return totalProduct;
    }

    public void setTotalProduct(int totalProduct) {
        this.totalProduct = totalProduct;
    }

}
