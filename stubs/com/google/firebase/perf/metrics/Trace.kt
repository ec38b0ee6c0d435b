// Stands in for Firebase Performance's Trace (not served): name, start/end timers, counters,
// sub-traces, sessions and custom attributes.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.util.Timer
import perfcounters.CounterEntry
import perfsessions.SessionEntry

/**
 * Unlike Firebase Performance, stop here only records an end time and sends nothing, and
 * putAttribute skips the SDK's limit checks.
 */
class Trace(name: String) {
    @JvmField val d: String = name
    @JvmField val e: MutableMap<String, CounterEntry> = java.util.concurrent.ConcurrentHashMap()
    @JvmField val g: MutableList<SessionEntry> = java.util.ArrayList()
    @JvmField val h: MutableList<Trace> = java.util.ArrayList()
    @JvmField var k: Timer = Timer()
    @JvmField var l: Timer = k
    private val attrs = java.util.concurrent.ConcurrentHashMap<String, String>()

    val attributes: Map<String, String>
        get() = HashMap(attrs)

    fun start() {
        k = Timer()
        l = k
    }

    fun stop() {
        l = Timer()
    }

    fun putAttribute(key: String, value: String) {
        attrs[key] = value
    }

    fun incrementMetric(counterName: String, by: Long) {
        e.getOrPut(counterName) { CounterEntry(counterName) }.count.addAndGet(by)
    }
}
