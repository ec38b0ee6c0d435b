package metrics

/** Another name the code gives tracing.Metrics. */
typealias Metrics = tracing.Metrics
