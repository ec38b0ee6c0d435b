package permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionHelper {
    /** True when the user denied [permission] before and the app should explain why it needs it. */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
