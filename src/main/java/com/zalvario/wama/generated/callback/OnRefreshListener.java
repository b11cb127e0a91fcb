/*
 * Forwards swipe-to-refresh gestures to a Listener, passing only the source id fixed at
 * construction, since the refresh event itself carries no arguments.
 */
package com.zalvario.wama.generated.callback;

import androidx.annotation.Nullable;

public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener; final int mSourceId;
    public OnRefreshListener(@Nullable Listener listener, int sourceId) {
        this.mListener = listener; this.mSourceId = sourceId;
    }
    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId );
    }
}
