/*
 * Lets the scroll listener append each newly loaded page to the adapter it created.
 */
package com.zalvario.wama.view.adapter;

public interface WAMARecyclerViewAdapter<T>{
    void addAll(T[] response);
}
