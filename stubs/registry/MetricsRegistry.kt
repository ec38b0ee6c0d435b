// Stands in for Firebase Performance's metric logging (not served): a finished request's record is
// closed, and nothing is sent anywhere.
package registry

import tracing.Metrics

object MetricsRegistry {
    @JvmStatic
    fun register(metrics: Metrics) {
        metrics.complete()
    }
}
