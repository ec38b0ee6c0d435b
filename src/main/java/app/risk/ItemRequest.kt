package app.risk

import android.graphics.drawable.Drawable

/** An installed app in a scan: flagged apps are listed with their name and icon. */
data class ItemRequest(
    val packageName: String,
    val appName: String = packageName,
    val icon: Drawable? = null,
    val apkPath: String = "",
) {
    val pkgName get() = packageName
}
