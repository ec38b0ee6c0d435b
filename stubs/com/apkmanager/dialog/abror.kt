// Stand-in for an unknown third-party library's start hook (com.apkmanager.dialog), which is not
// served by Maven Central. It does nothing.
package com.apkmanager.dialog

import android.app.Activity

object abror {
    @JvmStatic
    fun sD(activity: Activity) = Unit
}
