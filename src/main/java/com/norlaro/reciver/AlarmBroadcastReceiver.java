/*
 * Ignores every broadcast whose action is not Action.Alarm. For each matching one, it posts a
 * high-importance notification carrying the note extra. Tapping the notification opens
 * MainActivity in a new task.
 */
package com.norlaro.reciver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.norlaro.R;
import com.norlaro.activity.MainActivity;

/**
 * Study-plan alarm set by AddStudy: shows the plan's note as a notification; a tap opens the app.
 */
public class AlarmBroadcastReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "CHANNEL_STUDY_PLAN";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first in equals, so an intent with no action is also rejected.
        if (!"Action.Alarm".equals(intent.getAction())) {
            return;
        }
        String note = intent.getStringExtra("note");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O; creating one again with the same id does not add
            // a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "学习计划", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(context, MainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for all these
        // notifications; FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A missing or empty note falls back to a fixed reminder text.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.image_logo_plce)
                .setContentTitle("学习计划提醒")
                .setContentText(TextUtils.isEmpty(note) ? "到学习时间了" : note)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        // The id comes from the clock, so each alarm adds a new notification instead of replacing
        // an earlier one; the modulo keeps the value within int range.
        manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
    }
}
