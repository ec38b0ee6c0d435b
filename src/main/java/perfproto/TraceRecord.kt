/*
 * Holds a finished trace that is assembled through a Builder. Callers get a Builder from
 * newBuilder(), chain its setters and add calls, then call build(). The record copies the
 * builder's maps and lists into new collections, so later changes to the builder leave a built
 * record unchanged. LinkedHashMap keeps counters and attributes in insertion order.
 */
package perfproto

import perfsessions.SessionEntry

/** A finished trace as sent for reporting: name, timing, counters, sub-traces, attributes, sessions. */
class TraceRecord private constructor(builder: Builder) {
    @JvmField val name: String = builder.name
    @JvmField val startTimeUs: Long = builder.startTimeUs
    @JvmField val durationUs: Long = builder.durationUs
    @JvmField val counters: Map<String, Long> = LinkedHashMap(builder.counters)
    @JvmField val subtraces: List<TraceRecord> = ArrayList(builder.subtraces)
    @JvmField val attributes: Map<String, String> = LinkedHashMap(builder.attributes)
    @JvmField val sessions: List<SessionEntry> = ArrayList(builder.sessions)

    class Builder {
        // A field whose setter is never called stays at its default: an empty name, or zero for
        // the times.
        internal var name = ""
        internal var startTimeUs = 0L
        internal var durationUs = 0L
        internal val counters = LinkedHashMap<String, Long>()
        internal val subtraces = ArrayList<TraceRecord>()
        internal val attributes = LinkedHashMap<String, String>()
        internal val sessions = ArrayList<SessionEntry>()

        fun setName(value: String): Builder = apply { name = value }
        fun setStartTimeUs(value: Long): Builder = apply { startTimeUs = value }
        fun setDurationUs(value: Long): Builder = apply { durationUs = value }
        // The value comes before the key here. Repeating a key overwrites it: putCounter(3, "a")
        // then putCounter(5, "a") leaves a = 5.
        fun putCounter(value: Long, key: String): Builder = apply { counters[key] = value }
        fun addSubtrace(value: TraceRecord): Builder = apply { subtraces.add(value) }
        // For a key that is already present, the value passed in replaces the old one.
        fun putAllAttributes(values: Map<String, String>): Builder = apply { attributes.putAll(values) }
        // Sessions are added in the order given; nothing here sorts them.
        fun addAllSessions(values: List<SessionEntry>): Builder = apply { sessions.addAll(values) }
        fun build(): TraceRecord = TraceRecord(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
