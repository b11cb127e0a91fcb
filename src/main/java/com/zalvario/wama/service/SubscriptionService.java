/*
 * Declares two lookups, active and all, each answered through a Callback.
 */
package com.zalvario.wama.service;

import android.content.Context;

public interface SubscriptionService {
    void findActive(Context context, Callback callback);

    void findAll(Context context, Callback callback);
}
