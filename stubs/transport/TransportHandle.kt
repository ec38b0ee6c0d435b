// Stands in for Google datatransport's Transport implementation (not served): the context its
// events are sent in.
package transport

class TransportHandle(@JvmField val a: TransportTarget)
