package workutils

import android.content.Context
import androidx.work.impl.utils.PackageManagerHelper

/** Turns one of the app's manifest components (a receiver, a service) on or off. */
object ComponentToggler {
    @JvmStatic
    fun setEnabled(context: Context, component: Class<*>, enabled: Boolean) =
        PackageManagerHelper.setComponentEnabled(context, component, enabled)
}
