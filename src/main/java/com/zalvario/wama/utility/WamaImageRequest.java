/*
 * A Volley image request that decodes a Bitmap within the given size limits, scale type and
 * config. It sends OAuth2 headers built from the context and retries through a TokenRetryPolicy
 * made for this request.
 */
package com.zalvario.wama.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.zalvario.wama.auth.TokenRetryPolicy;
import com.zalvario.wama.utility.network.OAuth2Utils;

import java.util.Map;

public class WamaImageRequest extends ImageRequest {

    private final TokenRetryPolicy tokenRetryPolicy;
    private final Context context;

    public WamaImageRequest(Context context, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                            ImageView.ScaleType scaleType, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(url, listener, maxWidth, maxHeight, scaleType, decodeConfig, errorListener);
        this.context = context;
        // Each image request gets its own retry policy tied to itself.
        this.tokenRetryPolicy = new TokenRetryPolicy(context, this);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are built fresh on each call from the stored context.
        return OAuth2Utils.buildAuthHeaders(context);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // The error is passed on unchanged to ImageRequest's handling.
        return super.parseNetworkError(volleyError);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Returning the stored policy overrides any policy set through setRetryPolicy.
        return tokenRetryPolicy;
    }
}
