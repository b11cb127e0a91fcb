/*
 * Lists best-before dates and quantities, showing dates already in the past in red and the others
 * in the app's complete-order colour. Items arrive through addAll and are removed by clear or
 * reseteAll, which do the same thing; none of these notify the RecyclerView, so the caller must.
 * The caller sets total, and hasMoreData compares it with the number of items held.
 */
package com.zalvario.wama.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.dto.ExpiryDateDTO;
import com.zalvario.wama.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ExpiryDateAdapter extends RecyclerView.Adapter<ExpiryDateAdapter.MyViewHolder> {
    private List<ExpiryDateDTO> items = new ArrayList<>();
    /**
     * Expected overall item count as given by setTotal; it stays 0 until set.
     */
    private int total = 0;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lot_adapter, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpiryDateAdapter.MyViewHolder viewHolder, int i) {
        final ExpiryDateDTO item = items.get(i);
        // Rows without a best-before date show a blank date.
        if (item.getBestBeforeDate() != null) {
            // The date text is parsed by DateTimeUtil and shown as day-month-year with dashes.
            viewHolder.expiryDate.setText(DateTimeUtil.stringDate2StringWithFormat("dd-MM-yyyy", item.getBestBeforeDate()));
            // Expiry is judged against the device clock at bind time, so a row only changes colour
            // when it is bound again.
            if (DateTimeUtil.string2DateTime(item.getBestBeforeDate()).before(new Date())) {
                viewHolder.expiryDate.setTextColor(Color.RED);
            } else {
                viewHolder.expiryDate.setTextColor(ContextCompat.getColor(viewHolder.mView.getContext(), R.color.button_complete_order));
            }
        } else {
            viewHolder.expiryDate.setText("");
        }

        if (item.getQuantity() != null) {
            // stripTrailingZeros removes zeros after the decimal point and toPlainString avoids
            // exponent form: 12.500 shows as "12.5" and 100.00 as "100" rather than "1E+2".
            viewHolder.quantity.setText(item.getQuantity().stripTrailingZeros().toPlainString());
        } else {
            viewHolder.quantity.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView expiryDate;
        public final TextView quantity;

        public MyViewHolder(View view) {
            super(view);
            mView = view;
            this.expiryDate = mView.findViewById(R.id.best_before_date);
            this.quantity = mView.findViewById(R.id.quantity);
        }
    }

    /**
     * True while the held count differs from total; with total 40 and 40 items held it is false.
     */
    public boolean hasMoreData() {
        return total != items.size();
    }

    public void clear() {
        items.clear();
    }

    public void reseteAll() {
        items.clear();
    }

    public void addAll(Collection<ExpiryDateDTO> items) {
        this.items.addAll(items);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
