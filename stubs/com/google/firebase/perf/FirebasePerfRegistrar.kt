// Stands in for Firebase Performance's component registrar (not served): it provides the
// performance-monitoring instance for a component container.
package com.google.firebase.perf

class FirebasePerfRegistrar {
    companion object {
        @JvmStatic
        fun a(container: Any): Any = FirebasePerformance
    }
}

/** The (only) performance-monitoring instance. */
object FirebasePerformance
