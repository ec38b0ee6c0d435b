package appmanager

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity

/** Posted once the app manager's layout is set: kind 0 checks access and starts the scan. */
class AppManagerRunnable(private val activity: AppManagerActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) activity.checkPermissions()
    }
}
