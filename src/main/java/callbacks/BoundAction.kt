package callbacks

import ads.AdCallback
import android.os.Handler
import android.os.Looper
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker.NotificationBlockerActivity
import notificationblocker.NotificationBlockerRunnable

/**
 * The loaded-then-shown interstitial's callback bound to [target]. Kind 13: once the notification
 * blocker's result ad is over, the screen closes 10 ms later on the main looper, as BoundCallback
 * kind 14 does on the other ad path.
 */
class BoundAction(private val target: Any?, private val kind: Int) : AdCallback {
    override fun onAdClosed() {
        when (kind) {
            13 -> Handler(Looper.getMainLooper())
                .postDelayed(NotificationBlockerRunnable(target as NotificationBlockerActivity, 1), 10)
        }
    }
}
