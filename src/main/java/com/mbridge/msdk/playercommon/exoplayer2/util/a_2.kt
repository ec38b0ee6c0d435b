package com.mbridge.msdk.playercommon.exoplayer2.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.ComponentName

/** API 26 outlines (the app's code, kept in this package by the shrinker). */
object a_2 {
    /** A channel named [name] with default importance. */
    @JvmStatic
    fun c(id: String, name: CharSequence): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)

    // The app's channel settings steps. What each applied beyond the defaults is not known,
    // so each keeps the channel's defaults.
    @JvmStatic fun n(channel: NotificationChannel): NotificationChannel = channel
    @JvmStatic fun y(channel: NotificationChannel): NotificationChannel = channel
    @JvmStatic fun A(channel: NotificationChannel): NotificationChannel = channel
    @JvmStatic fun C(channel: NotificationChannel): NotificationChannel = channel

    /** Starts [intent]'s service as a foreground service (API 26+). */
    @JvmStatic
    fun s(context: Context, intent: Intent): ComponentName? = context.startForegroundService(intent)
}
