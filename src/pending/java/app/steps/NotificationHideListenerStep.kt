package app.steps

import android.view.View
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker.NotificationBlockerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The hide step the blocker screen launches once it shows its cleaning card and sets isCleaning
 * (the only kind its caller uses is 4): the card stays up as long as the hidden list's refresh holds
 * back (3 s), then the screen leaves the cleaning state, so back works again.
 */
class NotificationHideListenerStep(
    @JvmField val activity: NotificationBlockerActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        activity.binding.cardLayout.visibility = View.GONE
        activity.isCleaning = false
    }
}
