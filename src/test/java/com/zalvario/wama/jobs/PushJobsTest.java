/*
 * Feeds hand-built messages straight into the app's messaging service and checks what the
 * notification manager recorded. Each test builds a message with `message()` or a bare builder and
 * passes it to `receive`, which sets up a new service and delivers it. The test then reads the
 * posted notification's channel, title and text, and the intent its content `PendingIntent` wraps.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.zalvario.wama.MainActivity;
import com.zalvario.wama.service.WamaFirebaseMessagingService;
import com.zalvario.wama.view.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push notifications: a received message is shown on the app's channel and opens the screen its data names. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * The same system notification service the service posts to. The shadow below records its
     * posts.
     */
    private final NotificationManager manager = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Records each posted notification. Both `size` and `getAllNotifications` read that record.
     */
    private final ShadowNotificationManager notifications = shadowOf(manager);

    @Test
    public void receivedMessageShowsNotificationOpeningItsDestination() {
        // `destination` holds a screen's full class name, and `id` should come back as an extra on
        // the intent the notification opens.
        receive(message().addData("destination", ProductDetailActivity.class.getName()).addData("id", "42"));

        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        // The channel is looked up by its id through the real manager, so it must exist once the
        // notification is posted.
        assertEquals("WAMA channel", manager.getNotificationChannel(shown.getChannelId()).getName());
        assertEquals("Low stock", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Only 2 left", shown.extras.getString(Notification.EXTRA_TEXT));
        // The shadow returns the `Intent` the `PendingIntent` wraps, without starting anything.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("42", open.getStringExtra("id"));
    }

    @Test
    public void unknownDestinationOpensMainScreenAndDataOnlyMessageShowsNothing() {
        // Without title or body keys the message carries data only, so nothing may be posted.
        receive(new RemoteMessage.Builder("x@gcm.googleapis.com").addData("destination", "com.zalvario.wama.NoSuchScreen"));
        assertTrue(notifications.getAllNotifications().isEmpty());

        // The same unknown class name, now with a title and body, is posted, and its tap falls
        // back to `MainActivity`.
        receive(message().addData("destination", "com.zalvario.wama.NoSuchScreen"));
        // Index 0 is this notification because the data-only message posted nothing.
        Intent open = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    /** A message with a notification payload, as the messaging library receives it. */
    private static RemoteMessage.Builder message() {
        // The title and body set here are the strings the first test expects in the notification
        // extras.
        return new RemoteMessage.Builder("x@gcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Low stock").addData("gcm.n.body", "Only 2 left");
    }

    private static void receive(RemoteMessage.Builder message) {
        // `setupService` builds and creates a new service on every call, and the message is
        // delivered synchronously on the test thread.
        Robolectric.setupService(WamaFirebaseMessagingService.class).onMessageReceived(message.build());
    }
}
