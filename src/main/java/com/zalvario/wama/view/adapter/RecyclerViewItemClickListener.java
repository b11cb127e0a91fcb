package com.zalvario.wama.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface para la comunicación de las interacciones sobre la clase RecyclerView
 *
 */
public interface RecyclerViewItemClickListener<E> {
    /**
     * Called with the clicked row's holder, its item and its position.
     */
    void onClickEvent(RecyclerView.ViewHolder viewHolder, E item, int position);
}
