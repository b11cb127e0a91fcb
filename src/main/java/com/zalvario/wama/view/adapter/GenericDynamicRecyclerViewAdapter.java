/*
 * Base adapter that holds the item list and a separate list of selected items, and offers add,
 * remove and selection operations that notify RecyclerView of exactly the positions they touch.
 * Subclasses inflate and bind the rows and call enableClick to send row clicks to the listener.
 * Items are matched by equals through contains, indexOf and remove.
 */
package com.zalvario.wama.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class GenericDynamicRecyclerViewAdapter<T, E extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<E> implements WAMARecyclerViewAdapter<T> {

    //Items stored in the adapter
    final List<T> mValues;

    //Listener used to enable the click on the item managed by the adapter
    protected final RecyclerViewItemClickListener<T> mListener;

    //Currently selected values
    protected List<T> selectedValues;

    /**
     * The given list is kept by reference, so addItem and removeItem also change the caller's
     * list.
     */
    public GenericDynamicRecyclerViewAdapter(List<T> items, RecyclerViewItemClickListener<T> listener) {
        mValues = items;
        mListener = listener;
        this.selectedValues = new ArrayList<>();
    }

    /**
     * The array is copied into a new ArrayList; a null array gives an empty list.
     */
    public GenericDynamicRecyclerViewAdapter(T[] items, RecyclerViewItemClickListener<T> listener) {
        mListener = listener;
        if(items == null) {
            mValues = new ArrayList<>(0);
        } else {
            mValues = new ArrayList<>(items.length);
            mValues.addAll(Arrays.asList(items));
        }
        this.selectedValues = new ArrayList<>();
    }

    /**
     * Only toggles membership and does not notify; addSelection toggles and refreshes the row.
     */
    public void addRemoveSelectedItem(T item) {
        if (selectedValues.contains(item)) {
            selectedValues.remove(item);
        } else {
            selectedValues.add(item);
        }
    }

    /**
     * Positions are collected before clearing, because after the clear the adapter could no longer
     * tell which rows showed a selection; items no longer in the list give -1 and are skipped.
     */
    public void deselectAllItems() {
        List<Integer> positions = new ArrayList<>();
        for (T item : selectedValues) {
            int position = mValues.indexOf(item);
            if (position >= 0) {
                positions.add(position);
            }
        }
        selectedValues.clear();
        for (Integer position : positions) {
            notifyItemChanged(position);
        }
    }

    public void addItem(T item) {
        mValues.add(item);
        notifyItemInserted(mValues.size() - 1);
    }

    /**
     * The new rows are reported as one range starting at the old size; with 3 items and 2 added it
     * notifies positions 3 and 4.
     */
    @Override
    public void addAll(T[] items) {
        int beforeInsertPosition = mValues.size();
        mValues.addAll(Arrays.asList(items));
        notifyItemRangeInserted(beforeInsertPosition, items.length);
    }

    /**
     * The item must be in the list, since indexOf returns -1 otherwise and remove(-1) throws; with
     * duplicates only the first equal item is removed.
     */
    public void removeItem(T item) {
        int ix = mValues.indexOf(item);
        mValues.remove(ix);
        selectedValues.remove(item);
        notifyItemRemoved(ix);
    }

    public void removeSelectedItems() {
        // removeItem also removes from selectedValues, so iterate over a copy
        for (T item : new ArrayList<>(selectedValues)) {
            removeItem(item);
        }
        selectedValues.clear();
    }

    public boolean isSelectionModeEnabled() {
        return selectedValues.size() > 0;
    }

    public int getSelectedItemCount() {
        return selectedValues.size();
    }

    /**
     * Returns the live selection list, not a copy.
     */
    public List<T> getSelectedItems() {return  this.selectedValues;}

    public void addSelection(int index) {
        addRemoveSelectedItem(mValues.get(index));
        notifyItemChanged(index);
    }

    public T getItem(int i) {
        return mValues.get(i);
    }

    /**
     * The listener receives the position from the bind that attached it, which may be out of date
     * if rows were inserted or removed without that row being bound again.
     */
    void enableClick(E holder, View view, T item, int position) {
        view.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onClickEvent(holder, item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }
}
