/*
 * Routes a click on the media loader screen to one behaviour, chosen by the action code fixed when
 * the listener is built. Codes 0 and 2 navigate back, 1 asks for broad storage access, and 3
 * toggles select-all. Any other code opens MakeSafeDialog with an ActionFunction as its callback.
 * One class serves several views, and each instance is bound to one activity and one code.
 */
package app.media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity
import dialogs.MakeSafeDialog
import permissions.PermissionFlags

class MediaLoaderClickListener(@JvmField val activity: MediaLoaderActivity, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val scannedItems = MediaLoaderActivity.scannedItems
                activity.navigateBack()
            }
            1 -> {
                val scannedItems = MediaLoaderActivity.scannedItems
                val context: Activity = activity.activityContext()
                // On API 30 and above the access is granted from a settings screen for this
                // package rather than a runtime prompt. PermissionFlags.enabled is cleared before
                // leaving the screen, as it is in the older branch.
                if (Build.VERSION.SDK_INT >= 30) {
                    // Android 11+: open the all-files-access settings screen
                    PermissionFlags.enabled = false
                    val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.setData(Uri.parse("package:" + context.packageName))
                    // Any exception from startActivity is swallowed, for example when no activity
                    // handles the intent, so the click then has no visible effect.
                    try {
                        val items = MediaLoaderActivity.scannedItems
                        context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                } else {
                    // Below API 30 WRITE_EXTERNAL_STORAGE is requested through the activity's
                    // permissionLauncher; the result of the rationale check is discarded.
                    context.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")
                    val items = MediaLoaderActivity.scannedItems
                    PermissionFlags.enabled = false
                    activity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
            2 -> {
                val scannedItems = MediaLoaderActivity.scannedItems
                activity.navigateBack()
            }
            3 -> {
                val binding = activity.binding
                // The direction is read from the label text. If it currently shows the
                // unselect_all string, everything is deselected; otherwise everything is selected.
                // The toggle therefore relies on updateSelectAll keeping that label in step.
                if ((binding.tvSelectAll as TextView).getText() == activity.getString(R.string.unselect_all)) {
                    activity.updateSelectAll(false)
                } else {
                    activity.updateSelectAll(true)
                }
            }
            else -> {
                val scannedItems = MediaLoaderActivity.scannedItems
                // ActionFunction with code 1 is the callback handed to the dialog.
                MakeSafeDialog.show(activity.activityContext(), ActionFunction(activity, 1))
            }
        }
    }
}
