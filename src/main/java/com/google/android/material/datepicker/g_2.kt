package com.google.android.material.datepicker

import repository.ItemRepository

/** A posted task chosen by [kind]: 3 tells the font callback ([target]) the request failed with [code]. */
class g_2(@JvmField val code: Int, @JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as ItemRepository).onTypefaceRequestFailed(code)
        }
    }
}
