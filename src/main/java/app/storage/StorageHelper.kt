package app.storage

/** The scanner's store, under the name the Koin module gives it. */
typealias StorageHelper = app.scheduler.CacheSchedulers
