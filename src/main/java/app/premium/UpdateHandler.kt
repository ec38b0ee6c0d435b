/*
 * Listens to the install state of an in-app update and, once the download has finished, asks the
 * user to restart so the update is applied. Only the DOWNLOADED status is acted on, and all other
 * states are ignored.
 */
package app.premium

import android.app.AlertDialog
import android.content.DialogInterface
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity

class UpdateHandler(private val activity: MainActivity) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) = handleInstallState(state)

    fun handleInstallState(installState: InstallState) {
        with(activity) {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                try {
                    AlertDialog.Builder(this).apply {
                        setMessage(getString(R.string.update_just_downloaded))
                        // The dialog cannot be cancelled, so the restart button is the only way to
                        // close it.
                        setCancelable(false)
                        setPositiveButton(
                            getString(R.string.restart),
                            DialogInterface.OnClickListener { _, _ ->
                                this@with.appUpdateManager.completeUpdate()
                            })
                    }.create().let { alertDialog ->
                        if (!isFinishing && !isDestroyed && !alertDialog.isShowing) {
                            // The dialog is shown only while the activity is neither finishing nor
                            // destroyed.
                            alertDialog.show()
                        }
                    }
                } catch (_: Exception) {
                    try {
                        // If building or showing the dialog throws, the update is completed at
                        // once without asking the user.
                        this@with.appUpdateManager.completeUpdate()
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }
}
