package app.util

import android.content.Context
import util.Checks

/** The DI checks under the names the fragment bases use. */
object HiltUtils {
    @JvmStatic
    fun checkState(condition: Boolean, message: String) = Checks.checkState(condition, message)

    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = Checks.isContextFixDisabled(context)
}
