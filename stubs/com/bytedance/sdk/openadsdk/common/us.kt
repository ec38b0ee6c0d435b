// Stands in for a Pangle (bytedance) SDK view with a click handler (not served). Without the SDK
// a click has nothing to open.
package com.bytedance.sdk.openadsdk.common

import android.view.View

class us {
    companion object {
        @JvmStatic
        fun a(owner: us, view: View) {
        }
    }
}
