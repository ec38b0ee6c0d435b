// Stands in for Firebase Performance's TransportManager (not served): with no backend it keeps
// the trace records it is asked to log.
package com.google.firebase.perf.transport

import perfmetrics.ProcessState
import perfproto.TraceRecord

class TransportManager {
    val logged: MutableList<Pair<TraceRecord, ProcessState>> = java.util.Collections.synchronizedList(ArrayList())

    fun c(record: TraceRecord, state: ProcessState) {
        logged.add(record to state)
    }
}
