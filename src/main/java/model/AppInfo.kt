package model

import android.graphics.drawable.Drawable

/** An installed app as the notification blocker lists it; [isBlocked] says whether its notifications are hidden. */
data class AppInfo(
    val packageName: String,
    val appName: String,
    val icon: Drawable?,
    var isBlocked: Boolean = false
)
