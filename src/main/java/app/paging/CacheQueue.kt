package app.paging

/** Passed to the scan cache and the scanner (as ScanReporter), which keep nothing from it. */
open class CacheQueue

typealias ScanReporter = CacheQueue
