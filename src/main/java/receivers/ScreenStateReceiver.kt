package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import antivirus.overlay.OverlayTask
import com.torteren.antivirus.clean.aztac.data.services.app_locker_service.ListenService

/**
 * Broadcast receiver shared by several owners; kind picks the job. 5: the app-lock service's
 * screen on/off receiver: when the screen goes off, the lock overlay is removed and the last
 * foreground package forgotten, so a locked app asks for its pattern again after the screen
 * comes back on. 3: CleanupWorker's in-process 'eventCleaner' receiver, which has nothing to do.
 */
class ScreenStateReceiver(@JvmField val owner: Any, @JvmField val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            5 -> {
                val service = owner as ListenService
                if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                    service.monitorState?.lastPackageName = ""
                    service.handler?.post(OverlayTask(service, 0))
                }
            }
            3 -> Unit
            else -> throw AssertionError(kind)
        }
    }
}
