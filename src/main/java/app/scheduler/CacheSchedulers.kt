package app.scheduler

import android.content.Context

/** Passed to the scan cache and the scanner (as ScanStore), which keep nothing from it. */
open class CacheSchedulers(val context: Context)
