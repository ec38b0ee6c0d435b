package duplicates

import app.cache.ChipGroupChangeListener
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.ShowDuplicatesActivity
import config.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The duplicate cleaner's cleaning-done step, which UiActionCoroutine launches once the clean-up
 * has ended and the cleaning-done view is up (kind 1, the only one used). Like the notification
 * blocker's after-clean step: the done sound at 1.2 s, the result interstitial at 4 s, and when
 * that is over the result screen opens with the cleaned size and this screen closes.
 */
class DuplicatesCoroutine(
    @JvmField val activity: ShowDuplicatesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1200L)
        activity.soundPool.play(activity.soundStreamId, 1.0f, 1.0f, 0, 0, 1.0f)
        delay(4000L - 1200)
        val openResult = Runnable { with(ShowDuplicatesActivity) { activity.openResultScreen() } }
        activity.adManager().showInterstitial(
            "DUPLICATE_FILES_RESULT_INTERSTITIAL_KEY", activity, AdConfig.duplicateFilesInterstitialPrimary,
            ChipGroupChangeListener(openResult, 4)
        )
    }
}
