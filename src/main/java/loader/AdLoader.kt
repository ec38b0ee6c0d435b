package loader

/** The deep-scan screen's name for the native ad loader. */
typealias AdLoader = app.ads2.NativeAdLoader
