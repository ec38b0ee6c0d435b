package ads

/**
 * What a caller of AdManager hears about one full-screen ad. Every entry point ends in
 * onAdClosed, whether an ad was shown or declined, so the caller can carry on there.
 */
fun interface AdCallback {
    fun onAdClosed()

    fun onAdLoaded() {}

    fun onAdShowed() {}

    fun onAdOpened() {}

    fun onAdImpression() {}

    fun onAdFailed() {}
}

/** The name some callers use for [AdCallback]. */
typealias AdStateListener = AdCallback
