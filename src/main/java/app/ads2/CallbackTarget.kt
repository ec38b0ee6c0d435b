package app.ads2

/** The screen a permission-grant callback launches its settings intent or permission request from. */
typealias CallbackTarget = android.app.Activity
