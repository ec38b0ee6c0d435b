/*
 * Suspend block that, depending on kind, starts collecting one of the media loader view model's
 * flows into a coroutine that updates the given binding. Kind 0 sends mediaLoadFlow to
 * DeleteCompleteCoroutine. Any other kind sends uiState, tied to the activity lifecycle, to
 * UiStateCoroutine with code 1.
 */
package app.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.scan.ui.ScanLayoutBinding
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity
import coroutines.CoroutineScope
import flow.FlowUtils
import flow.ReceiveFlow
import uistate.UiStateCoroutine

class MediaLoaderLoadCoroutine(
    @JvmField val activity: MediaLoaderActivity,
    @JvmField val binding: ScanLayoutBinding,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val scannedItems = MediaLoaderActivity.scannedItems
                val mediaFlow = ReceiveFlow(activity.getViewModel().mediaLoadFlow, true)
                FlowUtils.collectFlow(mediaFlow, DeleteCompleteCoroutine(binding, activity, null))
            }
            else -> {
                val scannedItems = MediaLoaderActivity.scannedItems
                // flowWithLifecycle collects upstream only while the lifecycle is at least
                // CREATED. It cancels that collection when the lifecycle drops below CREATED and
                // restarts it when the state returns.
                val flowWithLifecycle = activity.getViewModel().uiState.flowWithLifecycle(activity.lifecycle, Lifecycle.State.CREATED)
                FlowUtils.collectFlow(flowWithLifecycle, UiStateCoroutine(binding, activity, null, 1))
            }
        }
    }
}
