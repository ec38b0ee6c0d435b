package com.google.android.gms.ads.internal.util

import android.app.NotificationChannel

/** API 26 notification-channel outlines (the app's code, kept in this package by the shrinker). */
object a_2 {
    /** Marks the start of an API 26 block; nothing to prepare. */
    @JvmStatic
    fun s() = Unit

    /** Finishes a channel's setup before it is registered; the channel is returned as built. */
    @JvmStatic
    fun t(channel: NotificationChannel): NotificationChannel = channel
}
