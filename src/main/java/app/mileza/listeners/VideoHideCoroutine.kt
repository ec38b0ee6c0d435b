package app.mileza.listeners

import android.app.Activity
import app.billing.SelectedMediaStore
import androidx.work.WorkManager
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity
import coroutines.ActivityFlowCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The video twin of PhotoHideCoroutine. Kind 0 shows the hide progress in the screen's dialog for
 * as long as the screen lives; any other kind ends a hide: after 1 s it clears the selection,
 * cancels the clean-up work, dismisses the dialog and closes the screen with RESULT_OK.
 */
class VideoHideCoroutine(
    val activity: DeviceVideosActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            activity.viewModel.resultFlow.collect(ActivityFlowCollector(activity, 3))
            return
        }
        delay(1000L)
        SelectedMediaStore.clear()
        WorkManager.getInstance(activity.getActivityContext()).cancelAllWorkByTag("CleanupWorker")
        activity.progressDialog.dismiss()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
