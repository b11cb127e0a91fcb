package com.zalvario.wama.view.pointOfSale;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.PointOfSale;
import com.zalvario.wama.view.adapter.WAMARecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.util.StringUtils;

/**
 * {@link RecyclerView.Adapter} that can display a {@link PointOfSale} and makes a call to the
 * specified {@link PointOfSaleFragment.OnListFragmentInteractionListener}.
 */
public class PointOfSaleRecyclerViewAdapter extends RecyclerView.Adapter<PointOfSaleRecyclerViewAdapter.ViewHolder> implements WAMARecyclerViewAdapter<PointOfSale> {
    private final List<PointOfSale> mValues;
    private final PointOfSaleFragment.OnListFragmentInteractionListener mListener;

    private int address;

    /**
     * Copies the array into its own ArrayList, so addAll can grow the list without touching the
     * caller's array. A null array gives an empty list.
     */
    public PointOfSaleRecyclerViewAdapter(PointOfSale[] items, PointOfSaleFragment.OnListFragmentInteractionListener listener) {

        mListener = listener;
        if(items == null){
            mValues = new ArrayList<>(0);
        }else{
            mValues = new ArrayList<>(items.length);
            mValues.addAll(Arrays.asList(items));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_pointofsale, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the bound item, so a click reports the item shown in that row now, even
        // after the view has been recycled.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        holder.mAddress.setText(getAddress(mValues.get(position)));

        holder.mView.setOnClickListener(v -> {
            // mListener may be null when the fragment was detached before the adapter was built;
            // then taps do nothing.
            if (null != mListener) {
                // Notify the active callbacks interface (the activity, if the
                // fragment is attached to one) that an item has been selected.
                mListener.onListFragmentInteraction(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mAddress;
        public PointOfSale mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mAddress = (TextView) view.findViewById(R.id.address);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mName.getText() + "'";
        }
    }

    /**
     * Joins the non-blank first address line and city with " - ". For example "Main St 1" and
     * "Lisbon" give "Main St 1 - Lisbon", a city alone gives "Lisbon", and a missing address gives
     * "".
     */
    public String getAddress(PointOfSale pointOfSale){
        List<String> addresses = new ArrayList<>();
        if(pointOfSale.getAddress() != null) {
            if(StringUtils.hasText(pointOfSale.getAddress().getLine1())) {
                addresses.add(pointOfSale.getAddress().getLine1());
            }
            if(StringUtils.hasText(pointOfSale.getAddress().getCity())) {
                addresses.add(pointOfSale.getAddress().getCity());
            }
            if(pointOfSale.getAddress() != null ) {
                return TextUtils.join(" - ", addresses);
            }
        }
        return "";
    }

    @Override
    public void addAll(PointOfSale[] items) {
        // The old size is where the new items start. For example, 11 existing items plus 11 new
        // ones notify an insert at 11 of 11 items, so rows already shown are not rebound.
        int index = mValues.size();
        mValues.addAll(Arrays.asList(items));
        notifyItemRangeInserted(index, items.length);
    }
}
