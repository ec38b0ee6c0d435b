package repository

import android.graphics.Typeface

/**
 * A shared holder chosen by [kind]. Kind 5 is the app-wide settings map (e.g. "APP_LOCK" ->
 * "true"), kept in [instance] and reached as [values] or [items]. As a font-request callback it
 * hears the retrieved typeface or the failure.
 */
open class ItemRepository(@JvmField val kind: Int, @JvmField val flag: Boolean) {

    var values: Any? = null

    var items: Any?
        get() = values
        set(value) {
            values = value
        }

    open fun onTypefaceRetrieved(typeface: Typeface) {
    }

    open fun onTypefaceRequestFailed(reason: Int) {
    }

    companion object {
        @JvmField
        var instance: ItemRepository? = null
    }
}
