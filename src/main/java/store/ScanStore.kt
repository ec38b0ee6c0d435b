/*
 * Lets store code name app.scheduler.CacheSchedulers as ScanStore.
 */
package store

typealias ScanStore = app.scheduler.CacheSchedulers
