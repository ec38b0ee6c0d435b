package app.paging

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The media cleaner's last step once the delete-complete text shows: after a short pause the
 * cleaning ends and the result screen opens, through the result interstitial [adKey] when
 * [adEnabled] is set. Launched as a (scope, continuation) block; [completion] is unused.
 */
class RefreshCoroutine(
    private val activity: MediaLoaderActivity,
    private val adKey: String,
    private val adEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        activity.isCleaning = false
        activity.adManager().showInterstitialAd(adKey, activity, adEnabled) { activity.navigateToResult(false) }
    }
}
