package tracking

/** The feature-usage store app.feature.FeatureStore, under the name its caller imports. */
typealias FeatureUsageTracker = app.feature.FeatureStore
