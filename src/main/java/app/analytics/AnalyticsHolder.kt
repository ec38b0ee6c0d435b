package app.analytics

/** The shared holder analytics.AnalyticsHolder, under the name this package's callers import. */
typealias AnalyticsHolder = analytics.AnalyticsHolder
