/*
 * Receives Firebase Cloud Messaging events and turns them into local state and notifications. A
 * new registration token is stored in default shared preferences under "firebaseToken".
 * sendTokenToServer later reads it from there, hands it to UserService, and clears it once the
 * upload succeeds. getAndSendTokenToServer instead asks FirebaseMessaging for the current token
 * and skips preferences. An incoming message with a notification payload becomes a system
 * notification whose tap opens an activity chosen by the message's data map.
 */
package com.zalvario.wama.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zalvario.wama.MainActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.model.UserInfo;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.UserService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class WamaFirebaseMessagingService extends FirebaseMessagingService {


	private static final String TAG = "ContentValues";
	/**
	 * The builder and the channel created for API 26+ must use this same id, or the notification
	 * is not shown on those versions.
	 */
	private static final String NOTIFICATION_CHANNEL_ID = "wamaChannelId";
	/**
	 * Every notification is posted with this id, so a new message replaces the one already on
	 * screen instead of adding another.
	 */
	private static final int NOTIFICATION_ID = 0;

	@Override
	public void onNewToken(String token){
		super.onNewToken(token);
		// The token is only stored here, not sent; sendTokenToServer picks it up later.
		saveTokenInPreferences(token);
	}

	private void saveTokenInPreferences(String token){
		SharedPreferences sharedPref = PreferenceManager.
				getDefaultSharedPreferences(getApplicationContext());

		// commit() writes synchronously, so the key is in place before the callback returns.
		sharedPref.edit().putString("firebaseToken",token).commit();
	}

	public void sendTokenToServer(Context context){
		SharedPreferences sharedPref = PreferenceManager.
				getDefaultSharedPreferences(context.getApplicationContext());
		String token = sharedPref.getString("firebaseToken", null);
		// A null token means none was received, or the last one was already uploaded and removed.
		if(token != null) {
			UserService userService = (UserService) ServiceLocator.getService("UserService");
			userService.saveFirebaseToken(context, token, new Callback<UserInfo>() {
				@Override
				public void onSuccess(UserInfo data) {
					// The token is removed only on success, so after a failure it stays stored and
					// a later call retries it.
					sharedPref.edit().remove("firebaseToken").apply();
				}

				@Override
				public void onFailure() {

				}

			});
		}
	}

	/**
	 * This path neither reads nor clears the stored "firebaseToken", and passes a null callback,
	 * so the upload result is not observed.
	 */
	public void getAndSendTokenToServer(Context context){
		UserService userService = (UserService) ServiceLocator.getService("UserService");

		FirebaseMessaging.getInstance().getToken()
				.addOnSuccessListener(token -> {
					if(token != null){
						userService.saveFirebaseToken(context, token,null);
					}
				});
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage){

		Log.d(TAG,"From: "+remoteMessage.getFrom());

		//Check if message contains data payload
		if(remoteMessage.getData().size()>0){
			Log.d(TAG,"Message data payload: "+remoteMessage.getData());
			scheduleJob();
		}

		//Check if message contains notification payload
		if(remoteMessage.getNotification()!=null){
			Log.d(TAG,"Message Notification Body: "+remoteMessage.getNotification().getBody());
			sendNotification(remoteMessage.getNotification(), remoteMessage.getData());
		}
	}

	private void scheduleJob(){
	}

	private void handleNow() {
		Log.d(TAG, "Short lived task is done.");
	}

	private void sendNotification(RemoteMessage.Notification notification, Map<String,String> data){
		Class activity = MainActivity.class;
		// "destination" must be a fully qualified class name; if no such class is found, the
		// exception is logged and the MainActivity default is kept.
		if(data!=null && data.containsKey("destination")){
			try {
				activity = Class.forName(data.get("destination"));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}



		Intent intent = new Intent(this,activity);
		if(data!=null && data.containsKey("id")){
			intent.putExtra("id",data.get("id"));
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one PendingIntent
		// and overwrite its extras. FLAG_IMMUTABLE exists only from API 23, hence the version
		// check.
		PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,
				(android.os.Build.VERSION.SDK_INT < 23) ? PendingIntent.FLAG_UPDATE_CURRENT : (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder notificationBuilder =
				new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID)
						.setSmallIcon(R.mipmap.ic_launcher2)
						.setContentTitle(notification.getTitle())
						.setContentText(notification.getBody())
						.setAutoCancel(true)
						.setSound(soundUri)
						.setVibrate(new long[] { 800, 800}	)
						.setContentIntent(pendingIntent);

		NotificationManager notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		//Oreo feature required channel
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){

			NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
					"WAMA channel", NotificationManager.IMPORTANCE_DEFAULT);

			notificationManager.createNotificationChannel(channel);
		}

		notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
	}
}
