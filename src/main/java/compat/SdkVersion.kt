package compat

import android.os.Build
import h0.a_2

/**
 * Compatibility shims for SDK version checks.
 */
object SdkVersion {

    init {
        if (Build.VERSION.SDK_INT >= 30) a_2.e(30)
        if (Build.VERSION.SDK_INT >= 30) a_2.e(31)
        if (Build.VERSION.SDK_INT >= 30) a_2.e(33)
        if (Build.VERSION.SDK_INT >= 30) a_2.e(1000000)
    }
    const val NONE = 0

    @JvmStatic
    fun isPreviewAtLeast(version: String): Boolean {
        val codename = Build.VERSION.CODENAME
        if ("REL" == codename) return false
        val current = codename.uppercase()
        val currentIndex = if (current == "BAKLAVA") 0 else null
        val versionIndex = if (version.uppercase() == "BAKLAVA") 0 else null
        return if (currentIndex != null && versionIndex != null) {
            currentIndex >= versionIndex
        } else if (currentIndex == null && versionIndex == null) {
            current >= version.uppercase()
        } else {
            currentIndex != null
        }
    }
}
