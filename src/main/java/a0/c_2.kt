package a0

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.appcompat.content.res.AppCompatResources

/**
 * appcompat's TintTypedArray: the styled attributes [c] read with AppCompat's resource loading,
 * so a colour-state-list attribute also resolves on older platforms.
 */
class c_2(private val context: Context, @JvmField val c: TypedArray) {

    /** The colour state list at index, through AppCompatResources when it names a resource. */
    fun j(index: Int): ColorStateList? {
        if (c.hasValue(index)) {
            val resourceId = c.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = AppCompatResources.getColorStateList(context, resourceId)
                if (list != null) return list
            }
        }
        return c.getColorStateList(index)
    }
}
