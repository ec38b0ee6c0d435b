package app.deviceinfo

/** The last-scan status holder, under the name the status refresh step reads. */
typealias ScanStatusRepository = JunkStateHolder
