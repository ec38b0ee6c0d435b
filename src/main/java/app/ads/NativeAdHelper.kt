package app.ads

/** The native-ad fragment base (app.ads2.NativeAdFragment), under the name ActionHandler imports. */
typealias NativeAdHelper = app.ads2.NativeAdFragment
