package permissions

import android.app.Activity
import android.content.Context
import app.media2.openFileAccessSettings
import app.media2.showSettingsPermissionDialog

/** The storage-permission dialogs of app.media2 under the names the photo grid calls. */
object PermissionDialogs {
    /** The "denied before, allow it in Settings" dialog. */
    fun showRationaleDialog(context: Context, callback: (Any) -> Unit) =
        showSettingsPermissionDialog(context as Activity, callback)

    /** After the file-access dialog's Allow: hands on the all-files settings intent, or the permission to request. */
    fun showPermissionDialog(context: Context, callback: (Any?, Any?) -> Any?) =
        openFileAccessSettings(context as Activity) { intent, permission -> callback(intent, permission) }
}
