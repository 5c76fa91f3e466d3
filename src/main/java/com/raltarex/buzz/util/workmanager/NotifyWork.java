/*
 * WorkManager runs doWork on a background thread. It makes sure the channel exists and builds an
 * intent that restarts HomeActivity in a fresh task. It then wraps that intent in a PendingIntent
 * keyed by the input id and posts one auto-cancelling notification under the same id.
 */
package com.raltarex.buzz.util.workmanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.raltarex.buzz.R;
import com.raltarex.buzz.ui.main.HomeActivity;

/**
 * Posts the daily notification that opens HomeActivity. HomeActivity schedules it for the next
 * 9:00 and passes the notification id as the input "buzz_notification_id".
 */
public final class NotifyWork extends Worker {
    public static final String CHANNEL_ID = "buzz_notification_channel";

    public NotifyWork(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        // A missing input reads as 0. The id serves as both the PendingIntent request code and the
        // notification id, so a later run with the same id replaces the shown notification and
        // reuses its PendingIntent.
        int id = getInputData().getInt("buzz_notification_id", 0);
        Context context = getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8.0 on; creating an existing channel again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK drops
        // the app's existing task so HomeActivity becomes its only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
        // It always reports success, so WorkManager never retries this work.
        return Result.success();
    }
}
