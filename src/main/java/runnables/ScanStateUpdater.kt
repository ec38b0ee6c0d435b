package runnables

/**
 * The runnable the scan screens' before-result ad posts when it closes (kinds 12 deep, 13 apps,
 * 14 files scan, with the screen and its finished state): the dispatch runnable of the same kinds,
 * which opens the result screen.
 */
typealias ScanStateUpdater = app.dispatch.DispatchRunnable
