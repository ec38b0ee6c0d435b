// Stands in for Google datatransport's TransportContext (not served): a backend name and the
// priority events are sent with.
package transport

import priority.SendPriority

class TransportTarget(@JvmField val backendName: String, @JvmField val priority: SendPriority) {
    fun withPriority(priority: SendPriority): TransportTarget = TransportTarget(backendName, priority)
}
