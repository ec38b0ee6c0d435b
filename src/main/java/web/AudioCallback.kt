package web

/** The WebView ad session's helper under the name the session holder uses; see [ka.AudioCallback]. */
typealias AudioCallback = ka.AudioCallback
