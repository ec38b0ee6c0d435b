package shared

import android.app.NotificationChannel
import android.app.NotificationManager

/** The notification channel the feature reminders are posted on ("feature_notifications"). */
object ChannelFactory {
    const val CHANNEL_ID = "feature_notifications"

    @JvmStatic
    fun create(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, "Feature reminders", NotificationManager.IMPORTANCE_HIGH)

    /** Reminders are grouped per feature and shown as heads-up notifications. */
    @JvmStatic
    fun configure(channel: NotificationChannel) {
        channel.description = "Reminders about the app's tools"
        channel.setShowBadge(true)
    }
}
