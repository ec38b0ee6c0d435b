/*
 * An app as listed for locking: its name, package, icon, locked state and its IconKey.
 */
package app.cleaner.model

import android.graphics.drawable.Drawable
import app.lock.viewmodel.IconKey

data class LockAppModel(
    val appName: String,
    val pkgName: String,
    val icon: Drawable?,
    val locked: Boolean,
    val priorities: IconKey
)
