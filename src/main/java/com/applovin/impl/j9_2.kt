package com.applovin.impl

import android.app.Activity
import ads.AdManager

/**
 * The app's runnable kept in this package by the shrinker: the splash's retry after it comes back
 * to the front. Shows the splash ad if one is ready, else ends the wait through the ad listener.
 */
class j9_2(
    @JvmField val adManager: AdManager,
    @JvmField val activity: Activity,
    @JvmField val adsEnabled: Boolean,
) : Runnable {
    override fun run() {
        adManager.showAnyAd(adsEnabled, activity)
    }
}
