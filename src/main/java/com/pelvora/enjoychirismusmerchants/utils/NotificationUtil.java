/*
 * Reports whether the user allows this app's notifications, through NotificationManagerCompat so
 * the check also covers older API levels.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtil {

    /**
     * 是否允许本应用发送通知
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
