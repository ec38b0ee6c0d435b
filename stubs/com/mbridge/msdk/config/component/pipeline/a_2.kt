// Stands in for a Mintegral (mbridge) SDK pipeline processor (not served): it keeps the component
// lists handed to it.
package com.mbridge.msdk.config.component.pipeline

import com.mbridge.msdk.config.component.base.b_2

class a_2 {
    val processed: MutableList<b_2> = ArrayList()

    companion object {
        @JvmStatic
        fun c(processor: a_2, list: b_2) {
            processor.processed.add(list)
        }
    }
}
