/*
 * RecyclerView adapter that shows stock entries as rows with a signed quantity, a time, and
 * optional supplier, location, note, reason, expiry date, lot number, price and reference, hiding
 * each part that has no data. A separate selection list is toggled by position and read by
 * equality, selected rows get a highlighted background, and selection mode means the list is not
 * empty. The caller sets an expected total, and hasMoreData compares it with the number of loaded
 * entries. None of the mutating methods notifies the RecyclerView, so callers must do that after
 * changing entries or selection.
 */
package com.zalvario.wama.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.StockEntry;
import com.zalvario.wama.utility.DateTimeUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.springframework.util.StringUtils;

public class StockEntryAdapter extends RecyclerView.Adapter<StockEntryAdapter.MyViewHolder> {

    /**
     * Quantities above this value are shown in thousands with a "K" suffix.
     */
    private static final BigDecimal MAX_BIGDECIMAL_VIEW = new BigDecimal(1_000_000);

    /**
     * Set in onCreateViewHolder. Binding and setReference use it for colours and drawables, and
     * they always run after a holder exists.
     */
    private Context context;

    private List<StockEntry> stockEntries = new ArrayList<>();
    /**
     * Membership checks use StockEntry equality through contains and remove, not identity.
     */
    private List<StockEntry> stockEntriesSelection = new ArrayList<>();

    /**
     * By default expiry dates are bound and lot numbers are not.
     */
    private boolean expiryDateEnabled = true;
    private boolean lotNumbersEnabled = false;

    /**
     * Expected overall number of entries, which may be larger than the number loaded so far.
     */
    private int total = 0;

    /**
     * Finds every row view once, so binding does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView stockEntryTimeCreated;
        public TextView textSupplier;
        public TextView textLocation;
        public ImageView supplierIcon;
        public ImageView locationIcon;
        public ImageView expiryDateIcon;
        public ImageView lotNumberIcon;
        public ImageView noteIcon;
        public ImageView reasonIcon;
        public ImageView priceIcon;
        public TextView stockEntryNote;
        public TextView stockEntryReason;
        public TextView expiryDate;
        public TextView lotNumber;
        public TextView stockEntryQuantity;
        public TextView stockEntryPrice;
        public TextView reference;

        public MyViewHolder(View view) {
            super(view);
            stockEntryTimeCreated = view.findViewById(R.id.stockEntryTimeCreated);
            textSupplier = view.findViewById(R.id.textSupplier);
            textLocation = view.findViewById(R.id.textLocation);
            supplierIcon = view.findViewById(R.id.supplierIcon);
            locationIcon = view.findViewById(R.id.locationIcon);
            expiryDateIcon = view.findViewById(R.id.expiryDateIcon);
            lotNumberIcon = view.findViewById(R.id.lotNumberIcon);
            noteIcon = view.findViewById(R.id.noteIcon);
            reasonIcon = view.findViewById(R.id.reasonIcon);
            priceIcon = view.findViewById(R.id.priceIcon);
            stockEntryNote = view.findViewById(R.id.stockEntryNote);
            stockEntryReason = view.findViewById(R.id.stockEntryReason);
            expiryDate = view.findViewById(R.id.expiryDate);
            lotNumber = view.findViewById(R.id.lotNumber);
            stockEntryQuantity = view.findViewById(R.id.stockEntryQuantity);
            stockEntryPrice = view.findViewById(R.id.stockEntryPrice);
            reference = view.findViewById(R.id.reference);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stock_entry_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Holders are recycled, so views that are always shown are made visible again here.
        holder.stockEntryQuantity.setVisibility(View.VISIBLE);
        holder.stockEntryTimeCreated.setVisibility(View.VISIBLE);
        final StockEntry stockEntry = stockEntries.get(position);

        holder.stockEntryQuantity.setText(convertQuantity(stockEntry.getQuantity()));
        // Shows the modification time when there is one, otherwise the creation time.
        holder.stockEntryTimeCreated.setText(stockEntry.getTimeModified() == null
                ? DateTimeUtil.stringDate2StringWithFormat(stockEntry.getTimeCreated())
                : DateTimeUtil.stringDate2StringWithFormat(stockEntry.getTimeModified()));

        // Each optional part below sets visibility in both branches, so a recycled row never shows
        // another entry's stale data.
        if(stockEntry.getSupplier() != null && StringUtils.hasText(stockEntry.getSupplier().getName())) {
            holder.supplierIcon.setVisibility(View.VISIBLE);
            holder.textSupplier.setVisibility(View.VISIBLE);
            holder.textSupplier.setText(stockEntry.getSupplier().getName());
        } else {
            holder.supplierIcon.setVisibility(View.GONE);
            holder.textSupplier.setVisibility(View.GONE);
        }

        if(stockEntry.getLocation() != null && StringUtils.hasText(stockEntry.getLocation().getName())) {
            holder.locationIcon.setVisibility(View.VISIBLE);
            holder.textLocation.setVisibility(View.VISIBLE);
            holder.textLocation.setText(stockEntry.getLocation().getName());
        } else {
            holder.locationIcon.setVisibility(View.GONE);
            holder.textLocation.setVisibility(View.GONE);
        }

        if(StringUtils.hasText(stockEntry.getNote())) {
            holder.noteIcon.setVisibility(View.VISIBLE);
            holder.stockEntryNote.setVisibility(View.VISIBLE);
            holder.stockEntryNote.setText(stockEntry.getNote());
        } else {
            holder.noteIcon.setVisibility(View.GONE);
            holder.stockEntryNote.setVisibility(View.GONE);
        }

        if (stockEntry.getReason() != null && StringUtils.hasText(stockEntry.getReason().getName())) {
            holder.reasonIcon.setVisibility(View.VISIBLE);
            holder.stockEntryReason.setVisibility(View.VISIBLE);
            holder.stockEntryReason.setText(stockEntry.getReason().getName());
        } else {
            holder.reasonIcon.setVisibility(View.GONE);
            holder.stockEntryReason.setVisibility(View.GONE);
        }

        // When the flag is off, the expiry views are not touched and keep whatever state the
        // layout or an earlier binding left.
        if(isExpiryDateEnabled()) {
            if (StringUtils.hasText(stockEntry.getBestBeforeDate())) {
                holder.expiryDate.setVisibility(View.VISIBLE);
                holder.expiryDateIcon.setVisibility(View.VISIBLE);
                holder.expiryDate.setText(DateTimeUtil.stringDate2StringWithFormat("dd-MM-yyyy", stockEntry.getBestBeforeDate()));
                Date expiryDate = DateTimeUtil.string2DateTime(stockEntry.getBestBeforeDate());
                // Dates before now turn red, and a date that cannot be parsed gets the normal
                // colour.
                if (expiryDate != null && expiryDate.before(new Date())) {
                    holder.expiryDate.setTextColor(Color.RED);
                } else {
                    holder.expiryDate.setTextColor(ContextCompat.getColor(context, R.color.button_complete_order));
                }
            } else {
                holder.expiryDate.setVisibility(View.GONE);
                holder.expiryDateIcon.setVisibility(View.GONE);
                holder.expiryDate.setText(null);
            }
        }

        if(isLotNumbersEnabled()) {
            // A lot object with no name still shows the icon and an empty text.
            if (stockEntry.getLotNumber() != null) {
                holder.lotNumberIcon.setVisibility(View.VISIBLE);
                holder.lotNumber.setVisibility(View.VISIBLE);
                holder.lotNumber.setText(stockEntry.getLotNumber().getName());
            } else {
                holder.lotNumberIcon.setVisibility(View.GONE);
                holder.lotNumber.setVisibility(View.GONE);
                holder.lotNumber.setText(null);
            }
        }

        if(stockEntry.getPrice() != null) {
            StringBuilder priceValue = new StringBuilder();
            holder.stockEntryPrice.setVisibility(View.VISIBLE);
            holder.priceIcon.setVisibility(View.VISIBLE);
            priceValue.append(stockEntry.getPrice().getFormattedValue());

            // With a total price, the text reads "unit X |quantity| = total". For example, a price
            // formatted as "2.00", a quantity of -3 and a total formatted as "6.00" give "2.00 X 3
            // = 6.00".
            if(stockEntry.getTotalPrice() != null) {
                priceValue.append(" X ").append(stockEntry.getQuantity().abs()).append(" = ")
                        .append(stockEntry.getPrice().getFormattedValue(stockEntry.getTotalPrice().getPrice()));
            }
            holder.stockEntryPrice.setText(priceValue.toString());
        } else {
            holder.stockEntryPrice.setVisibility(View.GONE);
            holder.priceIcon.setVisibility(View.GONE);
        }

        // Colour depends only on the quantity's sign.
        setQuantityColor(holder, stockEntry.getQuantity());

        // Se la voce e' selezionata, cambio lo sfondo
        if (isSelected(stockEntry)) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selectedItem));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        setReference(holder, stockEntry);
    }

    /**
     * Shows at most one reference, checked in order: sale order, then stock transfer, then
     * purchase order. Each type has its own label background.
     */
    private void setReference(@NonNull MyViewHolder holder, StockEntry stockEntry) {
        if (stockEntry.getSaleOrder() != null) {
            holder.reference.setVisibility(View.VISIBLE);
            holder.reference.setText(stockEntry.getSaleOrder().getCode());
            holder.reference.setBackground(context.getResources().getDrawable(R.drawable.label));
        } else if (stockEntry.getStockTransfer() != null) {
            holder.reference.setVisibility(View.VISIBLE);
            holder.reference.setText(stockEntry.getStockTransfer().getCode());
            holder.reference.setBackground(context.getResources().getDrawable(R.drawable.label_info));
        } else if (stockEntry.getPurchaseOrder() != null) {
            holder.reference.setVisibility(View.VISIBLE);
            holder.reference.setText(stockEntry.getPurchaseOrder().getCode());
            holder.reference.setBackground(context.getResources().getDrawable(R.drawable.label_primary));
        } else {
            holder.reference.setVisibility(View.GONE);
        }
    }

    /**
     * Non-negative values get a "+" sign. Values above MAX_BIGDECIMAL_VIEW are floored to
     * thousands: 2,500,000 gives "+2500K", while exactly 1,000,000 gives "+1000000". Smaller
     * values lose trailing zeros: -2.50 gives "-2.5" and 0 gives "+0". Negative values are never
     * shortened, so -2,000,000 stays "-2000000". A null quantity gives "0" with no sign.
     */
    private String convertQuantity(BigDecimal quantity) {
        if(quantity != null) {
            return (quantity.signum() >= 0 ? "+" : "") + (quantity.compareTo(MAX_BIGDECIMAL_VIEW) > 0
                    ? quantity.divide(new BigDecimal(1_000), 0, RoundingMode.FLOOR) + "K"
                    : quantity.stripTrailingZeros().toPlainString());
        }
        return "0";
    }

    @Override
    public int getItemCount() {
        return stockEntries.size();
    }

    /**
     * Returns null past the end of the list instead of throwing.
     */
    public StockEntry getStockEntry(int position) {
        if (position < stockEntries.size()) {
            return stockEntries.get(position);
        } else {
            return null;
        }
    }

    /**
     * Finds entries by equality, so a changed copy of an entry can still match; the result is -1
     * when there is no match.
     */
    public int getStockEntryPosition(StockEntry stockEntry) {
        return stockEntries.indexOf(stockEntry);
    }

    /**
     * Swaps in the new object only when an equal entry is loaded. The selection list still holds
     * the old object.
     */
    public void replaceStockEntry(StockEntry stockEntry) {
        int stockEntryFoundPosition = getStockEntryPosition(stockEntry);
        if (stockEntryFoundPosition >= 0) {
            stockEntries.set(stockEntryFoundPosition, stockEntry);
        }
    }

    private void setQuantityColor(MyViewHolder holder, BigDecimal quantity) {
        // A null quantity keeps the colour left by the previous binding of this holder.
        if(quantity != null) {
            // Set the quantity color
            if (quantity.compareTo(BigDecimal.ZERO) > 0) {
                holder.stockEntryQuantity.setTextColor(ContextCompat.getColor(context, R.color.stock_low));
            } else if (quantity.compareTo(BigDecimal.ZERO) < 0) {
                holder.stockEntryQuantity.setTextColor(ContextCompat.getColor(context, R.color.pos_ok));
            } else {
                holder.stockEntryQuantity.setTextColor(ContextCompat.getColor(context, R.color.stock_out));
            }
        }
    }

    /**
     * For example, a total of 50 with 20 entries loaded returns true. It stays true if more
     * entries are loaded than the total.
     */
    public boolean hasMoreData() {
        return total != stockEntries.size();
    }

    public int getSelectedItemCount() {
        return stockEntriesSelection.size();
    }

    /**
     * Returns the live list, so changes by the caller change the selection.
     */
    public List<StockEntry> getSelectedStockEntries() {
        return stockEntriesSelection;
    }

    /**
     * Removes the entry from the selection as well, so no selection points at a row that is gone.
     */
    public void removeStockEntry(StockEntry stockEntry) {
        stockEntriesSelection.remove(stockEntry);
        stockEntries.remove(stockEntry);
    }

    /**
     * Appends without removing duplicates.
     */
    public void addStockEntries(Collection<StockEntry> stockEntries) {
        this.stockEntries.addAll(stockEntries);
    }

    /**
     * Toggles the entry at this position; out-of-range positions and null entries are ignored.
     */
    public void addSelection(int position) {
        if (stockEntries.size() > position && position >= 0 && stockEntries.get(position) != null) {
            StockEntry stockEntry = stockEntries.get(position);
            if (stockEntriesSelection.contains(stockEntry)) {
                stockEntriesSelection.remove(stockEntry);
            } else {
                stockEntriesSelection.add(stockEntries.get(position));
            }
        }
    }

    public boolean isSelected(StockEntry stockEntry) {
        return stockEntriesSelection.contains(stockEntry);
    }

    public void unselectAllStockEntries() {
        stockEntriesSelection.clear();
    }

    /**
     * Leaves the total unchanged.
     */
    public void resetAllStockEntries() {
        stockEntriesSelection.clear();
        stockEntries.clear();
    }

    public boolean isSelectionMode() {
        return stockEntriesSelection.size() > 0;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isExpiryDateEnabled() {
        return expiryDateEnabled;
    }

    public void setExpiryDateEnabled(boolean expiryDateEnabled) {
        this.expiryDateEnabled = expiryDateEnabled;
    }

    public boolean isLotNumbersEnabled() {
        return lotNumbersEnabled;
    }

    public void setLotNumbersEnabled(boolean lotNumbersEnabled) {
        this.lotNumbersEnabled = lotNumbersEnabled;
    }
}
