/*
 * Forwards an item-selected event to a Listener, putting the source id set at construction before
 * the adapter view, view, position and row id. This lets one receiver serve several lists or
 * spinners.
 */
package com.zalvario.wama.generated.callback;

import androidx.annotation.Nullable;

public final class OnItemSelected implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {
    final Listener mListener; final int mSourceId;
    public OnItemSelected(@Nullable Listener listener, int sourceId) {
        this.mListener = listener; this.mSourceId = sourceId;
    }
    @Override
    public void onItemSelected(android.widget.AdapterView viewGroup, android.view.View view, int position, long id) {
        mListener._internalCallbackOnItemSelected(mSourceId, viewGroup, view, position, id);
    }
    public interface Listener {
        void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3);
    }
}
