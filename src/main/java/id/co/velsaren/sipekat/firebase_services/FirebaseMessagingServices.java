/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification built from the
 * data payload's "title" and "body" entries. onMessageReceived builds a NotificationCompat on
 * channel "DEFAULT" and attaches a PendingIntent that reopens MainActivity. On Android O and later
 * it also creates the channel, then posts the notification. Every message gets its own id from the
 * current time, so notifications stack instead of replacing each other.
 */
package id.co.velsaren.sipekat.firebase_services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import id.co.velsaren.sipekat.MainActivity;
import id.co.velsaren.sipekat.R;

public class FirebaseMessagingServices extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The cast keeps only the low 32 bits of the millisecond clock, so the value can be
        // negative. It serves as both the PendingIntent request code and the notification id,
        // giving each message its own intent and entry.
        int id = (int) System.currentTimeMillis();
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings a running MainActivity to the front instead of stacking
        // a new copy on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // This channel id must match the channel created below, or on Android O and later the
        // notification is not shown.
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(this, "DEFAULT");
        notificationCompat.setSmallIcon(R.drawable.ic_message);
        notificationCompat.setLargeIcon(icon);
        notificationCompat.setColorized(true);
        // A missing "title" or "body" key yields null, which leaves that text empty.
        notificationCompat.setContentTitle(remoteMessage.getData().get("title"));
        notificationCompat.setGroupSummary(true);
        notificationCompat.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(remoteMessage.getData().get("body")));
        notificationCompat.setDefaults(Notification.DEFAULT_ALL);
        notificationCompat.setAutoCancel(true);
        notificationCompat.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        notificationCompat.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationCompat.setContentText(remoteMessage.getData().get("body"))
                .setAutoCancel(true);
        notificationCompat.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O, importance, lights and vibration come from the channel. Creating a
        // channel that already exists does not change these settings, so they apply only the first
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationCompat.setPriority(NotificationCompat.PRIORITY_HIGH);
            NotificationChannel notificationChannel = new NotificationChannel("DEFAULT", "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(id, notificationCompat.build());
    }
}
