/*
 * Turns the reminder broadcast into a notification. An intent whose action is not the prefixed
 * reminder action is ignored. The app name string serves as the channel id, the title and the
 * suffix of the text.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import bubble.shoooter.tom.kitty.cat.R;

/**
 * Receives the reminder that Game schedules and posts it as a notification on the app_name channel.
 * Tapping it opens the launcher.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!(AppConfig.notificationPrefix + "_NOTIFICATION_MESSAGE").equals(intent.getAction())) {
            return;
        }
        String channel = context.getString(R.string.app_name);
        // Channels exist only from Android O on, so older versions build the notification without
        // one.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channel) : new Notification.Builder(context);
        // The request code is 0, and FLAG_IMMUTABLE stops whoever holds the PendingIntent from
        // changing the wrapped intent.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.bg)
                .setContentTitle(channel)
                .setContentText(context.getString(R.string.content) + " " + channel)
                .setContentIntent(open)
                .setAutoCancel(true);
        // The id is fixed at 1, so a later reminder replaces one still showing instead of stacking
        // beside it.
        context.getSystemService(NotificationManager.class).notify(1, builder.build());
    }
}
