package perfsessions

/** A performance session a trace ran in; buildAll copies a list of them, oldest first. */
class SessionEntry(@JvmField val sessionId: String, @JvmField val createdMicros: Long) {
    companion object {
        /** The sessions sorted by creation time; null when there are none. */
        @JvmStatic
        fun buildAll(sessions: List<SessionEntry>): Array<SessionEntry>? {
            if (sessions.isEmpty()) return null
            return sessions.sortedBy { it.createdMicros }.toTypedArray()
        }
    }
}
