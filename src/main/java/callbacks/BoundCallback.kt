package callbacks

/**
 * The shown-interstitial callback bound to a screen: CacheDelegate, whose kind picks what follows
 * the ad (14: the notification blocker closes).
 */
typealias BoundCallback = app.cache.CacheDelegate
