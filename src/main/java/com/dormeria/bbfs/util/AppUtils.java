package com.dormeria.bbfs.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class AppUtils {

    /**
     * Whether the user lets this app post notifications.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
