// Stand-in for Firebase Sessions' session data and details (not served).
package sessions

data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)

data class SessionData(
    @JvmField val sessionDetails: SessionDetails,
    @JvmField val backgroundTime: Long?,
    @JvmField val processDataMap: Map<String, Any?>?,
) {
    companion object {
        /** A copy with the given fields; a bit of [mask] set keeps the old value of that field (1 details, 2 time, 4 map). */
        @JvmStatic
        fun copyWithDefaults(data: SessionData, details: SessionDetails?, backgroundTime: Long?, processDataMap: Map<String, Any?>?, mask: Int): SessionData =
            SessionData(
                if ((mask and 1) != 0 || details == null) data.sessionDetails else details,
                if ((mask and 2) != 0) data.backgroundTime else backgroundTime,
                if ((mask and 4) != 0) data.processDataMap else processDataMap,
            )
    }
}
