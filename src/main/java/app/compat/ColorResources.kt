/*
 * Turns a colour resource id into a colour int through ContextCompat for the given context.
 */
package app.compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Reads colour resources. */
object ColorResources {
    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
}
