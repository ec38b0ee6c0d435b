package coroutines

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Moves a device media screen's hide-progress dialog to each count it receives: kind 2 is the
 * photos screen (PhotoHideCoroutine), any other kind the videos screen (VideoHideCoroutine).
 */
class ActivityFlowCollector(val activity: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val count = value as Int
        if (kind == 2) {
            (activity as DevicePhotosActivity).progressDialog.updateProgress(count)
        } else {
            (activity as DeviceVideosActivity).progressDialog.updateProgress(count)
        }
    }
}
