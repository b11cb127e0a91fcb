/*
 * Shows notification switches whose state lives on the server. onCreate requests the user record
 * (newsletter flag) and the notification preference list. Their success callbacks fill the user
 * and notifications fields and enable the switches. Toggling a switch saves the change through
 * UserService or NotificationService. On failure the model and the switch go back to the previous
 * value and a network error is shown. The save paths rely on those fields having been filled by
 * the earlier requests.
 */
package com.zalvario.wama.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.util.Log;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.zalvario.wama.R;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.NotificationPreference;
import com.zalvario.wama.model.User;
import com.zalvario.wama.model.UserDTO;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.NotificationService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;

/**
 * Display the notification channel settings
 */

public class NotificationPreferenceFragment extends PreferenceFragment {

    private NotificationService notificationService;
    private String userId = null;
    private UserService userService;
    private UserDTO user;
    private SwitchPreference lowStockAndroidSwitch;
    private SwitchPreference newsletterEmailSwitch;
    private SwitchPreference stockTransferIncomingAndroidSwitch;
    private SwitchPreference saleOrderStatusChangeAndroid;
    private SwitchPreference salesOrdersDailySummaryAndroid;
    /**
     * Assigned only when requestNotifications receives a non-empty array.
     */
    private NotificationPreference notifications[];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_notification);
        setHasOptionsMenu(true);

        newsletterEmailSwitch = (SwitchPreference) findPreference("pref_newsletter_email");
        lowStockAndroidSwitch = (SwitchPreference) findPreference("pref_low_stock_android");
        stockTransferIncomingAndroidSwitch = (SwitchPreference) findPreference("pref_incoming_stock_transfer_android");
        saleOrderStatusChangeAndroid = (SwitchPreference) findPreference("pref_sale_order_status_change_android");
        salesOrdersDailySummaryAndroid = (SwitchPreference) findPreference("pref_sales_orders_daily_summary_android");

        notificationService = (NotificationService) ServiceLocator.getService("NotificationService");
        userService = (UserService) ServiceLocator.getService("UserService");
        // Read from the default shared preferences; stays null if "USER_ID" was never stored.
        userId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("USER_ID", null);

        // Results arrive through the callbacks, which fill user and notifications and enable the
        // matching switches.
        requestUserData();
        requestNotifications();

        // Event names here must match those checked in requestNotifications and stored in the
        // server's preference list.
        lowStockAndroidSwitch.setOnPreferenceChangeListener((preference, newValue) -> {
            saveNotificationPreference((Boolean) newValue, "productLowStock", "android", lowStockAndroidSwitch);
            return true;
        });

        stockTransferIncomingAndroidSwitch.setOnPreferenceChangeListener((preference, newValue) -> {
            saveNotificationPreference((Boolean) newValue, "stockTransferInTransit", "android", stockTransferIncomingAndroidSwitch);
            return true;
        });

        saleOrderStatusChangeAndroid.setOnPreferenceChangeListener((preference, newValue) -> {
            saveNotificationPreference((Boolean) newValue, "salesOrderStatusChange", "android", saleOrderStatusChangeAndroid);
            return true;
        });

        salesOrdersDailySummaryAndroid.setOnPreferenceChangeListener((preference, newValue) -> {
            saveNotificationPreference((Boolean) newValue, "salesOrdersDailySummary", "android", salesOrdersDailySummaryAndroid);
            return true;
        });

        // The newsletter flag belongs to the user record, so it is saved through UserService
        // rather than the notification list.
        newsletterEmailSwitch.setOnPreferenceChangeListener((preference, newValue) -> {
            saveNewsletterPreference((Boolean) newValue);
            return true;
        });
    }

    /**
     * Needs user from requestUserData's success callback. The flag is set on the model first, then
     * the whole user record is saved.
     */
    private void saveNewsletterPreference(boolean newVal) {
        user.setNewsletter(newVal);
        userService.saveUserInfoOnServer(getActivity(), user, false, new Callback<UserDTO>() {
            @Override
            public void onSuccess(UserDTO object) {
                newsletterEmailSwitch.setChecked(newVal);
            }

            @Override
            public void onFailure() {
                // Reverts both the model and the switch, so a later save sends the previous value
                // rather than the failed one.
                user.setNewsletter(!newVal);
                newsletterEmailSwitch.setChecked(!newVal);
                try {
                    // Passes the anonymous callback, not the fragment, as the source;
                    // getCurrentView may be null once the fragment is detached.
                    GenericNetworkErrorHandler.handleError(this, null, getCurrentView(), getActivity(), null);
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });

    }

    private void saveNotificationPreference(boolean selected, String eventName, String channel, SwitchPreference switchPreference) {

        // With an empty list there is nothing to match, so the change is kept only on the switch.
        if (notifications.length <= 0)
            return;

        NotificationPreference notificationToSave = null;

        // Matching is exact and case-sensitive; if several entries match, the last one wins.
        for (NotificationPreference notification : notifications) {
            if (eventName.equals(notification.getEventName()) && channel.equals(notification.getChannel()))
                notificationToSave = notification;
        }

        // With no match nothing is sent, and the switch keeps the new value because the listener
        // returned true.
        if (notificationToSave != null) {
            notificationToSave.setEnabled(selected);
            // Captured for the failure callback so the same object can be reverted.
            NotificationPreference savedNotification = notificationToSave;
            notificationService.save(notificationToSave, getActivity(), new Callback<NotificationPreference>() {
                @Override
                public void onSuccess(NotificationPreference object) {
                    if (object != null) {
                        // The switch follows the enabled value the server returns, which may
                        // differ from the one sent.
                        switchPreference.setChecked(object.getEnabled());
                    }
                }

                @Override
                public void onFailure() {
                    // Restores the previous state on the shared list entry as well as on the
                    // switch.
                    savedNotification.setEnabled(!selected);
                    switchPreference.setChecked(!selected);
                    try {
                        GenericNetworkErrorHandler.handleError(this, null, getCurrentView(), getActivity(), null);
                    } catch (ActivityNotValidException e) {
                        Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                    }
                }
            });
        }
    }

    private void requestNotifications() {
        notificationService.getAll(getActivity(), new Callback<NotificationPreference[]>() {
            @Override
            public void onSuccess(NotificationPreference[] object) {
                // An empty response leaves the switches as they are and notifications unassigned.
                if (object.length == 0)
                    return;

                notifications = object;

                lowStockAndroidSwitch.setEnabled(true);
                stockTransferIncomingAndroidSwitch.setEnabled(true);
                saleOrderStatusChangeAndroid.setEnabled(true);
                salesOrdersDailySummaryAndroid.setEnabled(true);

                for (NotificationPreference notification : object) {
                    // Event name and channel are compared case-insensitively here; the other three
                    // events below compare the name exactly, as saveNotificationPreference does.
                    if ("productLowStock".equalsIgnoreCase(notification.getEventName()) && "android".equalsIgnoreCase(notification.getChannel())) {
                        lowStockAndroidSwitch.setChecked(notification.getEnabled());
                    }

                    if ("stockTransferInTransit".equals(notification.getEventName()) && "android".equalsIgnoreCase(notification.getChannel())) {
                        stockTransferIncomingAndroidSwitch.setChecked(notification.getEnabled());
                    }

                    if ("salesOrderStatusChange".equals(notification.getEventName()) && "android".equalsIgnoreCase(notification.getChannel())) {
                        saleOrderStatusChangeAndroid.setChecked(notification.getEnabled());
                    }

                    if ("salesOrdersDailySummary".equals(notification.getEventName()) && "android".equalsIgnoreCase(notification.getChannel())) {
                        salesOrdersDailySummaryAndroid.setChecked(notification.getEnabled());
                    }
                }
            }

            @Override
            public void onFailure() {
                try {
                    GenericNetworkErrorHandler.handleError(this, null, getCurrentView(), getActivity(), null);
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    private void requestUserData() {
        userService.getUserInfoWithParams(getActivity(), userId, null, new Callback<UserDTO>() {
            @Override
            public void onSuccess(UserDTO object) {
                user = object;
                newsletterEmailSwitch.setEnabled(true);
                // A null flag still enables the switch but leaves its checked state unchanged.
                if (object.getNewsletter() != null)
                    newsletterEmailSwitch.setChecked(object.getNewsletter());
            }

            @Override
            public void onFailure() {
                try {
                    GenericNetworkErrorHandler.handleError(this, null, getCurrentView(), getActivity(), null);
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }

    /**
     * The home (up) button acts like back.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * returns the current view
     *
     * @return View
     */
    public View getCurrentView() {
        // Returns null when the fragment has no activity; the error handler receives it as the
        // view.
        if (getActivity() == null)
            return null;
        return getActivity().findViewById(android.R.id.content);
    }
}
