package app.ads

/**
 * The splash's app-wide ad listener. Screens take it from the graph only to hold it; no member of
 * it is called.
 */
class SplashAdListener
