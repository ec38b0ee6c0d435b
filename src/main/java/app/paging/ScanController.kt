package app.paging

/** Ties the scanner to the scan cache the Koin module builds for it. */
class ScanController(
    val scanner: VirusScanner,
    val cacheManager: CacheManager,
    val cacheFactory: CacheFactory
)
