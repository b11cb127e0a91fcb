/*
 * Declares a fetch-all and a save of a NotificationPreference, both reporting back through a
 * Callback.
 */
package com.zalvario.wama.service;

import android.content.Context;

import com.zalvario.wama.model.NotificationPreference;

public interface NotificationService {
    void getAll(Context context, Callback callback);

    void save(NotificationPreference notificationPreference, Context context, Callback callback);
}
