package app.cache

/** Lottie's network cache file kinds (JSON, ZIP, GZIP) with their extensions. */
typealias CacheFileType = com.airbnb.lottie.network.FileExtension
