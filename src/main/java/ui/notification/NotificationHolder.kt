/*
 * Holds a notification with its manager; the ActivityManager argument is accepted but not kept as
 * a field.
 */
package ui.notification

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager

class NotificationHolder(
    activityManager: ActivityManager,
    @JvmField val notification: Notification,
    @JvmField val notificationManager: NotificationManager
)
