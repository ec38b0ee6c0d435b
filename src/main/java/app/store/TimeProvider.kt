package app.store

/** Passed to the scan cache and the scanner, which keep nothing from it. */
open class TimeProvider
