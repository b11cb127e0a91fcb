/*
 * Lists purchase orders in a RecyclerView. Each row shows the creation time, code, an optional
 * supplier code, the supplier name and a status label whose background is chosen by status code. A
 * tap hands the order bound to that row to the listener given at construction. addAll appends a
 * batch and notifies only the inserted range, while addItems swaps the whole list without
 * notifying.
 */
package com.zalvario.wama.view.purchaseOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.PurchaseOrder;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.PurchaseOrderUtil;
import com.zalvario.wama.view.adapter.RecyclerViewItemClickListener;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.util.StringUtils;

/**
 * {@link RecyclerView.Adapter} that displays {@link PurchaseOrder} items.
 */
public class PurchaseOrderRecyclerViewAdapter extends RecyclerView.Adapter<PurchaseOrderRecyclerViewAdapter.ViewHolder> implements WAMARecyclerViewAdapter<PurchaseOrder> {

    private List<PurchaseOrder> mValues;
    private final RecyclerViewItemClickListener<PurchaseOrder> mListener;


    public PurchaseOrderRecyclerViewAdapter(PurchaseOrder[] items, RecyclerViewItemClickListener<PurchaseOrder> listener) {
        mListener = listener;

        // A null array gives an empty list, so getItemCount returns 0. The array is copied into a
        // growable list because addAll appends to it later.
        if (items == null) {
            mValues = new ArrayList<>(0);
        } else {
            mValues = new ArrayList<>(items.length);
            mValues.addAll(Arrays.asList(items));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_purchase_order_item, parent, false);
        return new PurchaseOrderRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // The creation time is turned into a string and reformatted with the pattern d MMM HH:mm.
        // getTimeCreated must be non-null, or toString throws.
        holder.mTimeCreatedView.setText(DateTimeUtil.format(mValues.get(position).getTimeCreated().toString(), "d MMM HH:mm"));
        holder.mCode.setText(holder.mItem.getCode());
        // hasLength is false for null and empty strings, which hides the supplier code view. Other
        // rows set it visible again, because holders are reused.
        if (StringUtils.hasLength(holder.mItem.getSupplierCode())) {
            holder.supplierCode.setVisibility(View.VISIBLE);
            holder.supplierCode.setText(holder.mItem.getSupplierCode());
        } else {
            holder.supplierCode.setVisibility(View.GONE);
        }
        holder.supplierName.setText(holder.mItem.getSupplier().getName());
        holder.mState.setText(PurchaseOrderUtil.getStatusText(holder.mItem.getStatus()));
        // Looks up a drawable for the status code in the constants map and falls back to the
        // default label drawable for codes with no entry.
        holder.mState.setBackgroundResource(Constants.PurchaseOrder.Status.mapDrawableColorTranslator.getOrDefault(holder.mItem.getStatus().getCode(), R.drawable.label_default));

        // The lambda reads holder.mItem at click time, so it reports whichever order is bound to
        // this holder when tapped; -1 is passed in place of a position.
        holder.mView.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onClickEvent(holder, holder.mItem, -1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Replaces the backing list by reference and does not notify the RecyclerView; later addAll
     * calls append to the new list.
     */
    public void addItems(List<PurchaseOrder> filledItems) {
        this.mValues = filledItems;
    }

    @Override
    public void addAll(PurchaseOrder[] items) {
        // Taken before appending, so the inserted range begins right after the old last row. For
        // example, 11 existing orders plus 11 new ones gives notifyItemRangeInserted(11, 11).
        int start = mValues.size();
        mValues.addAll(Arrays.asList(items));
        notifyItemRangeInserted(start, items.length);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTimeCreatedView;
        public final TextView mCode;
        public final TextView supplierCode;
        public final TextView supplierName;
        public final TextView mState;

        /**
         * Order most recently bound to this holder; set on every bind and read by the click
         * listener.
         */
        public PurchaseOrder mItem;


        public ViewHolder(View view) {
            super(view);
            mView = view;

            mTimeCreatedView = view.findViewById(R.id.timeCreated);
            mCode = view.findViewById(R.id.codeLayout);
            supplierCode = view.findViewById(R.id.supplierCode);
            supplierName = view.findViewById(R.id.supplierName);
            mState = view.findViewById(R.id.state);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mCode.getText() + "'";
        }
    }
}
