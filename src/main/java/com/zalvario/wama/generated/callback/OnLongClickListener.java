/*
 * Forwards long clicks to a Listener together with a fixed source id. The listener's boolean
 * result goes back to Android unchanged, and true there marks the long click as consumed.
 */
package com.zalvario.wama.generated.callback;

import androidx.annotation.Nullable;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener; final int mSourceId;
    public OnLongClickListener(@Nullable Listener listener, int sourceId) {
        this.mListener = listener; this.mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(android.view.View view) {
        return mListener._internalCallbackOnLongClick(mSourceId, view);
    }
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
