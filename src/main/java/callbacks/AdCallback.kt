package callbacks

/** The app-usage screen's name for its back-interstitial callback. */
typealias AdCallback = ui.handlers.AdCallback
