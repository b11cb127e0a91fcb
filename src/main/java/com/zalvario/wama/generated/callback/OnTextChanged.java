/*
 * Relays text-change events to a Listener with the source id set at construction. The new text and
 * changed range pass through unchanged: count characters starting at start replaced before old
 * characters.
 */
package com.zalvario.wama.generated.callback;

import androidx.annotation.Nullable;

public final class OnTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    final Listener mListener; final int mSourceId;
    public OnTextChanged(@Nullable Listener listener, int sourceId) {
        this.mListener = listener; this.mSourceId = sourceId;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        mListener._internalCallbackOnTextChanged(mSourceId, s, start, before, count);
    }
    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
