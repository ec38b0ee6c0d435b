// Stands in for a Vungle (Liftoff) SDK ad view with a click handler (not served). Without the SDK
// a click has nothing to open.
package com.vungle.ads.internal.ui.view

import android.view.View

class p_2 {
    companion object {
        @JvmStatic
        fun a(owner: p_2, view: View) {
        }
    }
}
