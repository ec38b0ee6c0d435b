package actions

/**
 * A screen step run later by kind (DeferredTask): ActivityDelaySuspendLambda kind 14 runs kind 20,
 * which shows the app-usage data once the scan wait is over.
 */
internal typealias ActivityAction = app.work.DeferredTask
