package app.dispatch

import android.content.pm.PackageManager
import androidx.annotation.RequiresApi

/** Package-manager query flags in the API 33 form. */
object PackageQueryFlags {
    /** GET_META_DATA, as the older getApplicationInfo call asks. */
    @RequiresApi(33)
    fun applicationInfoFlags(): PackageManager.ApplicationInfoFlags =
        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
}
