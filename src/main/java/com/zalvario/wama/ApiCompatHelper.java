/*
 * Static wrappers that let code built for older API levels call newer platform methods: creating a
 * notification channel (API 26) and registering a broadcast receiver with flags (API 33). The
 * annotations only silence lint warnings and add no runtime check, so callers must check the SDK
 * level before calling.
 */
package com.zalvario.wama;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

import com.zalvario.wama.view.ProductDetailActivity;

/**
 * Helper class to handle API version changes
 */
public final class ApiCompatHelper {

    /**
     * Only call this on API 26 or higher.
     */
    @TargetApi(26)
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    @TargetApi(33)
    public static Intent registerReceiver(FragmentActivity fragmentActivity, BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        // Returns the first sticky broadcast matching the filter, or null if there is none.
        return fragmentActivity.registerReceiver(receiver, intentFilter, flags);
    }

    @TargetApi(33)
    public static Intent registerReceiver(MainActivity mainActivity, BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        return mainActivity.registerReceiver(receiver, intentFilter, flags);
    }

    @TargetApi(33)
    public static Intent registerReceiver(ProductDetailActivity productDetailActivity, BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        return productDetailActivity.registerReceiver(receiver, intentFilter, flags);
    }
}
