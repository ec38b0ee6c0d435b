/*
 * Schedules a repeating wake-up broadcast to FeatureReminderReceiver, spaced by AdConfig.e2
 * minutes, and restarts the feature-usage round through FeatureStore once every feature has been
 * used. Each call replaces any earlier alarm, so the next reminder comes one full interval after
 * the latest call.
 */
package app.feature

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import app.billing.ActivityUtils
import com.torteren.antivirus.clean.aztac.data.services.feature_reminder.FeatureReminderReceiver
import u8.AdConfig

object ReminderScheduler {

    // AdConfig.e2 is the interval in minutes
    private val reminderIntervalMillis = AdConfig.e2 * 60 * 1000L

    // reset alarm sau khi dung xong feature
    fun scheduleReminder(activity: Activity) {
        val alarmType = AlarmManager.RTC_WAKEUP
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Resetting before scheduling means the coming reminders start a new round with every
        // feature unused again.
        if (FeatureStore.allFeaturesUsed(activity)) {
            FeatureStore.resetFeatures(activity)
        }

        // Huy neu exits
        val cancelAlarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_NO_CREATE returns the existing PendingIntent for request code 1001 and this
        // receiver, or null if there is none, so nothing is created just to check.
        val existingIntent = PendingIntent.getBroadcast(
            activity,
            1001,
            Intent(activity, FeatureReminderReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        if (existingIntent != null) {
            cancelAlarmManager.cancel(existingIntent)
            existingIntent.cancel()
        }

        val pendingIntent = PendingIntent.getBroadcast(
            activity,
            1001,
            Intent(activity, FeatureReminderReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // For example, an interval of 30 minutes gives 30 * 60 * 1000 = 1,800,000 ms, so the first
        // broadcast comes 30 minutes from now.
        val triggerAt = System.currentTimeMillis() + reminderIntervalMillis

        // RTC_WAKEUP uses wall-clock time and wakes the device, and since API 19 the system may
        // batch repeating alarms, so delivery can drift from the exact interval.
        alarmManager.setRepeating(
            alarmType,
            triggerAt,
            reminderIntervalMillis,
            pendingIntent
        )

        if (ActivityUtils.isLoading) Log.d("DEBUG_TAG", "Repeating alarm set every ${AdConfig.e2} min")
    }
}
