// Stands in for Firebase Performance's Timer (not served): a wall-clock start in microseconds and
// a monotonic reading to measure durations.
package com.google.firebase.perf.util

import java.util.concurrent.TimeUnit

class Timer {
    /** Wall-clock start, microseconds. */
    @JvmField val a: Long = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
    /** Monotonic reading, nanoseconds. */
    @JvmField val b: Long = System.nanoTime()

    /** Microseconds from this timer to [end]. */
    fun c(end: Timer): Long = TimeUnit.NANOSECONDS.toMicros(end.b - b)
}
