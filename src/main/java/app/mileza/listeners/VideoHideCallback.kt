package app.mileza.listeners

import androidx.lifecycle.lifecycleScope
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity
import coroutines.CoroutineLauncher

/** Runs when the video hide (ScanCoroutine kind 24) is done: VideoHideCoroutine kind 1 closes the screen. */
class VideoHideCallback(val activity: DeviceVideosActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        CoroutineLauncher.launch(activity.lifecycleScope, null, null, VideoHideCoroutine(activity, null, 1), 3)
    }
}
