/*
 * Binds stock transfers to list rows that show the creation time, code, source, destination and a
 * styled status badge. It is created from the first page of results and grows through addAll as
 * later pages arrive, so each new page is appended at the end. Tapping a row passes its transfer
 * to the OnListFragmentInteractionListener.
 */
package com.zalvario.wama.view.stockTransfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.StockTransfer;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.StockTransferUtil;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StockTransferRecyclerViewAdapter extends RecyclerView.Adapter<StockTransferRecyclerViewAdapter.ViewHolder> implements WAMARecyclerViewAdapter<StockTransfer> {

    private List<StockTransfer> mValues;
    private final StockTransferFragment.OnListFragmentInteractionListener mListener;

    public StockTransferRecyclerViewAdapter(StockTransfer[] items, StockTransferFragment.OnListFragmentInteractionListener listener) {
        mListener = listener;
        // A null array gives an empty list. Items are copied into an ArrayList because the
        // fixed-size list from Arrays.asList could not be appended to by addAll later.
        if(items == null) {
            mValues = new ArrayList<>(0);
        } else {
            this.mValues = new ArrayList<>(items.length);
            this.mValues.addAll(Arrays.asList(items));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_stocktransfer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // Shows the document date as day, short month and 24-hour time.
        holder.mTimeCreatedView.setText(DateTimeUtil.format(mValues.get(position).getDocumentDate().toString(), "d MMM HH:mm"));
        holder.mCode.setText(holder.mItem.getCode());
        holder.mSource.setText(holder.mItem.getSourcePointOfSale().getName());
        setDestination(holder);
        // The status code decides both the badge text and its background, through
        // StockTransferUtil.
        holder.mState.setText(StockTransferUtil.getStatusText(holder.mItem.getStatus().getCode()));
        holder.mState.setBackgroundResource(StockTransferUtil.getStatusBackground(holder.mItem.getStatus().getCode()));
        // The click reads holder.mItem when the tap happens, so a recycled holder reports the
        // transfer it currently shows.
        holder.mView.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onListFragmentInteraction(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public void addItems(List<StockTransfer> stockTransfers) {
        // Replaces the backing list with the caller's list instead of copying it; no change is
        // notified, and later addAll calls append to that same list.
        this.mValues = stockTransfers;
    }

    @Override
    public void addAll(StockTransfer[] objectsArray) {
        int curSize = mValues.size();
        mValues.addAll(Arrays.asList(objectsArray));
        // Notifies only the appended range; for example, 11 existing rows plus a page of 11
        // reports inserts at positions 11 through 21.
        notifyItemRangeInserted(curSize, objectsArray.length);
    }

    private void setDestination(final ViewHolder holder){
        // A destination point of sale takes precedence over a destination customer. If neither is
        // set, the text is cleared.
        if(holder.mItem.getDestinationPointOfSale()!=null){
            holder.mDestination.setText(holder.mItem.getDestinationPointOfSale().getName());
        } else if(holder.mItem.getDestinationCustomer()!=null){
            holder.mDestination.setText(holder.mItem.getDestinationCustomer().getFullName());
        } else {
            holder.mDestination.setText("");
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public StockTransfer mItem;
        public final TextView mTimeCreatedView;
        public final TextView mCode;
        public final TextView mSource;
        public final TextView mDestination;
        public final TextView mState;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTimeCreatedView = view.findViewById(R.id.timeCreated);
            mCode = view.findViewById(R.id.code);
            mSource = view.findViewById(R.id.source);
            mDestination = view.findViewById(R.id.destination);
            mState = view.findViewById(R.id.state);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mCode.getText() + "'";
        }
    }
}
