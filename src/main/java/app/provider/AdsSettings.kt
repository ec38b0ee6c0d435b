package app.provider

/** Whether ads are switched on for the app (the remote ads flag). */
object AdsSettings {
    fun isEnabled(): Boolean = ads.AdConfig.adsEnabled
}
