/*
 * Supplied by the list's owner: builds the adapter from a full load of items and is notified after
 * that adapter is installed.
 */
package com.zalvario.wama.view.adapter;

public interface WAMARecyclerViewAdapterInstance<T> {
    WAMARecyclerViewAdapter<T> instantiateAdapter(T[] items);
    void onDataLoadComplete();
}
