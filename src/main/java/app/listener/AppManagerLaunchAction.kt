package app.listener

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity

/** Runs on the app manager screen once its interstitial is done; kind 1 closes the screen. */
class AppManagerLaunchAction(private val activity: AppManagerActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> activity.finish()
            else -> throw AssertionError(kind)
        }
    }
}
