/*
 * Lets a RecyclerView row be swiped left to hand its ProductDTO to an OnSwipedCallBack, while a
 * coloured strip and a centred icon are painted behind the row as it slides. The constructor fixes
 * the swipe direction and loads the icon once. onSwiped looks the product up through the adapter
 * by position, and onChildDraw repaints the background on every frame of the gesture.
 */
package com.zalvario.wama.view.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.R;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.view.ProductAdapterNew;

public class SwipeToChangeQuantityCallback extends ItemTouchHelper.SimpleCallback {
    private ProductAdapterNew mAdapter;
    private Drawable icon;
    private OnSwipedCallBack onSwipedCallBack;

    public SwipeToChangeQuantityCallback(ProductAdapterNew adapter, Context context, OnSwipedCallBack onSwipedCallBack) {
        // Zero drag flags turn dragging off, and only a leftward swipe reaches onSwiped.
        super(0, ItemTouchHelper.LEFT);
        mAdapter = adapter;
        this.onSwipedCallBack = onSwipedCallBack;
        icon = AppCompatResources.getDrawable(context, R.drawable.ic_import_export_24px);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int position = viewHolder.getAdapterPosition();
        // The position is read when the swipe ends, so the product passed on is the one at the
        // row's current place in the adapter.
        ProductDTO productDTO = mAdapter.getProduct(position);
        onSwipedCallBack.onSwiped(productDTO);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // This first call draws the row at the full offset; the call at the end of this method
        // draws it again at a fifth of dX, so with dX = -200 the row moves only 40 px while the
        // strip behind follows the full 200.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getBottom() - itemView.getTop();
        ColorDrawable background = new ColorDrawable();

        // Uses the deprecated getColor(int)
        background.setColor(recyclerView.getResources().getColor(R.color.selectedItem));

        // The strip starts 20 px further left than the finger offset, so with dX = -200 it spans
        // from right - 220 to the right edge.
        background.setBounds(itemView.getRight() + ((int) dX) - 20, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        background.draw(c);

        // Set up the bounds for the icon
        int iconTop = itemView.getTop() + (itemHeight - icon.getIntrinsicHeight()) / 2;
        // The icon's right margin equals the gap above it, so with a 120 px row and a 24 px icon
        // it sits 48 px from the top and covers right - 72 to right - 48.
        int iconMargin = (itemHeight - icon.getIntrinsicHeight()) / 2;
        int iconLeft = itemView.getRight() - iconMargin - icon.getIntrinsicWidth();
        int iconRight = itemView.getRight() - iconMargin;
        int iconBottom = iconTop + icon.getIntrinsicHeight();
        icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        icon.draw(c);

        // Using a little trick to make swiping slower
        super.onChildDraw(c, recyclerView, viewHolder, dX / 5, dY, actionState, isCurrentlyActive);
    }
}
