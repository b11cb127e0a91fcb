/*
 * Base class for request callbacks. Subclasses supply onSuccess and onFailure, and the object also
 * carries the Volley NetworkResponse and VolleyError set on it.
 */
package com.zalvario.wama.service;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public abstract class Callback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure();

    /**
     * Both this field and error stay null until their setters are called.
     */
    private NetworkResponse networkResponse;

    private VolleyError error;

    public void setNetworkResponse(NetworkResponse networkResponse) {
        this.networkResponse = networkResponse;
    }

    public NetworkResponse getNetworkResponse() {
        return networkResponse;
    }

    public void setError(VolleyError error) {
        this.error = error;
    }

    public VolleyError getError() {
        return this.error;
    }
}
