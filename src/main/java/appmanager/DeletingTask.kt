package appmanager

import app.listener.ScanResultNavigator
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The step behind the deleting card, run as a coroutine block: kind 0 waits and opens the result
 * screen, any other kind deletes the selected APK files ([ScanResultNavigator]). The second
 * argument is not used.
 */
class DeletingTask(
    private val activity: AppManagerActivity,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ScanResultNavigator(kind, activity).run()
    }
}
