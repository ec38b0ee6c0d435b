/*
 * Describes one app or APK file: its name, package, icon, location, install state, size in bytes
 * and as text, and its block and last-use data.
 */
package app.cleaner.model

import android.graphics.drawable.Drawable

/**
 * isAppBlock is the only var, so it can be flipped in place. The secondary constructor leaves
 * permissions, install time and last-use fields at their defaults.
 */
data class AppModel(
    val appName: String?,
    val pkgName: String,
    val icon: Drawable?,
    val directory: String,
    val installed: Boolean,
    val permissionsList: MutableList<String?>? = mutableListOf(),
    val installedTime: Long = 0L,
    val appSize: Long,
    val appSizeInMb: String,
    var isAppBlock: Boolean = false,
    val lastUsed: String = "",
    val lastUsedTime: Long = 0L,
) {
    /** An APK file found on storage, as the storage walk builds it. */
    constructor(
        appName: String?,
        pkgName: String,
        icon: Drawable?,
        directory: String,
        installed: Boolean,
        sizeBytes: Long,
        sizeText: String,
    ) : this(appName, pkgName, icon, directory, installed, appSize = sizeBytes, appSizeInMb = sizeText)
}
