/*
 * Receives results for the main screen, and mode decides how item is read. Mode 0 casts it to an
 * Intent and launches it through the activity's intentLauncher. Any other mode treats it as a
 * nullable AppUpdateInfo and starts a flexible in-app update when the store reports one; a null
 * info is ignored.
 */
package app.premium

import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity

class MainResultHandler(
    private val activity: MainActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // 0: launch the given intent, else: start a flexible update when one is available
        when (mode) {
            0 ->
                        with(activity) {
                            intentLauncher.launch(item as Intent)
                        }


            else ->
                        with(activity) {
                            (item as AppUpdateInfo?)?.let { appUpdateInfo ->
                                try {
                                    // Both conditions must hold: an update must be available and
                                    // the flexible type must be allowed, so an update that allows
                                    // only the immediate type is left alone.
                                    if (appUpdateInfo.updateAvailability() ==
                                        UpdateAvailability.UPDATE_AVAILABLE &&
                                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                                    ) {
                                        val appUpdateOptions =
                                            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                                        val activityResultLauncher = settingsLauncher

                                        // The flow starts only when the settings launcher exists.
                                        // It is cast to a launcher of IntentSenderRequest, the
                                        // type the update call takes, and any exception from the
                                        // cast or the flow is dropped.
                                        if (activityResultLauncher != null) {
                                            appUpdateManager.startUpdateFlowForResult(
                                                appUpdateInfo,
                                                activityResultLauncher as androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>,
                                                appUpdateOptions
                                            )
                                        }
                                    }
                                } catch (_: Exception) {
                                }

                            }

                        }

        }
    }
}
