package base

/** The base of a chain of work requests (WorkManager's WorkContinuation) that is enqueued as one. */
open class AnalyticsHolder
