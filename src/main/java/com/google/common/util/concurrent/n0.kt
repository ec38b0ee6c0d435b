package com.google.common.util.concurrent

import android.graphics.Typeface
import repository.ItemRepository

/**
 * A posted task chosen by [kind]: 14 hands the retrieved typeface to the font callback
 * ([first]); any other kind runs [first] when it is a Runnable.
 */
class n0(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            14 -> (first as ItemRepository).onTypefaceRetrieved(second as Typeface)
            else -> (first as? Runnable)?.run()
        }
    }
}
