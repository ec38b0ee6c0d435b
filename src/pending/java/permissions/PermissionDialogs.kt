package permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.media2.showPermissionDialog
import app.media2.showSettingsPermissionDialog

/** The storage-permission dialogs of app.media2 under the names the photo grid calls. */
object PermissionDialogs {
    /** The "denied before, allow it in Settings" dialog. */
    fun showRationaleDialog(context: Context, callback: (Any) -> Unit) =
        showSettingsPermissionDialog(context as Activity, callback)

    /** The file-access dialog (flags 14, as the grids pass). */
    fun showPermissionDialog(context: Context, callback: (Any?, Any?) -> Any?) =
        showPermissionDialog(context as Activity, { value: Any ->
            // The dialog hands over either the settings intent or the permission to request.
            if (value is Intent) callback(value, "") else callback(null, value as String)
        }, 14)
}
