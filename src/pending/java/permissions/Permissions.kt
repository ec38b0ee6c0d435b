package permissions

import android.app.Activity
import android.content.Intent

/** app.media2's settings-permission dialog, called on the activity it is shown over. */
fun Activity.showSettingsPermissionDialog(callback: (Any) -> Any?) =
    app.media2.showSettingsPermissionDialog(this) { answer -> callback(answer) }

/** app.media2's file-access request, called on the activity that asks. */
fun Activity.openFileAccessSettings(callback: (Intent?, String) -> Any?) =
    app.media2.openFileAccessSettings(this) { intent, permission -> callback(intent, permission) }
