package notificationblocker

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker.NotificationBlockerActivity

/**
 * Posted by CacheDelegate.onAdClosed (kind 14) once the notification blocker's back interstitial
 * is over; kind 1 leaves the screen.
 */
class NotificationBlockerRunnable(private val activity: NotificationBlockerActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> activity.finish()
        }
    }
}
