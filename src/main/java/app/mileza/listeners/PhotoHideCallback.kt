package app.mileza.listeners

import androidx.lifecycle.lifecycleScope
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity
import coroutines.CoroutineLauncher

/** Runs when the photo hide (ScanCoroutine kind 23) is done: PhotoHideCoroutine kind 1 closes the screen. */
class PhotoHideCallback(val activity: DevicePhotosActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        CoroutineLauncher.launch(activity.lifecycleScope, null, null, PhotoHideCoroutine(activity, null, 1), 3)
    }
}
