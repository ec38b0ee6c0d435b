// Stands in for a Mintegral (mbridge) SDK file helper (not served). Without the SDK there are no
// SDK files to act on, so the call does nothing.
package com.mbridge.msdk.config.component.common.file

object a_2 {
    @JvmStatic
    fun i(path: String) {
    }
}
